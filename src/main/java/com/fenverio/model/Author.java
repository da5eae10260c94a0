/*
 * Writer data read from JSON under reporter_* keys and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the five strings in the same order,
 * so a field added to one must be added to the other at the same place.
 */
package com.fenverio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A writer as a story names them; options holds the writer's social links as a JSON string.
 */
public class Author implements Parcelable, java.io.Serializable {

    @SerializedName(value = "reporter_id")
    private String reporterId;
    @SerializedName(value = "reporter_name_nepali")
    private String reporterNameNepali;
    @SerializedName(value = "reporter_photo")
    private String reporterPhoto;
    private String description;
    private String options;

    public Author() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two reads would silently exchange
     * their values.
     */
    protected Author(Parcel in) {
        reporterId = in.readString();
        reporterNameNepali = in.readString();
        reporterPhoto = in.readString();
        description = in.readString();
        options = in.readString();
    }

    /**
     * Lets the platform rebuild Author objects and arrays from a Parcel.
     */
    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reporterId);
        dest.writeString(reporterNameNepali);
        dest.writeString(reporterPhoto);
        dest.writeString(description);
        dest.writeString(options);
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getReporterNameNepali() {
        return reporterNameNepali;
    }

    public void setReporterNameNepali(String reporterNameNepali) {
        this.reporterNameNepali = reporterNameNepali;
    }

    public String getReporterPhoto() {
        return reporterPhoto;
    }

    public void setReporterPhoto(String reporterPhoto) {
        this.reporterPhoto = reporterPhoto;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returned as stored, unparsed; options has no setter, so it is filled only by JSON parsing or
     * from a Parcel.
     */
    public String getOptions() {
        return options;
    }
}
