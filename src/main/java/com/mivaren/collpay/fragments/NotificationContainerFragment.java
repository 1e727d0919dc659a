/*
 * Hosts the notification tabs: a ViewPager fed by TabPagerAdapter with titles from the
 * notification_container string array, and a PagerStrip bound to that pager that draws the tab
 * headers.
 */
package com.mivaren.collpay.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.TabPagerAdapter;
import com.mivaren.collpay.utility.PagerStrip;

public class NotificationContainerFragment extends BaseFragment {

    private ViewPager viewPager;
    private PagerStrip pagerStrip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notification_container, container, false);
        viewPager = rootView.findViewById(R.id.notification_container_viewpager);
        pagerStrip = rootView.findViewById(R.id.notification_container_strip);
        setupPager();
        return rootView;
    }

    private void setupPager() {
        // The adapter gets the activity's fragment manager rather than this fragment's child
        // manager, so the tab fragments are registered with the activity.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), getResources().getStringArray(R.array.notification_container));
        viewPager.setAdapter(pagerAdapter);
        pagerStrip.setViewPager(viewPager);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/SourceSansPro_Semibold.otf");
        pagerStrip.setTypeface(typeface, 0);
        // Assumes the strip's first tab child exists and is a TextView; only that tab is colored
        // black here.
        TextView textView = (TextView) pagerStrip.tabsContainer.getChildAt(0);
        textView.setTextColor(getResources().getColor(R.color.black));

    }
}
