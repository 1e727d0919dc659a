/*
 * Collects one app feedback form, each field tied to a JSON key by @SerializedName. It holds
 * booleans for liked features and quality checks, an int usage-frequency id and an int rating, and
 * two free-text strings. Because the class is Serializable, Java serialization can also write its
 * fields. The quality getters are named after the JSON keys (for example is_speed_good), but their
 * setters drop the prefix (for example setSpeedGood). All values are false, 0 or null until set.
 */
package com.mivaren.collpay.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Feedback implements Serializable {

    /**
     * The four like-flags map to keys that mix capitals and underscores. Gson matches keys
     * exactly, so those spellings must stay as written.
     */
    @SerializedName("like_clone_Feature")
    private boolean likeCloneFeature;
    @SerializedName("like_nudge_Feature")
    private boolean likeNudgeFeature;
    @SerializedName("like_ease_of_adding_expense")
    private boolean likeEaseOfAddingExpense;
    /**
     * This is a plain int id with no range check; 0 is also its value when it is never set or the
     * key is absent.
     */
    @SerializedName("Frequency_Usage_Type_ID")
    private int frequencyUsageTypeID;
    /**
     * userAppRate and its text companion userAppRateOthers are independent, and neither requires
     * the other.
     */
    @SerializedName("userAppRate")
    private int userAppRate;
    @SerializedName("userAppRateOthers")
    private String userAppRateOthers;
    /**
     * The Other key is free text, stored as given and null until set.
     */
    @SerializedName("Other")
    private String other;

    @SerializedName("is_speed_good")
    private boolean isSpeedGood;
    @SerializedName("is_stability_good")
    private boolean isStabilityGood;
    @SerializedName("is_navigation_good")
    private boolean isNavigationGood;
    @SerializedName("is_information_Clarity_good")
    private boolean isInformationClarityGood;
    @SerializedName("is_visual_appeal_good")
    private boolean isVisualAppealGood;
    @SerializedName("is_quality_good")
    private boolean isQualityGood;
    /**
     * This field is read by is_ease_Of_use and written by setEaseOfUse, so its getter and setter
     * do not share a bean name.
     */
    @SerializedName("is_ease_Of_use")
    private boolean isEaseOfUse;
    @SerializedName("like_camera_Capture")
    private boolean likeCameraCapture;

    public int getFrequencyUsageTypeID() {
        return frequencyUsageTypeID;
    }

    public String getOther() {
        return other;
    }

    public int getUserAppRate() {
        return userAppRate;
    }

    public String getUserAppRateOthers() {
        return userAppRateOthers;
    }

    public boolean isLikeCameraCapture() {
        return likeCameraCapture;
    }

    public boolean isLikeCloneFeature() {
        return likeCloneFeature;
    }

    public boolean isLikeEaseOfAddingExpense() {
        return likeEaseOfAddingExpense;
    }

    public boolean isLikeNudgeFeature() {
        return likeNudgeFeature;
    }

    /**
     * The getter names mirror the JSON keys rather than the fields. Gson reads the fields
     * directly, so renaming these getters would not change the JSON.
     */
    public boolean is_ease_Of_use() {
        return isEaseOfUse;
    }

    public boolean is_information_Clarity_good() {
        return isInformationClarityGood;
    }

    public boolean is_navigation_good() {
        return isNavigationGood;
    }

    public boolean is_quality_good() {
        return isQualityGood;
    }

    public boolean is_speed_good() {
        return isSpeedGood;
    }

    public boolean is_stability_good() {
        return isStabilityGood;
    }

    public boolean is_visual_appeal_good() {
        return isVisualAppealGood;
    }

    /**
     * Setters for the quality flags drop the is prefix; for example, setEaseOfUse writes
     * isEaseOfUse.
     */
    public void setEaseOfUse(boolean easeOfUse) {
        isEaseOfUse = easeOfUse;
    }

    public void setFrequencyUsageTypeID(int frequencyUsageTypeID) {
        this.frequencyUsageTypeID = frequencyUsageTypeID;
    }

    public void setInformationClarityGood(boolean informationClarityGood) {
        isInformationClarityGood = informationClarityGood;
    }

    public void setLikeCameraCapture(boolean likeCameraCapture) {
        this.likeCameraCapture = likeCameraCapture;
    }

    public void setLikeCloneFeature(boolean likeCloneFeature) {
        this.likeCloneFeature = likeCloneFeature;
    }

    public void setLikeEaseOfAddingExpense(boolean likeEaseOfAddingExpense) {
        this.likeEaseOfAddingExpense = likeEaseOfAddingExpense;
    }

    public void setLikeNudgeFeature(boolean likeNudgeFeature) {
        this.likeNudgeFeature = likeNudgeFeature;
    }

    public void setNavigationGood(boolean navigationGood) {
        isNavigationGood = navigationGood;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setQualityGood(boolean qualityGood) {
        isQualityGood = qualityGood;
    }

    public void setSpeedGood(boolean speedGood) {
        isSpeedGood = speedGood;
    }

    public void setStabilityGood(boolean stabilityGood) {
        isStabilityGood = stabilityGood;
    }

    /**
     * The rating is stored as any int, with no bounds enforced.
     */
    public void setUserAppRate(int userAppRate) {
        this.userAppRate = userAppRate;
    }

    public void setUserAppRateOthers(String userAppRateOthers) {
        this.userAppRateOthers = userAppRateOthers;
    }

    public void setVisualAppealGood(boolean visualAppealGood) {
        isVisualAppealGood = visualAppealGood;
    }
}
