/*
 * Collects a star rating, keeps it to whole stars of at least one, and sends it to the server with
 * device and app details. Submitting shows a progress dialog. A success stores a FeedbackStatus
 * preference and closes the screen; an error is passed to the app's handleError, and the screen
 * also closes.
 */
package com.mivaren.collpay.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.mivaren.collpay.R;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.FeedbackModel;
import com.mivaren.collpay.models.ResponseResultInteger;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SubmissionState;
import com.microsoft.aad.adal.Logger;

/**
 * The activity class for displaying the Feedback rating.
 */

public class FeedbackActivity extends BaseActivity {

    private static final String TAG = FeedbackActivity.class.getSimpleName();

    private AppCompatRatingBar ratingBar;

    /**
     * Stays true unless the intent explicitly passes isForce as false, so by default the user
     * cannot leave with back.
     */
    private boolean forceFeedback = true;

    /**
     * While feedback is forced, back presses are ignored, and the screen closes only after a
     * submit result.
     */
    @Override
    public void onBackPressed() {
        if(!forceFeedback) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        if (getIntent().hasExtra("isForce"))
            forceFeedback = getIntent().getBooleanExtra("isForce", true);

        findViewById(R.id.btn_submit_rating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRating();
            }
        });


        ratingBar = findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Ratings are kept at whole stars, with at least one star
                if (rating < 1.0f) {
                    ratingBar.setRating(1.0f);
                } else {
                    // Example: 2.5 becomes 3.0. Any further callback from setRating sees a whole
                    // number, which ceil leaves unchanged, so the adjustment settles.
                    float finalRating = (float) Math.ceil(rating);
                    Log.d("FeedbackActivity", "Selected: " + finalRating);

                    ratingBar.setRating(finalRating);
                }
            }
        });


    }

    private void submitRating() {
        // Zero means no star has been set, because once the listener fires it never leaves a value
        // under one.
        int rating = (int) ratingBar.getRating();
        if (rating == 0) {
            showMessage(getString(R.string.select_rating_message));
        } else {
            FeedbackModel feedbackModel = new FeedbackModel();
            feedbackModel.setRating(rating);
            // The mivaren_app_id string resource must parse as an integer, or parseInt throws.
            feedbackModel.setMivarenAppID(Integer.parseInt(getResources().getString(R.string.mivaren_app_id)));

            feedbackModel.setVersionNumber(getExpenseApp().getVersionName());

            feedbackModel.setDeviceName(Build.MODEL);
            feedbackModel.setOsVersion("" + Build.VERSION.SDK_INT);
            feedbackModel.setIMEI(ExpenseUtils.getAndroidId(FeedbackActivity.this));
            Logger.v("FeedbackActivity", "Submitting feedback data: " + feedbackModel.toString());
            submitFeedback(feedbackModel);
        }
    }

    private void submitFeedback(FeedbackModel feedbackModel) {

        // Each submission gets its own new disposable container, so a submission is not cancelled
        // when the activity is destroyed.
        ExpenseUtils.showProgressDialog(FeedbackActivity.this, getString(R.string.loading));
        io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();

        disposable.add(
                RetrofitClient.createApi(FeedbackActivity.this)
                        .submitFeedback(feedbackModel)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(this::handleFeedbackResponse,
                                this::handleError)
        );
    }


    /**
     * Recording SUBMITTED in preferences lets other code tell that feedback was given. The
     * server's message is shown as a toast before closing.
     */
    private void handleFeedbackResponse(ResponseResultInteger responseResultInteger) {
        Log.d(TAG, "handleFeedbackResponse(): "+responseResultInteger.toString());
        ExpenseUtils.dismissProgressDialog();
        getExpenseApp().putPreference("FeedbackStatus", SubmissionState.SUBMITTED.name());
        CommonUtils.showToast(FeedbackActivity.this, responseResultInteger.getMessage());
        finish();
    }

    /**
     * Errors also close the screen, so a failed submit does not keep a forced-feedback user stuck
     * behind the blocked back button.
     */
    private void handleError(Throwable throwable) {
        Log.d(TAG, "handleError(): "+throwable.getMessage());
        ExpenseUtils.dismissProgressDialog();
        getExpenseApp().handleError(throwable);
        finish();
    }
}
