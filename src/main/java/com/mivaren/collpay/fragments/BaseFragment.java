package com.mivaren.collpay.fragments;

import androidx.fragment.app.Fragment;

import com.mivaren.collpay.ExpenseApplication;

public class BaseFragment extends Fragment{

    /**
     * Returns null when getActivity() is null or finishing, so every caller must handle a null result.
     */
    protected ExpenseApplication getExpenseApplication() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            return (ExpenseApplication) getActivity().getApplication();
        } else {
            return null;
        }
    }

    public void onVisibilityChanged(boolean visible) {
    }

}
