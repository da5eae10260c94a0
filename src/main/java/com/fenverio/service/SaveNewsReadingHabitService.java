/*
 * Stores read news items locally, each with a share count, and uploads them in a batch once at
 * least five are stored. onHandleIntent fetches share counts one blocking call at a time, inserts
 * the readings into ReadingModel, then builds a request from every stored reading and posts it.
 * The returned clusters are saved on the user, and the local store is cleared only after that
 * succeeds. onCreate moves the service to the foreground with a notification on its own channel.
 * The nested classes are the JSON shapes for the share count, the request and the response.
 */
package com.fenverio.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.fenverio.Constants;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.apiservice.Api;
import com.fenverio.databasemodel.ReadingModel;
import com.fenverio.model.ReadingAI;
import com.fenverio.user.User;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This service saves NewsReadingHabit and gets Clusters from the API
 */
public class SaveNewsReadingHabitService extends IntentService {

    /**
     * The name only labels the IntentService worker thread.
     */
    public SaveNewsReadingHabitService() {
        super("NewsReadingHabit");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The system may deliver a null intent when it restarts the service.
        if (intent == null) {
            return;
        }

        ArrayList<ReadingAI> newsIds = intent.getParcelableArrayListExtra("newsIds");
        ReadingModel readingModel = ReadingModel.getInstance();

        if (newsIds != null) {
            // One blocking request per item. If a fetch fails, that item keeps the share count it
            // arrived with and is still stored.
            for (int i = 0; i < newsIds.size(); i++) {
                ReadingAI readingAI = newsIds.get(i);
                //get share count
                String newsUrl = Utility.makeShareUrl(readingAI.getCatSlug(), readingAI.getNewsDate(), readingAI.getPermalink());
                // The share URL is appended directly to the endpoint constant to form the request
                // URL.
                String urlWithNewsId = Constants.URL_GET_SHARE_COUNT + newsUrl;
                Call<ShareCount> serviceShareCount = Api.getService().getShareCount(urlWithNewsId);
                try {
                    Response<ShareCount> shareCountResponse = serviceShareCount.execute();
                    if (shareCountResponse != null && shareCountResponse.body() != null) {
                        readingAI.setShareCount(shareCountResponse.body().getCount());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Inserted after the loop, so the stored rows include the share counts just fetched.
            readingModel.insert(newsIds);
        }

        // only post once at least 5 readings are stored
        List<ReadingAI> all = readingModel.getAll();
        // For example, with 3 stored readings it returns and they wait for later intents; with 5
        // or more, every stored reading goes out in one batch.
        if (all != null && all.size() < 5) {
            return;
        }


        SaveNewsReadingHabitRequestData requestData = new SaveNewsReadingHabitRequestData();

        String userType = "";
        if (User.getUser().isLoggedIn()) {
            // Only Facebook users get a type label; other logged-in users and guests send an empty
            // string.
            userType = User.getUser().getUserType() == User.USER_FACEBOOK ? "facebook" : "";
            requestData.user_id = User.getUser().getId();
        } else {
            requestData.user_id = "";
        }

        // The device id lets the backend link readings to a device when user_id is empty.
        requestData.temp_user_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        List<Data> dataList = new ArrayList<>();
        if (all != null) {
            for (int i = 0; i < all.size(); i++) {
                ReadingAI readingAI = all.get(i);
                Data data = new Data();
                // Null clusters become empty strings, so every entry sends a value.
                data.news_cluster = readingAI.getNewsCluster() == null ? "" : readingAI.getNewsCluster();
                data.news_id = readingAI.getNewsId().toString();
                data.share_count = readingAI.getShareCount();
                data.user_type = userType;
                // Read time in epoch milliseconds becomes UTC text; for example, 0 becomes
                // "1970-01-01 00:00:00".
                data.time = getTime(readingAI.getReadTime());
                dataList.add(data);
            }
        }

        requestData.data = dataList;
        // Synchronous POST to the reading-habit URL held in Constants.
        Call<NewsReadingResponse> serviceSaveNewsReadingHabit = Api.getService().postReadingHabit(Constants.URL_POST_READING_HABIT, requestData);

        try {
            Response<NewsReadingResponse> newsReadingResponseResponse = serviceSaveNewsReadingHabit.execute();
            NewsReadingResponse newsReadingResponse = newsReadingResponseResponse.body();
            // If anything here throws, including a reply without a body, the delete below is
            // skipped and the readings stay stored for the next attempt.
            User.getUser().saveNewsCluster(newsReadingResponse.clusters);
            //delete the posted items
            readingModel.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "";
        /**************** Notification code for targeted Api26 ***************/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only on API 26 and up; on older versions NotificationCompat ignores
            // the empty channel id.
            channelId = createNotificationChannel(notificationManager);
        }


        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build();

        // Id 1 keeps this notification separate from the one TwentyFourHourService posts with id
        // 2.
        startForeground(1, notification);

    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(NotificationManager notificationManager) {
        String channelId = "NewsReadingHabit";
        String channelName = "Foreground_Service";
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH);
        // The channel is built at high importance and then set to IMPORTANCE_NONE before it is
        // registered, so it is registered with IMPORTANCE_NONE.
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(notificationChannel);
        return channelId;
    }

    private String getTime(long time) {
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * JSON shape of the share-count reply; count stays a string and is copied unchanged into
     * share_count.
     */
    public static class ShareCount {
        String count;

        public String getCount() {
            return count;
        }
    }

    /**
     * Request body; the field names serve as the JSON keys.
     */
    public static class SaveNewsReadingHabitRequestData {
        String user_id;
        String temp_user_id;
        List<Data> data;
    }

    /**
     * One entry per stored reading, filled in by onHandleIntent.
     */
    static class Data {
        private String news_cluster;
        private String news_id;
        private String share_count;
        private String time;
        private String user_type;

        public String getNews_cluster() {
            return news_cluster;
        }

        public void setNews_cluster(String news_cluster) {
            this.news_cluster = news_cluster;
        }

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getShare_count() {
            return share_count;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }

    /**
     * Clusters arrive as a single string and are passed to User unchanged.
     */
    public static class NewsReadingResponse {
        String clusters;
    }
}
