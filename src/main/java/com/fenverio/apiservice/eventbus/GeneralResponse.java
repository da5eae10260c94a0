/*
 * Gson-read response holding a message and a second message from the JSON key message_np; both
 * have getters only.
 */
package com.fenverio.apiservice.eventbus;

import com.google.gson.annotations.SerializedName;

public class GeneralResponse {
    private String message;
    @SerializedName("message_np")
    private String messageNepali;

    public String getMessage() {
        return message;
    }

    public String getMessageNepali() {
        return messageNepali;
    }
}
