package com.fenverio.utils;

import com.fenverio.data.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LiveDataCallAdapter$1$1 implements Callback<Object> {
    public final LiveDataCallAdapter$1 liveData;

    public LiveDataCallAdapter$1$1(LiveDataCallAdapter$1 liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        this.liveData.h(new ApiResponse<Object>(t));
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Success means a status from 200 to 299; any other status, 404 as much as 500, reaches h
        // as the same fixed message, without status code or error body.
        if(response.raw().isSuccessful()) {
            this.liveData.h(new ApiResponse<Object>(response));
        }
        else {
            this.liveData.h(new ApiResponse<Object>(new Throwable("Internal Server Error")));
        }
    }
}
