/*
 * Carries one currency's exchange-rate entry from Gson into the UI. As a Parcelable it can also be
 * put into an Intent or Bundle. The unit and rates stay strings, as the server sent them, so any
 * arithmetic needs parsing by the caller.
 */
package com.fenverio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A currency's exchange rate: what unit of it buys and sells for, in rupees.
 */
public class Forex implements Parcelable {

    private String name;
    private String unit;
    private String buying;
    private String selling;
    private String image;
    @SerializedName(value = "short_name")
    private String shortName;

    public Forex(String name, String unit, String buying, String selling, String image, String shortName) {
        this.name = name;
        this.unit = unit;
        this.buying = buying;
        this.selling = selling;
        this.image = image;
        this.shortName = shortName;
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so a change to one order must be mirrored in the other or fields will swap.
     */
    protected Forex(Parcel in) {
        name = in.readString();
        unit = in.readString();
        buying = in.readString();
        selling = in.readString();
        image = in.readString();
        shortName = in.readString();
    }

    /**
     * Android needs this static CREATOR field to rebuild Forex objects and arrays from a Parcel.
     */
    public static final Creator<Forex> CREATOR = new Creator<Forex>() {
        @Override
        public Forex createFromParcel(Parcel in) {
            return new Forex(in);
        }

        @Override
        public Forex[] newArray(int size) {
            return new Forex[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeString(buying);
        dest.writeString(selling);
        dest.writeString(image);
        dest.writeString(shortName);
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getBuying() {
        return buying;
    }

    public String getSelling() {
        return selling;
    }

    public String getImage() {
        return image;
    }

    public String getShortName() {
        return shortName;
    }
}
