/*
 * Serializable holder pairing a name with two independent liked and disliked flags; both flags
 * start false, and neither setter clears the other flag, so both can be true at once.
 */
package com.mivaren.collpay.models;

import java.io.Serializable;

public class FeedbackFirst implements Serializable {
    private String name;
    private boolean isLiked, isDisLiked;

    public FeedbackFirst(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isDisLiked() {
        return isDisLiked;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setDisLiked(boolean disLiked) {
        isDisLiked = disLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setName(String name) {
        this.name = name;
    }
}
