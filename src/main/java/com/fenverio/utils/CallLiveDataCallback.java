package com.fenverio.utils;

import com.fenverio.data.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CallLiveDataCallback implements Callback<Object> {
    public final CallLiveData liveData;

    public CallLiveDataCallback(CallLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        this.liveData.postResult(new ApiResponse<Object>(t));
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Success means a status from 200 to 299; any other status, 404 as much as 500, reaches
        // postResult as the same fixed message, without status code or error body.
        if(response.raw().isSuccessful()) {
            this.liveData.postResult(new ApiResponse<Object>(response));
        }
        else {
            this.liveData.postResult(new ApiResponse<Object>(new Throwable("Internal Server Error")));
        }
    }
}
