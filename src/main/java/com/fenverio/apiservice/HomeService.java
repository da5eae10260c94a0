/*
 * Fetches the home feed, caches it in the local database and reports through EventBus that it
 * arrived or failed. getHome enqueues the request. On success a new thread runs
 * saveHomeNewsToDataBase, records timing values in PrefUtility and then posts a HomeMessageEvent.
 * On failure a HomeErrorEvent is posted instead. saveHomeNewsToDataBase replaces the cached
 * bookmark ids and home news with the response's contents, tagging each news item with the id of
 * the category row it belongs to.
 */
package com.fenverio.apiservice;

import com.google.gson.annotations.SerializedName;
import com.fenverio.CategoryConstants;
import com.fenverio.MyLog;
import com.fenverio.PrefUtility;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.CategoryModel;
import com.fenverio.databasemodel.HomeNewsModel;
import com.fenverio.model.Category;
import com.fenverio.model.Section;
import com.fenverio.model.tablemodel.BookmarkNews;
import com.fenverio.model.tablemodel.HomeNews;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class HomeService {
    public static void getHome() {
        // Created before the request so the worker thread can fill it in. If the body is null it
        // is still posted, with a null date and native ads off.
        final HomeMessageEvent homeMessageEvent = new HomeMessageEvent();

        Api.getService()
                .getHome()
                .enqueue(new RetrofitCallback<HomeResponse>() {
                    @Override
                    public void onRequestFailure(String title, String message) {
                        EventBus.getDefault().post(new HomeErrorEvent(title, message));
                    }

                    @Override
                    public void onSuccess(Call<HomeResponse> call, final Response<HomeResponse> response) {

                        // The database writes and preference updates run on their own thread
                        // rather than in the callback. The event is posted from that thread only
                        // after saveHomeNewsToDataBase has returned.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                MyLog.d("Home Service", "*************** Main News Response**************");

                                saveHomeNewsToDataBase(response.body());
                                if (response.body() != null) {
                                    homeMessageEvent.setNepaliDate(response.body().getTodayCalenderDetail());
                                    homeMessageEvent.setDisplayNativeAds(response.body().displayNativeAds);
                                }

                                // On every successful response, including one with a null body,
                                // the request time is stored after the save and the notification
                                // time is reset to -1.
                                PrefUtility.getInstance().saveLastHomeRequestTime(System.currentTimeMillis());
                                PrefUtility.getInstance().saveLastNotificationShownTime(-1L);

                                EventBus.getDefault().post(homeMessageEvent);
                            }
                        }).start();


                    }
                });
    }

    /**
     * Replaces the cached home data with one response; a null response returns without touching
     * the database. Main news take the id of the home-news category, found or created. Each
     * section gets a newly inserted category row, and its news take that row's id. The table is
     * cleared before the combined list is inserted.
     */
    public static void saveHomeNewsToDataBase(HomeResponse homeResponse) {

        if (homeResponse == null) {
            return;
        }
        List<HomeNews> homeNewsTable = new ArrayList<>();


        List<HomeNews> otherNews = homeResponse.getMainNews();
        CategoryModel categoryDatabase = CategoryModel.getInstance();
        BookmarkModel bookmarkDatabase = BookmarkModel.getInstance();
        Long categoryId;
        // Get-or-create: reuse the id of an existing home/home-news category, otherwise insert one
        // and use the id that insert returns.
        Category category = categoryDatabase.getCategory(CategoryConstants.MAIN_CATEGORY_HOME, CategoryConstants.SUB_CATEGORY_HOME_NEWS);
        if (category == null) {
            Category homeCategory = new Category();
            homeCategory.setMainCategory(CategoryConstants.MAIN_CATEGORY_HOME);
            homeCategory.setSubCategory(CategoryConstants.SUB_CATEGORY_HOME_NEWS);
            categoryId = categoryDatabase.insert(homeCategory);
        } else {
            categoryId = category.getId();
        }
        for (HomeNews homeNews : otherNews) {
            homeNews.setCategoryId(categoryId);
            homeNewsTable.add(homeNews);
        }


        List<BookmarkNews> bookmarkedNews = new ArrayList<>();
        // Each saved server news id becomes a row marked bookmarked with only its server id set;
        // for example, ids [12, 40] give two rows.
        for (int i = 0; i < homeResponse.getUserSavedNews().size(); i++) {
            BookmarkNews bookmarkNews = new BookmarkNews();
            bookmarkNews.setBookmarked(true);
            bookmarkNews.setServerNewsId(homeResponse.getUserSavedNews().get(i));
            bookmarkedNews.add(bookmarkNews);
        }

        // Runs before insertAll, so whatever it removes cannot include the rows just built above.
        bookmarkDatabase.deleteIdsOnlyRow();
        bookmarkDatabase.insertAll(bookmarkedNews);


        List<Section> sections = homeResponse.getSections();
        List<HomeNews> allNews = new ArrayList<>();
        // For each section a category row is inserted whose sub-category is the trimmed section
        // name and which carries the section permalink. Unlike the home category, there is no
        // lookup first: insert runs on every pass.
        for (Section section : sections) {

            Category sectionCategory = new Category();
            sectionCategory.setMainCategory(CategoryConstants.MAIN_CATEGORY_HOME);
            sectionCategory.setSubCategory(section.getName().trim());
            sectionCategory.setPermaLink(section.getPermaLink());

            Long subCategoryId = categoryDatabase.insert(sectionCategory);
            for (HomeNews homeNews : section.getNewsData()) {
                homeNews.setCategoryId(subCategoryId);
                allNews.add(homeNews);
            }
        }


        // Section news are appended after the main news, so the combined list keeps main news
        // first.
        homeNewsTable.addAll(allNews);


        HomeNewsModel homeNewsDatabase = HomeNewsModel.getInstance();
        // deleteAll runs before insertAll, so after this call the table holds only this response's
        // news.
        homeNewsDatabase.deleteAll();
        homeNewsDatabase.insertAll(homeNewsTable);
    }

    public static class HomeErrorEvent extends ErrorEvent {
        public HomeErrorEvent(String title, String message) {
            super(title, message);
        }
    }


    /**
     * Both fields keep their defaults (null and false) when the response body was null.
     */
    public static class HomeMessageEvent extends MessageEvent {
        private String nepaliDate;
        private boolean displayNativeAds;

        public String getNepaliDate() {
            return nepaliDate;
        }

        public void setNepaliDate(String nepaliDate) {
            this.nepaliDate = nepaliDate;
        }

        public boolean isDisplayNativeAds() {
            return displayNativeAds;
        }

        public void setDisplayNativeAds(boolean displayNativeAds) {
            this.displayNativeAds = displayNativeAds;
        }
    }

    public static class HomeResponse {
        @SerializedName("main_news")
        List<HomeNews> mainNews;
        @SerializedName("todays_calender_detail")
        String todayCalenderDetail;
        @SerializedName("user_saved_news")
        List<Long> userSavedNews;
        @SerializedName("display_native_ads")
        private boolean displayNativeAds;
        List<Section> sections;

        public HomeResponse(List<HomeNews> mainNews, List<Section> sections, List<Long> userSavedNews) {
            this.mainNews = mainNews;
            this.userSavedNews = userSavedNews;
            this.sections = sections;
        }

        List<Long> getUserSavedNews() {
            return userSavedNews;
        }

        String getTodayCalenderDetail() {
            return todayCalenderDetail;
        }

        List<HomeNews> getMainNews() {
            return mainNews;
        }

        List<Section> getSections() {
            return sections;
        }

    }

}
