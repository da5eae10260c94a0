/*
 * Lets Retrofit service methods declare just the payload type while the server wraps it in a
 * BaseResponse envelope. The factory finds a downstream converter for BaseResponse<T> and wraps
 * it; convert then checks the envelope and returns only its data.
 */
package com.fenverio.data.remote;

import com.google.gson.reflect.TypeToken;
import com.fenverio.data.error.FailedResponseExceptions;
import com.fenverio.data.model.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class BaseResponseConverter extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Passing this as the skip point makes Retrofit consult only converters registered after
        // this one; for a declared type User the delegate is built for BaseResponse<User>.
        Converter delegate =
                retrofit.nextResponseBodyConverter(this,
                        TypeToken.getParameterized(BaseResponse.class, type).getType(),
                        annotations);
        return new BaseResponseBodyConverter<>(delegate);
    }

    private static class BaseResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        final Converter<ResponseBody, BaseResponse<T>> delegate;

        BaseResponseBodyConverter(Converter<ResponseBody, BaseResponse<T>> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            BaseResponse<T> response = delegate.convert(value);

            if (response == null) {
                throw new IOException("BaseResponse == null");
            }
            // Only a body code of exactly 200 succeeds; 201 or 500 both raise
            // FailedResponseExceptions carrying the server's message.
            if (response.getCode() != 200) {
                throw new FailedResponseExceptions(response.getMessage());
            }

            return response.getData();
        }
    }
}
