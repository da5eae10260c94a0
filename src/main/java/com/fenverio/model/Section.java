package com.fenverio.model;

import com.fenverio.model.tablemodel.HomeNews;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A section of the home feed: its name, its category's permalink and its stories.
 */
public class Section {

    private String name;
    @SerializedName(value = "perma_link")
    private String permaLink;
    @SerializedName(value = "news_data")
    private List<HomeNews> newsData;

    public String getName() {
        return name;
    }

    public String getPermaLink() {
        return permaLink;
    }

    public List<HomeNews> getNewsData() {
        return newsData;
    }
}
