/*
 * Holds one comment entry as five strings (date, time, title, subtitle and description) that
 * Android can pass between components as a Parcelable. writeToParcel writes the strings in a fixed
 * order. CREATOR calls the protected Parcel constructor, which reads them back in that same order.
 * Code that builds a comment directly uses the no-argument constructor and then the setters.
 */
package com.mivaren.collpay.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpenseComment implements Parcelable {

    private String commentDate;
    private String commentTime;
    private String commentTitle;
    private String commentSubTitle;
    private String commentDesc;

    public ExpenseComment() {
    }

    /**
     * Android looks up this static CREATOR field to rebuild parcelled instances. newArray only
     * allocates an array of the requested size, filled with nulls.
     */
    public static final Creator<ExpenseComment> CREATOR = new Creator<ExpenseComment>() {
        @Override
        public ExpenseComment createFromParcel(Parcel in) {
            return new ExpenseComment(in);
        }

        @Override
        public ExpenseComment[] newArray(int size) {
            return new ExpenseComment[size];
        }
    };

    public String getCommentDate() {
        return commentDate;
    }

    public String getCommentDesc() {
        return commentDesc;
    }

    public String getCommentSubTitle() {
        return commentSubTitle;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public void setCommentDesc(String commentDesc) {
        this.commentDesc = commentDesc;
    }

    public void setCommentSubTitle(String commentSubTitle) {
        this.commentSubTitle = commentSubTitle;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }

    /**
     * The reads must match the order in writeToParcel exactly. Swapping two lines would, for
     * example, put the time into commentDate with no error raised.
     */
    protected ExpenseComment(Parcel in) {
        commentDate = in.readString();
        commentTime = in.readString();
        commentTitle = in.readString();
        commentSubTitle = in.readString();
        commentDesc = in.readString();
    }

    @Override
    public int describeContents() {
        // This returns 0 because every field is a plain string and none is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentDate);
        dest.writeString(this.commentTime);
        dest.writeString(this.commentTitle);
        dest.writeString(this.commentSubTitle);
        dest.writeString(this.commentDesc);
    }
}
