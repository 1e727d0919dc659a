/*
 * Callback with two outcomes: onEmpty, or onResults with a status code and a list of Result.
 */
package com.mivaren.collpay.callbacks;

import com.mivaren.collpay.models.Result;

import java.util.List;

public interface ResultListCallback {
    void onEmpty();

    void onResults(int statusCode, List<Result> results);
}
