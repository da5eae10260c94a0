/*
 * Lazily creates one shared wrapper around the article DAO from the application's DAO session. It
 * offers bulk insert-or-replace, delete by article id and status-filtered reads, all sorted by
 * article id, highest first.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.Article;
import com.fenverio.model.ArticleDao;

import java.util.List;

public class ArticleModel {
    private static ArticleModel articleModel;
    private ArticleDao articleDao;

    /**
     * Synchronized so that two threads calling this for the first time cannot build two instances;
     * MyApp's DAO session must already exist by that first call.
     */
    public static synchronized ArticleModel getInstance() {
        if (articleModel == null) {
            articleModel = new ArticleModel(MyApp.getInstance().getDaoSession().getArticleDao());
        }
        return articleModel;
    }

    private ArticleModel(ArticleDao articleDao) {
        this.articleDao = articleDao;
    }

    public void deleteAll() {
        articleDao.deleteAll();
    }

    public void addAll(List<Article> articleList) {
        articleDao.insertOrReplaceInTx(articleList);
    }

    public void deleteArticle(String articleId) {
        articleDao.queryBuilder()
                .where(ArticleDao.Properties.ArticleId.eq(articleId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<Article> getAll() {
        return articleDao.queryBuilder().orderDesc(ArticleDao.Properties.ArticleId).build().list();
    }

    /**
     * The status "3" matches everything: it skips the filter and returns getAll(), so getAll("3")
     * equals getAll(); status must not be null, since equals is called on it.
     */
    public List<Article> getAll(String status) {
        if (status.equals("3")) {
            return getAll();
        } else {
            return articleDao.queryBuilder()
                    .where(ArticleDao.Properties.Status.eq(status))
                    .orderDesc(ArticleDao.Properties.ArticleId)
                    .build().list();
        }
    }
}
