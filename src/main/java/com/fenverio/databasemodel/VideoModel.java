/*
 * Singleton access layer over the VideoNews table, with its DAO taken from the app's DaoSession on
 * first use. It stores and clears video rows, lists them by Id, and builds the list of every video
 * except a given one.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.tablemodel.NewsDetailInterface;
import com.fenverio.model.tablemodel.VideoNews;
import com.fenverio.model.tablemodel.VideoNewsDao;

import java.util.ArrayList;
import java.util.List;

public class VideoModel {

    private static VideoModel videoModel;
    private VideoNewsDao videoNewsDao;

    public static synchronized VideoModel getInstance() {
        if (videoModel == null) {
            videoModel = new VideoModel(MyApp.getInstance()
                    .getDaoSession().getVideoNewsDao());
        }

        return videoModel;
    }

    private VideoModel(VideoNewsDao videoNewsDao) {
        this.videoNewsDao = videoNewsDao;
    }

    /**
     * Collects the rows with an Id above the given id, then the rows below it, so the row with
     * that id is left out. Neither query sets an order. With Ids 1 to 5 and id 3, rows 4 and 5
     * come before rows 1 and 2.
     */
    public List<VideoNews> getVideos(Long id) {
        List<VideoNews> ret = new ArrayList<>();
        List<VideoNews> videos = videoNewsDao.queryBuilder()
                .where(VideoNewsDao.Properties.Id.gt(id)).list();
        if (videos!=null && !videos.isEmpty()) {
            ret.addAll(videos);
        }
        videos = videoNewsDao.queryBuilder()
                .where(VideoNewsDao.Properties.Id.lt(id)).list();

        if (videos!=null && !videos.isEmpty()) {
            ret.addAll(videos);
        }
        return ret;
    }

    public void insertAll(List<VideoNews> newsList) {
        // Existing keys are replaced instead of failing, inside one transaction.
        videoNewsDao.insertOrReplaceInTx(newsList);
    }

    public void deleteAll() {
        videoNewsDao.deleteAll();
    }

    public List<VideoNews> getAll() {
        return videoNewsDao.queryBuilder().orderAsc(VideoNewsDao.Properties.Id).build().list();
    }

    public NewsDetailInterface getVideoDetail(Long serverNewsId) {
        // Compares the argument against the local Id column, not a server id column, and returns
        // null when nothing matches.
        return videoNewsDao.queryBuilder().where(VideoNewsDao.Properties.Id.eq(serverNewsId)).unique();
    }
}
