/*
 * Connects a tag or category screen to AppData. The category, tag and bookmark requests first show
 * the view's progress bar. Every AppData call runs on the RxJava io scheduler and reports back on
 * the Android main thread through a view callback. A success passes the response on, and any error
 * becomes an empty model plus a fixed message, so the view never receives the throwable.
 * setCategoryView must run before any method except getCacheAuth and start, since all the others
 * read the lateinit view.
 */
package com.fenverio.ui.tag

import com.fenverio.data.AppData
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.News

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class TagActivityPresenter(val appData: AppData) : TagActivityContact.Presenter {
    /**
     * Every request and consumer reads this field, so touching it before setCategoryView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: TagActivityContact.View
    override fun setCategoryView(view: TagActivityContact.View) {
        this.view = view
        // Hands this presenter back to the view, so one call links both sides.
        this.view.setPresenter(this)
    }

    override fun getCategoryData(slug: String, page: Int) {
        view.showProgressBar(true)
        // subscribeOn moves the AppData work onto the io pool, and observeOn brings both consumers
        // back to the main thread, so the view is only touched there.
        appData.getCategoryData(slug,page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                view.showProgressBar(false)
                view.onGetCategoryDataSuccess(true, it, "success")
            }, Consumer {
                view.showProgressBar(false)
                view.onGetCategoryDataSuccess(
                    false,
                    CategoryModel(),
                    "Something went wrong"
                )
            })
    }


    override fun getTagData(tagId: String, pageNext: Int) {
        view.showProgressBar(true)
        // Tag results come back through the same onGetCategoryDataSuccess callback as category
        // results, so the callback alone does not say which request produced the model.
        appData.getTagData(tagId,pageNext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                view.showProgressBar(false)
                view.onGetCategoryDataSuccess(true, it, "success")
            }, Consumer {
                view.showProgressBar(false)
                view.onGetCategoryDataSuccess(
                    false,
                    CategoryModel(),
                    "Something went wrong"
                )
            })
    }

    override fun getCacheAuth(): String = appData.getCacheAuth()

    override fun saveBookmark(
        newsId: String,
        date: String,
        successCallback: ((Boolean) -> Unit)?,
        news: News
    ) {
        view.showProgressBar(true)
        appData.saveBookmark(newsId, date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                view.showProgressBar(false)
                // The true after the callback marks a save, and removeBookmark sends false to the
                // same view method; that flag is what lets the view tell the two apart.
                view.onSaveBookmarkNewsSuccess(
                    true,
                    it,
                    "successfully bookmark saved",
                    successCallback,
                    true, news
                )
            }, Consumer {
                view.showProgressBar(false)
                // The error path still passes successCallback and news through, so the view
                // decides whether to call the callback.
                view.onSaveBookmarkNewsSuccess(
                    false,
                    BaseResponseModel(),
                    "Something went wrong",
                    successCallback,
                    true, news
                )
            })
    }

    override fun removeBookmark(
        newsId: String,
        date: String,
        successCallback: ((Boolean) -> Unit)?,
        news: News
    ) {
        view.showProgressBar(true)
        appData.removeBookmark(newsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                view.showProgressBar(false)
                view.onSaveBookmarkNewsSuccess(
                    true,
                    it,
                    "successfully bookmark removed",
                    successCallback,
                    false,
                    news
                )
            }, Consumer {
                view.showProgressBar(false)
                view.onSaveBookmarkNewsSuccess(
                    false,
                    BaseResponseModel(),
                    "Something went wrong",
                    successCallback,
                    false,
                    news
                )
            })
    }

    override fun followCategory(categoryId: String) {
        // On success the server's message is forwarded, and on error a fixed one is sent; the
        // trailing true marks a follow, while unFollowCategory passes false.
        appData.setCategoryFollowing(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                view.showProgressBar(false)
                view.onSetFollowingDataSuccess(
                    true,
                    it.message, true
                )
            }, Consumer {
                view.showProgressBar(false)
                view.onSetFollowingDataSuccess(
                    false,
                    "Something went wrong",
                    true
                )
            })
    }

    override fun unFollowCategory(categoryId: String) {
        appData.removeCategoryFollowing(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                view.showProgressBar(false)
                view.onSetFollowingDataSuccess(
                    true,
                    it.message, false
                )
            }, Consumer {
                view.showProgressBar(false)
                view.onSetFollowingDataSuccess(
                    false,
                    "Something went wrong",
                    false
                )
            })
    }


    /**
     * Nothing is loaded here, so data arrives only when one of the request methods is called.
     */
    override fun start() {
    }
}
