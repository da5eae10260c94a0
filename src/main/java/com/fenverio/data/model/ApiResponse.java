package com.fenverio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Common class for api responses.
 *
 * @param <T> the type of the response object
 */
public class ApiResponse<T> {
  public final int code;
  @SerializedName("body")
  public final T body;
  public final Throwable error;

  /**
   * Used when the call itself failed. Code 500 makes isSuccessful() false, and body is always
   * null.
   */
  public ApiResponse(Throwable error) {
    code = 500;
    body = null;
    this.error = error;
  }

  public ApiResponse(Response<T> response) {
    this.code = response.raw().code();
    if (response.raw().isSuccessful()) {
      body = response.body();
      error = null;
    } else {
      String errorMsg = null;
      ResponseBody errorBody = response.errorBody();
      if (errorBody != null){
        try {
          // string() consumes the error body, so it can be read only once here.
          errorMsg = errorBody.string();
        }catch (IOException ex){
          // On a read failure errorMsg stays null, and the HTTP status message is used below.
          Timber.e("error while parsing response");
        }
      }
      // fall back to the HTTP status message when the error body is blank
      if (errorMsg == null || errorMsg.trim().length() == 0) {
        errorMsg = response.raw().message();
      }
      error = new IOException(errorMsg);
      body = null;
    }
  }

  public boolean isSuccessful() {
    return code >= 200 && code < 300;
  }

  public int getCode() {
    return code;
  }

  public Throwable getError() {
    return error;
  }
}
