/*
 * Declares calls to fetch the notification list, read the notification settings and follow or
 * unfollow a notification topic. Every call sends X-AUTHORIZATION. The device is passed in three
 * ways: inside the request body for the list, as a deviceid header for settings, and as a
 * device_token form field for follow and unfollow.
 */
package com.fenverio.data.net.service;

import com.fenverio.data.model.vo.notification.NotificationListResponse;
import com.fenverio.data.model.vo.notification.NotificationRequest;
import com.fenverio.data.model.vo.notification.NotificationSettingResponseModel;
import com.fenverio.data.model.vo.notification.TopicSubscribeResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Service class for handling notification API and topic subscribing and unsubscribing.
 */
public interface NotificationApiService {
    /**
     * The request object is written as the raw request body by the configured Retrofit converter,
     * not as form fields. The response parses into a list of notification items.
     */
    @POST("notificationList")
    Object getNotificationList(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Body NotificationRequest notificationRequest,
        Continuation<? super NotificationListResponse> cont
    );

    @GET("user/notificationsettinglist")
    Object getNotificationSettings(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Header("deviceid") String deviceId,
        Continuation<? super NotificationSettingResponseModel> cont
    );

    @POST("user/follownotification")
    @FormUrlEncoded
    Object followTopic(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Field("category_id") int topicId,
        @Field("device_token") String deviceId,
        Continuation<? super TopicSubscribeResponse> cont
    );

    /**
     * Takes the same inputs as followTopic and differs only in its path.
     */
    @POST("user/unfollownotification")
    @FormUrlEncoded
    Object unfollowTopic(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Field("category_id") int topicId,
        @Field("device_token") String deviceId,
        Continuation<? super TopicSubscribeResponse> cont
    );

}
