/*
 * Implements the shorts presenter by delegating to AppData. Fetches run on the IO scheduler and
 * report to the view on the Android main thread, and the first-scroll flag calls pass straight
 * through.
 */
package com.fenverio.ui.newsReels

import com.fenverio.data.AppData
import com.fenverio.data.model.ShortsResponseModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewsReelsActivityPresenter(val appData: AppData) : NewsReelsActivityContact.Presenter {
    /**
     * Set only by setReelsView, which must be called before getShortsStory.
     */
    private lateinit var view: NewsReelsActivityContact.View

    override fun start() {
        /*NA:- Do nothing*/
    }

    override fun setReelsView(newsReelsActivity: NewsReelsActivityContact.View) {
        this.view = newsReelsActivity
        this.view.setPresenter(this)
    }

    override fun getShortsStory(page: Int, limit: Int) {
        // The spinner is shown only for the first page, because later pages load while the user is
        // already swiping.
        if(page == 0) {
            view.showProgressBar(true)
        }
        else {
            view.showProgressBar(false)
        }
        appData.getShortsStory(page, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.getShortsStorySuccess(true, it,"success")
            }, {
                view.showProgressBar(false)
                view.getShortsStorySuccess(false, ShortsResponseModel(),"Something went wrong")
            })
    }

    override fun getIfFirstShotScroll(): Boolean {
        return appData.getIfFirstShotScroll()
    }

    override fun setIfFirstShotScroll(ifFirstShotScroll: Boolean) {
        appData.setIfFirstShotScroll(ifFirstShotScroll)
    }

    override fun clearIfFirstShotScroll() {
        appData.clearIfFirstShotScroll()
    }
}
