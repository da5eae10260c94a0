/*
 * Lets Retrofit interface methods return LiveData<ApiResponse<T>>. The get method accepts only
 * that shape, extracts T as the body type and hands it to LiveDataCallAdapter. For any other raw
 * return type it returns null, so Retrofit goes on to other factories.
 */
package com.fenverio.utils;

import androidx.lifecycle.LiveData;

import com.fenverio.data.model.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public final CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (CallAdapter.Factory.getRawType(returnType) != LiveData.class)
            return null;

        // Precondition: the LiveData return type must have a type argument, since returnType is
        // cast to ParameterizedType here.
        Type observableType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
        Type rawObservableType = CallAdapter.Factory.getRawType(observableType);
        if (rawObservableType != ApiResponse.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        // Example: LiveData<ApiResponse<User>> yields User, which becomes the adapter's
        // responseType.
        Type bodyType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }
}
