/*
 * Turns view requests into AppData calls that run on the io scheduler, with results handled on the
 * Android main thread. The view must be set through setCategoryView before any request, because
 * every handler reads it. Category and tag loads share one result callback, bookmark save and
 * removal share another told apart by a flag, and follow and unfollow share a third. Failures
 * never propagate: they reach the view as isSuccess false with an empty model or an error text.
 */
package com.fenverio.ui.navCategory

import android.annotation.SuppressLint
import com.fenverio.data.AppData
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.News

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryFragmentPresenter(val appData: AppData) : CategoryFragmentContact.Presenter {

    /**
     * Any request made before setCategoryView throws UninitializedPropertyAccessException when it
     * touches this property.
     */
    lateinit var view: CategoryFragmentContact.View

    @SuppressLint("CheckResult")
    override fun getCategoryData(slug: String?, page: Int) {
        // The progress bar is shown before the request and hidden in both the success and the
        // error branch.
        view.showProgressBar(true)
        appData.getCategoryData(slug, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onGetCategoryDataSuccess(true, it, "success", -1)
            },

                {
                    view.showProgressBar(false)
                    // On failure the view gets a new empty CategoryModel rather than null, and the
                    // same code -1 as on success, so isSuccess is the only marker of the outcome.
                    view.onGetCategoryDataSuccess(false, CategoryModel(), "Something went wrong", -1)
                })
    }

    @SuppressLint("CheckResult")
    override fun getTagData(tagId: String, pageNext: Int) {
        view.showProgressBar(true)
        // The result goes to the same callback as getCategoryData, so the view cannot tell from
        // the call alone whether a tag or a category page arrived.
        appData.getTagData(tagId, pageNext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                       view.showProgressBar(false)
                        view.onGetCategoryDataSuccess(true, it, "success", -1)

            },

                {
                     view.showProgressBar(false)
                    view.onGetCategoryDataSuccess(false, CategoryModel(), "Something went wrong", -1)
                })
    }

    @SuppressLint("CheckResult")
    override fun saveBookmark(newsId: String, date: String,successCallback: ((Boolean) -> Unit)?, news: News) {
        view.showProgressBar(true)
        // The successCallback and news are not used here, only passed through so the view can act
        // on the item that was tapped.
        appData.saveBookmark(newsId, date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                        view.showProgressBar(false)
                        view.onSaveBookmarkNewsSuccess(
                            true,
                            it,
                            "successfully bookmark saved",successCallback, true, news
                        )

                },

                {
                    view.showProgressBar(false)
                    // The true flag marks this as a save on both outcomes, matching the success
                    // branch.
                    view.onSaveBookmarkNewsSuccess(false, BaseResponseModel(), "Something went wrong",successCallback,true, news)
                })
    }

    @SuppressLint("CheckResult")
    override fun removeBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News) {
        view.showProgressBar(true)
        // Only newsId is passed to AppData for the removal.
        appData.removeBookmark(newsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                        view.showProgressBar(false)
                        // The false flag tells the view this result belongs to a removal.
                        view.onSaveBookmarkNewsSuccess(
                            true, it,
                            "successfully bookmark removed",
                            successCallback,false,news
                        )

            },

                {
                    view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccess(false, BaseResponseModel(), "Something went wrong",successCallback,false, news)
                })
    }

    @SuppressLint("CheckResult")
    override fun followCategory(categoryId: String?){
        // Unlike the loads and bookmark calls, no progress bar is shown first, yet both branches
        // still call showProgressBar(false).
        appData.setCategoryFollowing(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                // The view receives the message carried in the server response, and true marks a
                // follow.
                view.onSetFollowingDataSuccess(true,
                    it.message,true)

            }, {
                view.showProgressBar(false)
                // If the error has no localized message, the view gets a fixed error text.
                view.onSetFollowingDataSuccess(false, it.localizedMessage ?: "Something went wrong", true)
            })
    }

    @SuppressLint("CheckResult")
    override fun unFollowCategory(categoryId: String?){
        appData.removeCategoryFollowing(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                // The false flag marks an unfollow; errors fall back to the same fixed text as
                // followCategory.
                view.onSetFollowingDataSuccess(true,
                    it.message,false)

            }, {
                view.showProgressBar(false)
                view.onSetFollowingDataSuccess(false, it.localizedMessage ?: "Something went wrong", false)
            })
    }

    override fun setCategoryView(view: CategoryFragmentContact.View) {
        this.view = view
        // The view gets a back reference to this presenter, so both sides hold each other after
        // this call.
        this.view.setPresenter(this)
    }

    override fun getCacheAuth(): String? {
// Passes straight through to AppData.
return appData.getCacheAuth()
    }


    /**
     * No setup is needed here, so start does nothing.
     */
    override fun start() {

    }

}
