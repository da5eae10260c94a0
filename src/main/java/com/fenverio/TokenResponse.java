package com.fenverio;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a token refresh: the new access token.
 */
public class TokenResponse {

    @SerializedName(value = "new_token")
    private String newToken;

    public String getNewToken() {
        return newToken;
    }
}
