/*
 * Single-method callback through which code hands over an ExpenseManager.
 */
package com.mivaren.collpay.callbacks;

import com.mivaren.collpay.models.ExpenseManager;

public interface ExpenseManagerCallback {
    void onManager(ExpenseManager manager);
}
