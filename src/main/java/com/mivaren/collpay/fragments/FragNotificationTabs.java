/*
 * Holds the segmented switch that ButterKnife fills from SegBtnSwitch.
 */
package com.mivaren.collpay.fragments;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

public class FragNotificationTabs extends Fragment {
    @BindView(com.mivaren.collpay.R.id.SegBtnSwitch)
    SegmentedButtonGroup SegBtnSwitch;}
