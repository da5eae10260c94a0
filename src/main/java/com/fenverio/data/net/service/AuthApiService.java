/*
 * Declares the Retrofit calls for sign-in, registration, password reset, password change and
 * account deactivation. Every method sends a form-encoded POST whose body fields are named by its
 * @Field annotations. Only changePassword and deactivateAccount also send an authorization header.
 */
package com.fenverio.data.net.service;

import com.fenverio.data.model.BaseResponseModel;
import com.fenverio.data.model.ChangePasswordDataResponse;
import com.fenverio.data.model.DeactivateAccountResponse;
import com.fenverio.data.model.LoginResponseModel;
import com.fenverio.data.model.UserRegisterDataModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Service interface for authentication.
 */
public interface AuthApiService {

    /**
     * The path is relative to the Retrofit base URL. The trailing Continuation makes this a
     * Kotlin suspend call, and the result comes through it, not through the returned Object.
     */
    @POST("login")
    @FormUrlEncoded
    Object login(
        @Field("email") String email,
        @Field("password") String password,
        Continuation<? super LoginResponseModel> cont
    );

    /**
     * All eight values go out as form fields. Retrofit leaves out any field whose argument is
     * null, so the Facebook-related fields can be left null for a plain email sign-up.
     */
    @POST("register")
    @FormUrlEncoded
    Object register(
        @Field("facebook_id") String facebookId,
        @Field("fullname") String fullName,
        @Field("facebook_details") String facebookDetails,
        @Field("email") String email,
        @Field("type") String loginType,
        @Field("password") String password,
        @Field("site") String site,
        @Field("profile_picture") String profilePictureUrl,
        Continuation<? super UserRegisterDataModel> cont
    );

    @POST("forgetpassword")
    @FormUrlEncoded
    Object forgetPassword(
        @Field("email") String email,
        Continuation<? super BaseResponseModel> cont
    );

    /**
     * The header is spelled X-Authorization here and X-AUTHORIZATION elsewhere, but HTTP header
     * names are case-insensitive, so the server sees the same header.
     */
    @FormUrlEncoded
    @POST("changepassword")
    Object changePassword(
        @Header("X-Authorization") String token,
        @Field("oldpassword") String oldPassword,
        @Field("newpassword") String newPassword,
        @Field("email") String email,
        Continuation<? super ChangePasswordDataResponse> cont
    );

    @POST()
    @FormUrlEncoded
    Object deactivateAccount(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Url String url,
        @Field("password") String password,
        @Field("type") String type,
        Continuation<? super DeactivateAccountResponse> cont
    );
}
