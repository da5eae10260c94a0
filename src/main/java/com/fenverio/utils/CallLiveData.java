package com.fenverio.utils;

import androidx.lifecycle.LiveData;

import com.fenverio.data.model.ApiResponse;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

class CallLiveData extends LiveData<ApiResponse<Object>> {
    public static final int DEFAULT_VALUE = 0;
    public final Call call;
    /**
     * Keeps the Call from being enqueued twice; Retrofit throws if one Call is executed more than
     * once.
     */
    public final AtomicBoolean enqueued;

    public CallLiveData(Call call) {
        super();
        this.enqueued = new AtomicBoolean(false);
        this.call = call;
    }

    // Enqueues the call only the first time this is reached.
    @Override
    public final void onActive() {
        // compareAndSet keeps the enqueue single even if onActive is reached from two threads at once.
        if(this.enqueued.compareAndSet(false, true)) {
            this.call.enqueue(new CallLiveDataCallback(this));
        }
    }

    /**
     * Lets the callback, which is no LiveData itself, post the result.
     */
    final void postResult(ApiResponse<Object> value) {
        postValue(value);
    }
}
