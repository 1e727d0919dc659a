package com.mivaren.collpay;

/**
 * The attributes of the custom text views (viewCustoms.MyTextView and its siblings). Index 0 is
 * the font file name under assets/fonts.
 */
public class TextViewStyleable {
    public static final int[] MyTextView = R.styleable.MyTextView;
}
