package com.fenverio.model;

import com.google.gson.annotations.SerializedName;

/**
 * A JSON answer kept whole under its MiscType (the utilities page, the signed-in reader's
 * statistics).
 */
public class Misc {

    private Long type;
    @SerializedName(value = "json_string")
    private String jsonString;

    public Misc(Long type, String jsonString) {
        this.type = type;
        this.jsonString = jsonString;
    }

    public Misc() {
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

}
