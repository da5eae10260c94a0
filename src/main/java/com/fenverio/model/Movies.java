/*
 * Carries one film entry from Gson to the screens. As a Parcelable it can also be put into an
 * Intent or Bundle; its only declared constructor rebuilds it from a Parcel. The detail string is
 * kept unparsed in this class.
 */
package com.fenverio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A film on show: detail is a JSON list of its ShowTime entries.
 */
public class Movies implements Parcelable {

    private String title;
    private String description;
    private String detail;
    private String image;

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing one order
     * without the other swaps fields.
     */
    protected Movies(Parcel in) {
        title = in.readString();
        description = in.readString();
        detail = in.readString();
        image = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild Movies objects and arrays from a Parcel.
     */
    public static final Creator<Movies> CREATOR = new Creator<Movies>() {
        @Override
        public Movies createFromParcel(Parcel in) {
            return new Movies(in);
        }

        @Override
        public Movies[] newArray(int size) {
            return new Movies[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(detail);
        dest.writeString(image);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the same image field as getImage.
     */
    public String getImageUrl() {
        return image;
    }

    /** Where and when a film is shown. */
    public static class ShowTime {

        /**
         * Gson maps these fields from the snake_case keys; showTime is kept as the text sent, not
         * parsed into a time.
         */
        @SerializedName(value = "theatre_name")
        private String theatreName;
        @SerializedName(value = "show_time")
        private String showTime;
        @SerializedName(value = "contact_number")
        private String contactNumber;

        public String getTheatreName() {
            return theatreName;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getContactNumber() {
            return contactNumber;
        }
    }
}
