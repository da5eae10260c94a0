/*
 * Passes the chooser's requests on to AppData: the index and name reads and writes and the login
 * check go straight through, while getHoroscopeData loads in the background and reports back to
 * the view. setHoroscopeView must run before getHoroscopeData, since view is only set there.
 */
package com.fenverio.ui.horoscope.choose

import com.fenverio.data.AppData
import com.fenverio.data.model.HoroscopeDataResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChooseHoroscopeActivityPresenter (val appData: AppData) :
    ChooseHoroscopeActivityContact.Presenter {
    lateinit var view: ChooseHoroscopeActivityContact.View

    override fun setHoroscopeView(view: ChooseHoroscopeActivityContact.View) {
        this.view = view
        view.setPresenter(this)
    }

    override fun start() {

    }

    override fun isLoggedIn(): Boolean {
        return appData.isLoggedIn()
    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread; either way
     * the progress bar is hidden first, and a failure hands over an empty response with the
     * error's message.
     */
    override fun getHoroscopeData() {
        view.showProgressBar(true)
        appData.getHoroscopeData().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.getHoroscopeDataSuccess(true, it , "success")
            },{
                view.showProgressBar(false)
                view.getHoroscopeDataSuccess(false, HoroscopeDataResponse() , it.localizedMessage)
            })

    }

    override fun setHoroscopeIndex(index: Int) {
        appData.setHoroscopeIndex(index)
    }

    override fun getHoroscopeIndex(): Int {
        return appData.getHoroscopeIndex()
    }

    override fun setHoroscopeIndexName(name : String) {
        appData.setHoroscopeIndexName(name)
    }

}
