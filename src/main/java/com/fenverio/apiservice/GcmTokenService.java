/*
 * Registers the device's push token and device details with the server and publishes the version
 * information the server returns. sendGcmToken enqueues the request. On success the StoreInfo
 * inside SaveResponse is posted as a sticky TokenPostSuccess; on failure a plain TokenPostError is
 * posted. SaveResponse and StoreInfo map their fields to JSON keys through Gson SerializedName
 * annotations.
 */
package com.fenverio.apiservice;

import com.google.gson.annotations.SerializedName;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class GcmTokenService {

    public static void sendGcmToken(String gcmToken, String uniqueDeviceId, String appVersionCode,
                                    String version, String deviceType, String deviceVersion, String model, String locale) {
        
        // The eight values are passed by position, in the same order as this method's parameters.
        Api.getService().postGcmToken(gcmToken, uniqueDeviceId, appVersionCode,
                version, deviceType, deviceVersion, model, locale) .enqueue(new RetrofitCallback<SaveResponse>() {
            @Override
            public void onRequestFailure(String code, String message) {
                EventBus.getDefault().post(new TokenPostError(code, message));
            }

            @Override
            public void onSuccess(Call<SaveResponse> call, Response<SaveResponse> response) {
                MyLog.d("GCM Token Service", "*************** GCM Token post response **************");

                StoreInfo storeInfo = response.body().getStoreInfo();
                // Sticky posting keeps the latest TokenPostSuccess on the bus, so a screen that
                // registers after the call finishes still gets the store and minimum supported
                // versions. The error event is not sticky.
                EventBus.getDefault().postSticky(new TokenPostSuccess(storeInfo));
            }
        }); }

    public static class TokenPostError extends ErrorEvent {

        public TokenPostError(String code, String message) {
            super(code, message);
        }
    }

    public static class TokenPostSuccess extends MessageEvent {
        private StoreInfo storeInfo;

        public TokenPostSuccess(StoreInfo storeInfo) {
            this.storeInfo = storeInfo;
        }

        public StoreInfo getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfo storeInfo) {
            this.storeInfo = storeInfo;
        }
    }

    public static class SaveResponse {
        @SerializedName("store_info")
        private StoreInfo storeInfo;

        public StoreInfo getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfo storeInfo) {
            this.storeInfo = storeInfo;
        }
    }

    public static class StoreInfo {

        /**
         * The field names differ from the JSON keys, so only the SerializedName values tie them to
         * the response. "minium_supported_version" is the key as written here, and changing it
         * would leave the field null when parsed.
         */
        @SerializedName("store_app_version")
        String appStoreVersion;
        @SerializedName("minium_supported_version")
        String miniumSupportedVersion;
        @SerializedName("version_name")
        String versionName;

        public String getVersionName() {
            return versionName;
        }

        public String getAppStoreVersion() {
            return appStoreVersion;
        }

        public String getMiniumSupportedVersion() {
            return miniumSupportedVersion;
        }
    }
}
