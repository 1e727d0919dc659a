/*
 * Gson model of application information: a description, Android and iOS version numbers and
 * release dates, and a latest-version flag. @SerializedName fixes each field's JSON key, and the
 * accessors only read and write the fields.
 */
package com.mivaren.collpay.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInfo {

        /**
         * The JSON key starts with a capital letter while the field does not. Gson matches on the
         * annotation, so renaming the field leaves the key unchanged.
         */
        @SerializedName("AppDescription")
        @Expose
        private String appDescription;
        /**
         * Version numbers and release dates are kept as received strings; nothing here parses or
         * compares them.
         */
        @SerializedName("androidAppVersionNumber")
        @Expose
        private String androidAppVersionNumber;
        @SerializedName("androidAppReleaseDate")
        @Expose
        private String androidAppReleaseDate;
        @SerializedName("iosAppVersionNumber")
        @Expose
        private String iosAppVersionNumber;
        @SerializedName("iosAppReleaseDate")
        @Expose
        private String iosAppReleaseDate;
        /**
         * This is a boxed Boolean, so it stays null when the key is absent, and unboxing the value
         * from getIsLatestVersion would then throw.
         */
        @SerializedName("isLatestVersion")
        @Expose
        private Boolean isLatestVersion;

        public String getAppDescription() {
            return appDescription;
        }

        public void setAppDescription(String appDescription) {
            this.appDescription = appDescription;
        }

        public String getAndroidAppVersionNumber() {
            return androidAppVersionNumber;
        }

        public void setAndroidAppVersionNumber(String androidAppVersionNumber) {
            this.androidAppVersionNumber = androidAppVersionNumber;
        }

        public String getAndroidAppReleaseDate() {
            return androidAppReleaseDate;
        }

        public void setAndroidAppReleaseDate(String androidAppReleaseDate) {
            this.androidAppReleaseDate = androidAppReleaseDate;
        }

        public String getIosAppVersionNumber() {
            return iosAppVersionNumber;
        }

        public void setIosAppVersionNumber(String iosAppVersionNumber) {
            this.iosAppVersionNumber = iosAppVersionNumber;
        }

        public String getIosAppReleaseDate() {
            return iosAppReleaseDate;
        }

        public void setIosAppReleaseDate(String iosAppReleaseDate) {
            this.iosAppReleaseDate = iosAppReleaseDate;
        }

        public Boolean getIsLatestVersion() {
            return isLatestVersion;
        }

        public void setIsLatestVersion(Boolean isLatestVersion) {
            this.isLatestVersion = isLatestVersion;
        }

    }
