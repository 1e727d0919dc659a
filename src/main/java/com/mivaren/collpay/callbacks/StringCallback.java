/*
 * Single-method callback that delivers one String value to its listener.
 */
package com.mivaren.collpay.callbacks;

public interface StringCallback {
    void onValue(String value);
}
