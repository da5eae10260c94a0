package com.fenverio.utils;

import androidx.lifecycle.LiveData;

import com.fenverio.data.model.ApiResponse;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Wraps each Call in a LiveData that starts the request lazily from onActive, never from adapt itself.
 */
final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<Object>>> {
    public final Type type;

    /**
     * Retrofit uses this type to choose the converter for the response body.
     */
    @Override
    public final Type responseType() {
        return type;
    }

    public LiveDataCallAdapter(Type type) {
        this.type = type;
    }

    @Override
    public final LiveData<ApiResponse<Object>> adapt(final Call<R> call) {
        return new CallLiveData(call);
    }
}
