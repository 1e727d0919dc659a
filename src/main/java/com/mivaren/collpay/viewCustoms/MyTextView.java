/*
 * TextView that reads a font file name from attribute index 0 of TextViewStyleable.MyTextView and,
 * if one is present, sets the typeface loaded from that file in the assets fonts folder.
 */
package com.mivaren.collpay.viewCustoms;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mivaren.collpay.TextViewStyleable;

public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    private void applyCustomFont(AttributeSet attrs) {
        if (attrs != null) {
            // Is skipped when attrs is null, so the view keeps its default typeface.
            final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, TextViewStyleable.MyTextView);
            final String customFont = styledAttrs.getString(0);
            if (customFont != null) {
                // The attribute value is the file name under assets/fonts.
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + customFont);
                setTypeface(typeface);
            }
            // Recycled whether or not a font name was given.
            styledAttrs.recycle();
        }
    }
}
