package com.fenverio.model;

import com.google.gson.annotations.SerializedName;

/**
 * An article the signed-in reader wrote, as the server lists them; status is its publishing state.
 */
public class Article implements java.io.Serializable {

    private Long id;
    @SerializedName(value = "article_id")
    private String articleId;
    private String title;
    private String summary;
    private String content;
    @SerializedName(value = "nepali_date")
    private String nepaliDate;
    private String status;

    public Article(Long id, String articleId, String title, String summary, String content, String nepaliDate, String status) {
        this.id = id;
        this.articleId = articleId;
        this.title = title;
        this.summary = summary;
        this.content = content;
        this.nepaliDate = nepaliDate;
        this.status = status;
    }

    public Article() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNepaliDate() {
        return nepaliDate;
    }

    public void setNepaliDate(String nepaliDate) {
        this.nepaliDate = nepaliDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
