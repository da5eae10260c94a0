/*
 * Holds the signed-in reader's account and activity figures as Gson maps them from the statistics
 * answer, plus per-day reading times that are read separately. Because timeSpent is transient,
 * Gson skips it; it is filled only through setTimeSpent, with a list NewsReadTimeListDeserializer
 * builds, and getTimeSpent returns null until then. The counts and the connection flag stay
 * strings, as sent.
 */
package com.fenverio.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The signed-in reader's profile statistics, as the server's user statistics answer holds them:
 * the account, how long ago it joined, what it saved, wrote and commented, and its reading time.
 */
public class LoggedUser {

    @SerializedName(value = "user_details")
    private UserData userDetails;
    @SerializedName(value = "connected_to_kantipur")
    private String connectedToKantipur;
    @SerializedName(value = "saved_news_count")
    private String savedNewsCount;
    @SerializedName(value = "user_published_articles")
    private String userPublishedArticles;
    @SerializedName(value = "user_published_comments")
    private String userPublishedComments;
    /** Read apart, with NewsReadTimeListDeserializer: the server may send it as "". */
    private transient NewsReadTimeList timeSpent;

    public UserData getUserDetails() {
        return userDetails;
    }

    public String getConnectedToKantipur() {
        return connectedToKantipur;
    }

    public String getSavedNewsCount() {
        return savedNewsCount;
    }

    public String getUserPublishedArticles() {
        return userPublishedArticles;
    }

    public String getUserPublishedComments() {
        return userPublishedComments;
    }

    public NewsReadTimeList getTimeSpent() {
        return timeSpent;
    }

    public void setTimeSpent(NewsReadTimeList timeSpent) {
        this.timeSpent = timeSpent;
    }

    /** The account as the login, registration and statistics answers give it. */
    public static class UserData {

        /**
         * The field names are the JSON keys themselves, so renaming a field stops Gson from
         * filling it.
         */
        private String id;
        private String fullname;
        private String description;
        private String email;
        private String profile_picture;
        private String profile_url;
        private String social_links;
        private String facebook_id;
        private String last_login_date;
        private String last_login_date_eng;

        public String getId() {
            return id;
        }

        public String getFullname() {
            return fullname;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public String getProfile_picture() {
            return profile_picture;
        }

        public void setProfile_picture(String profile_picture) {
            this.profile_picture = profile_picture;
        }

        public String getProfile_url() {
            return profile_url;
        }

        public void setProfile_url(String profile_url) {
            this.profile_url = profile_url;
        }

        public String getSocial_links() {
            return social_links;
        }

        public String getFacebook_id() {
            return facebook_id;
        }

        public String getLast_login_date() {
            return last_login_date;
        }

        public String getLast_login_date_eng() {
            return last_login_date_eng;
        }
    }

    /** Minutes of reading per day. */
    public static class NewsReadTimeList {

        /**
         * Final and created here, so a NewsReadTimeList always has a list. getList returns this
         * same list, and adding to it changes the object.
         */
        private final List<NewsReadTime> list = new ArrayList<>();

        public List<NewsReadTime> getList() {
            return list;
        }
    }

    public static class NewsReadTime {

        /**
         * The day is kept as the key text the server sent and is not parsed into a date.
         */
        private final String date;
        private final int minutes;

        public NewsReadTime(String date, int minutes) {
            this.date = date;
            this.minutes = minutes;
        }

        public String getDate() {
            return date;
        }

        public int getMinutes() {
            return minutes;
        }
    }

    /** Reads the "timeSpent" object, one day per key: {"2024-05-14": 12, ...}. */
    public static class NewsReadTimeListDeserializer implements JsonDeserializer<NewsReadTimeList> {

        @Override
        public NewsReadTimeList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            NewsReadTimeList readTimeList = new NewsReadTimeList();
            // Turns each key and value pair into one entry, in the order the keys appear in the
            // JSON; {"a": 12, "b": 7} gives two entries, 12 then 7 minutes. A value that is not a
            // JSON object makes getAsJsonObject throw IllegalStateException. A fractional minute
            // value such as 12.5 is cut to 12 by getAsInt, and a non-numeric one makes it throw.
            for (Map.Entry<String, JsonElement> day : json.getAsJsonObject().entrySet()) {
                readTimeList.list.add(new NewsReadTime(day.getKey(), day.getValue().getAsInt()));
            }
            return readTimeList;
        }
    }
}
