/*
 * Single-method callback that delivers a key and a value, both Strings.
 */
package com.mivaren.collpay.callbacks;

public interface StringPairCallback {
    void onPair(String key, String value);
}
