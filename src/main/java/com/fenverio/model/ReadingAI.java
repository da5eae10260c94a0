/*
 * Holds one reading record under two mappings: Gson JSON names through SerializedName, and Android
 * Parcel support. It is also the entity that ReadingAIDao stores in the READING_AI table, and that
 * DAO builds it with the eight-argument constructor when reading rows. The six-argument
 * constructor makes a fresh record that leaves id and shareCount null. Parcel writing and reading
 * depend on one field order, so the two must stay in step.
 */
package com.fenverio.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A story the reader opened (readTime is when, in milliseconds) and its share count: the reading
 * habit sent to the server.
 */
public class ReadingAI implements Parcelable {

    /**
     * Local row key. It stays null until ReadingAIDao inserts the row and copies the SQLite row id
     * back into it.
     */
    private Long id;
    @SerializedName(value = "news_id")
    private Long newsId;
    /**
     * A primitive long, so it defaults to 0 and can never be null, which matches the NOT NULL
     * READ_TIME column.
     */
    @SerializedName(value = "read_time")
    private long readTime;
    @SerializedName(value = "news_date")
    private String newsDate;
    private String permalink;
    @SerializedName(value = "cat_slug")
    private String catSlug;
    @SerializedName(value = "news_cluster")
    private String newsCluster;
    /**
     * Kept as text rather than a number, both in JSON and in the SHARE_COUNT column.
     */
    @SerializedName(value = "share_count")
    private String shareCount;

    public ReadingAI(Long id, Long newsId, long readTime, String newsDate, String permalink, String catSlug, String newsCluster, String shareCount) {
        this.id = id;
        this.newsId = newsId;
        this.readTime = readTime;
        this.newsDate = newsDate;
        this.permalink = permalink;
        this.catSlug = catSlug;
        this.newsCluster = newsCluster;
        this.shareCount = shareCount;
    }

    public ReadingAI() {
    }


    /**
     * Leaves id null so that an insert gets a new row id, and leaves shareCount null, which is
     * stored as a NULL column.
     */
    public ReadingAI(Long newsId, long readTime, String newsDate, String permalink, String catSlug, String newsCluster) {
        this.newsId = newsId;
        this.readTime = readTime;
        this.newsDate = newsDate;
        this.permalink = permalink;
        this.catSlug = catSlug;
        this.newsCluster = newsCluster;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, newsId, readTime, then the five
     * strings. The two Long fields go through readValue so that a null survives the trip; readLong
     * could not carry a null.
     */
    protected ReadingAI(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        newsId = (Long) in.readValue(Long.class.getClassLoader());
        readTime = in.readLong();
        newsDate = in.readString();
        permalink = in.readString();
        catSlug = in.readString();
        newsCluster = in.readString();
        shareCount = in.readString();
    }

    public static final Creator<ReadingAI> CREATOR = new Creator<ReadingAI>() {
        @Override
        public ReadingAI createFromParcel(Parcel in) {
            return new ReadingAI(in);
        }

        @Override
        public ReadingAI[] newArray(int size) {
            return new ReadingAI[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each nullable Long with its type, so a null comes back as null. This order
     * is the contract with the Parcel constructor; a new field must be added at the same position
     * in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(newsId);
        dest.writeLong(readTime);
        dest.writeString(newsDate);
        dest.writeString(permalink);
        dest.writeString(catSlug);
        dest.writeString(newsCluster);
        dest.writeString(shareCount);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getNewsId() {
        return newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getCatSlug() {
        return catSlug;
    }

    public void setCatSlug(String catSlug) {
        this.catSlug = catSlug;
    }

    public String getNewsCluster() {
        return newsCluster;
    }

    public void setNewsCluster(String newsCluster) {
        this.newsCluster = newsCluster;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

}
