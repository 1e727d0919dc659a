/*
 * Radio button that tints its button with primary_color for the enabled state, then applies a font
 * file named by attribute index 0 of TextViewStyleable.MyTextView from the assets fonts folder.
 */
package com.mivaren.collpay.viewCustoms;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.mivaren.collpay.R;
import com.mivaren.collpay.TextViewStyleable;

public class CollPayRadioButton extends RadioButton {
    public CollPayRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    private void applyCustomFont(AttributeSet attrs) {
        // Builds a single-entry state list that pairs the enabled state with primary_color.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled} //enabled

                },
                new int[] {

                        getResources().getColor(R.color.primary_color)
                }
        );
        // Is applied before the attrs null check, so the tint is set even when no attributes are
        // given.
        this.setButtonTintList(colorStateList);
        if (attrs != null) {
            final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, TextViewStyleable.MyTextView);
            // A missing font attribute yields null, and the button then keeps its default
            // typeface.
            final String customFont = styledAttrs.getString(0);
            if (customFont != null) {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + customFont);
                setTypeface(typeface);
            }
            // Recycled whether or not a font name was given.
            styledAttrs.recycle();
        }
    }
}
