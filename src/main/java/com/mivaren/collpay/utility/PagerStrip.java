package com.mivaren.collpay.utility;

import android.content.Context;
import android.util.AttributeSet;

import com.astuetz.PagerSlidingTabStrip;

/**
 * The tab strip over the app's ViewPagers. tabsContainer holds one TextView per page.
 */
public class PagerStrip extends PagerSlidingTabStrip {

    public PagerStrip(Context context) {
        super(context);
    }

    public PagerStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
