/*
 * Base Retrofit callback that turns every outcome into either onSuccess or onRequestFailure(code,
 * message) for subclasses. For non-2xx responses it first logs the session out on status 453. It
 * then tries to read a localized message from the JSON error body and falls back to the HTTP
 * status text. Transport failures report code 101 with an offline message when no network is
 * available, and otherwise code 102 with a generic error, in English or Nepali depending on the
 * language mode.
 */
package com.fenverio;

import com.fenverio.apiservice.LogoutService;
import com.fenverio.utils.PrefUtilityNoUser;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T> implements Callback<T> {


    public static final String ERROR_NO_CONNECTION_CODE = "101";
    public static final String ERROR_NO_CONNECTION_MSG = "इन्टरनेट उपलब्ध छैन!";
    public static final String ERROR_NO_CONNECTION_MSG_ENG = "You are offline";
    public static final String ERROR_SERVER_RESPONSE = "102";
    public static final String ERROR_SERVER_UNKONWERR_MSG = "समस्या आयो, फेरी प्रयास गर्नुहोला";
    public static final String ERROR_SERVER_UNKONWERR_MSG_ENG = "Opps! Unknown error occured. Try later";
    private static final int INVALID_TOKEN_CODE = 453;
    /**
     * Read once when the callback is created, so onResponse uses the language in force at that
     * moment, while onFailure reads it fresh.
     */
    final int language = PrefUtilityNoUser.getInstance().getLanguageMode();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if(!response.isSuccessful()) {

            // Logging out does not stop processing; the failure is still reported below.
            if(response.raw().code() == INVALID_TOKEN_CODE){
                LogoutService.logoutSession();
            }
            try {
                if(response.errorBody() != null) {
                    // string() consumes the body, so it is read only this once. For example, a 400
                    // response with {"message":"Bad"} in English mode reports ("400", "Bad").
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    // language mode 1 is English
                    if(language == Constants.LANGUAGE_MODE_ENGLISH){
                        if(jsonObject.has("message")) {
                            onRequestFailure(String.valueOf(response.raw().code()), jsonObject.getString("message"));
                            return;
                        }
                    }else{
                        if(jsonObject.has("message_np")) {
                            onRequestFailure(String.valueOf(response.raw().code()), jsonObject.getString("message_np"));
                            return;
                        }
                    }
                }
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
            // Reached when there is no body, no key for the current language, or parsing failed;
            // it uses the status line's reason text.
            onRequestFailure(String.valueOf(response.raw().code()), response.raw().message());
        }else {
            onSuccess(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Separates having no connectivity from a request that failed even though a network was
        // available.
        if(!Utility.isNetworkAvailable()){
            if(PrefUtilityNoUser.getInstance().getLanguageMode() == Constants.LANGUAGE_MODE_ENGLISH )
                onRequestFailure(ERROR_NO_CONNECTION_CODE, ERROR_NO_CONNECTION_MSG_ENG);
            else
                onRequestFailure(ERROR_NO_CONNECTION_CODE, ERROR_NO_CONNECTION_MSG);
        }else {

            if(PrefUtilityNoUser.getInstance().getLanguageMode() == Constants.LANGUAGE_MODE_ENGLISH )
                onRequestFailure(ERROR_SERVER_RESPONSE, ERROR_SERVER_UNKONWERR_MSG_ENG);
            else
                onRequestFailure(ERROR_SERVER_RESPONSE, ERROR_SERVER_UNKONWERR_MSG);
        }
    }

    public abstract void onRequestFailure(String code, String errorMsg);

    public abstract void onSuccess(Call<T> call, Response<T> response);
}
