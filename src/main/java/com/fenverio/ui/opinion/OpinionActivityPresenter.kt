/*
 * Implements the opinion presenter by forwarding each request to AppData and relaying the result
 * to the attached view. setOpinionView must run before any request, since every callback reads the
 * lateinit view field and would throw if it were unset. Each stream works on the IO scheduler and
 * delivers on the main thread, where both branches hide the progress bar and then call the view.
 * On error the exception is dropped and the view gets a generic message with an empty model or
 * list. Only the bookmark calls show the progress bar before starting.
 */
package com.fenverio.ui.opinion

import android.widget.TextView
import com.fenverio.data.AppData
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.News
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OpinionActivityPresenter(val appData: AppData) : OpinionActivityContact.Presenter {
    override fun start() {

    }
    lateinit var view: OpinionActivityContact.View

    /**
     * Links both ways: the presenter keeps the view and the view is handed this presenter.
     */
    override fun setOpinionView(view: OpinionActivityContact.View) {
        this.view = view
        this.view.setPresenter(this)
    }

    override fun getCategoryData(slug:String?, page:Int) {

        appData.getCategoryData(slug, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


            .subscribe({
                view.showProgressBar(false)
                view.onGetCategoryDataSuccess(true, it, "success")
            }, {
                view.showProgressBar(false)
                view.onGetCategoryDataSuccess(false, CategoryModel(), "Something went wrong")
            })
    }

    override fun getWritersListData() {
        appData.getWritersListData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


            .subscribe({
                view.showProgressBar(false)
                // A null author list in the response becomes an empty list, so the view always
                // receives a non-null list on success.
                view.onGetWritersListDataSuccess(true, it.authorlist ?: arrayListOf(), "success")
            }, {
                view.showProgressBar(false)
                view.onGetWritersListDataSuccess(false, ArrayList(), "Something went wrong")
            })
    }

    override fun getUserAuthor() {
        // Fetches a different AppData list but reports it through the same writers-list callback,
        // so the view cannot tell the two requests apart by callback.
        appData.getWritersUserListData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


            .subscribe({
                view.showProgressBar(false)
                view.onGetWritersListDataSuccess(true, it.authorlist ?: arrayListOf(), "success")
            }, {
                view.showProgressBar(false)
                view.onGetWritersListDataSuccess(false, ArrayList(), "Something went wrong")
            })
    }

    override fun getUserAuth(): String {
       // Returns synchronously from AppData's cache getter, unlike the stream-based methods.
       return appData.getCacheAuth()
    }

    override fun saveBookmark(newsId: String, date: String, successCallback:((isSaved:Boolean)->Unit)?, news:News) {
        view.showProgressBar(true)
        appData.saveBookmark(newsId, date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                // isFromsave true marks this as a save; the success message is fixed here rather
                // than taken from the response.
                view.onSaveBookmarkNewsSuccess(true,it , "successfully bookmark saved",successCallback, true, news)
            }, {
                view.showProgressBar(false)
                view.onSaveBookmarkNewsSuccess(false,BaseResponseModel() , "Something went wrong",successCallback, true, news)
            })
    }

    override fun removeBookmark(newsId: String, date: String, successCallback:((isRemoved:Boolean)->Unit)?, news: News) {
        view.showProgressBar(true)
        appData.removeBookmark(newsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                // Reuses the save callback with isFromsave false, so the view must branch on that
                // flag to tell removal from saving.
                view.onSaveBookmarkNewsSuccess(true,it , "successfully bookmark removed",successCallback,false, news)
            }, {
                view.showProgressBar(false)
                view.onSaveBookmarkNewsSuccess(false,BaseResponseModel() , "Something went wrong",successCallback,false, news)

        })
    }

    override fun followAuthor(
        authorId: String?,
        author: Author,
        tvFollowForYou: TextView, tvFollowingForYou: TextView
    ) {
        appData.setAuthorFollowing(authorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


            .subscribe({
                view.showProgressBar(false)
                // On success the server's message is passed through, unlike the fixed messages
                // used elsewhere; true marks a follow.
                view.onSetAuthorFollowingDataSuccess(true,it.message, true, author,tvFollowForYou,tvFollowingForYou)
            }, {
                view.showProgressBar(false)
                view.onSetAuthorFollowingDataSuccess(false,"Something went wrong", true, author,tvFollowForYou,tvFollowingForYou)
            })
    }

    override fun unFollowAuthor(
        authorId: String?,
        author: Author,
        tvFollowForYou: TextView, tvFollowingForYou: TextView
    ) {
        appData.removeAuthorFollowing(authorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


            .subscribe({
                view.showProgressBar(false)
                // false marks an unfollow; the TextViews and author go back exactly as received.
                view.onSetAuthorFollowingDataSuccess(true,it.message, false, author,tvFollowForYou,tvFollowingForYou)
            }, {
                view.showProgressBar(false)
                view.onSetAuthorFollowingDataSuccess(false,"Something went wrong", false, author,tvFollowForYou,tvFollowingForYou)
            })
    }
}
