/*
 * Limits a text field to a decimal number with at most integerDigits digits before the point and
 * decimalDigits after it. Android calls filter for each edit with the incoming text and the span
 * of current text it replaces.
 */
package com.mivaren.collpay.utility;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

public class DecimalDigitInputFilter implements InputFilter {

    private int integerDigits, decimalDigits;

    public DecimalDigitInputFilter(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit and tests it whole; returning "" drops
        // the incoming text, returning null keeps it. With (5, 2), "12345.67", ".5", "1." and ""
        // pass, while "123456" and "1.234" fail.
        StringBuilder np = new StringBuilder(dest);
        np.replace(dstart, dend, source.subSequence(start, end).toString());
        // [0-9] -> Match any One digit between 0 and 9 : {1}
        // ? -> At most 1
        // {0,n} -> At most n times digit between 0 to 9
        if (!np.toString().matches("(([0-9]{1})([0-9]{0," + (integerDigits - 1) + "})?)?(\\.[0-9]{0," + decimalDigits + "})?"))
            return "";
        Log.d("DecimalDigitInputFilter", "Didn't match. Returning null.");
        return null;
    }
}
