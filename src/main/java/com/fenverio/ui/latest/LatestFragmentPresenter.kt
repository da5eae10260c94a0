package com.fenverio.ui.latest

import com.fenverio.data.AppData
import com.fenverio.data.model.LatestNewsModel
import com.fenverio.data.model.LoginResponseModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LatestFragmentPresenter(val appData: AppData) :
    LatestFragmentContact.Presenter {
    override fun start() { }

    /*
    * initialise lateinit var view
    * basically set view for particular data
    * */
    lateinit var view: LatestFragmentContact.View

    private var latestDataDisposable: Disposable? = null
    /**
     * Also hands this presenter back to the view through setPresenter.
     */
    override fun setProfileFragmentView(view: LatestFragmentContact.View) {
        latestDataDisposable?.dispose()
        this.view = view
        view.setPresenter(this)
    }

    /*
    * presenter method of LatestFragmentContact
    * it return the user data
    * */
    override fun getUserData(): LoginResponseModel {
        return appData.getUserData() ?: LoginResponseModel()
    }

    override fun logOut() {
        appData.logOut()
    }

    /**
     * Cancels a pending latest-news request. Call when the view is destroyed.
     */
    fun detachView() {
        latestDataDisposable?.dispose()
    }

    override fun getLatestData() {
        view.showProgressBar(true)
        // Fetches on the io scheduler and delivers on the main thread, so view calls always run on
        // the UI thread. An earlier request still running is disposed first.
        latestDataDisposable?.dispose()
        latestDataDisposable = appData.getLatestData().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                view.showProgressBar(false)
                view.onGetLatestDataSuccess(true, it, "success")
            }, {
                // The progress bar is hidden on failure too, before reporting isSuccess false with
                // an empty model.
                view.showProgressBar(false)
                view.onGetLatestDataSuccess(false, LatestNewsModel(), "Something went wrong")
            })
    }
}
