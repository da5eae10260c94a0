package com.fenverio.ui.latest

import android.annotation.SuppressLint

import com.fenverio.data.AppData
import com.fenverio.data.model.LatestNewsModel
import com.fenverio.data.model.LoginResponseModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LatestFragmentPresenter(val appData: AppData) :
    LatestFragmentContact.Presenter {
    override fun start() { }

    /*
    * initialise lateinit var view
    * basically set view for particular data
    * */
    lateinit var view: LatestFragmentContact.View
    /**
     * Also hands this presenter back to the view through setPresenter.
     */
    override fun setProfileFragmentView(view: LatestFragmentContact.View) {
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
     * The Disposable from subscribe is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    override fun getLatestData() {
        view.showProgressBar(true)
        // Fetches on the io scheduler and delivers on the main thread, so view calls always run on
        // the UI thread.
        appData.getLatestData().subscribeOn(Schedulers.io())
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
