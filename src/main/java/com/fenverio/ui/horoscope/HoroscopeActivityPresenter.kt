/*
 * Loads horoscope data from AppData on an IO thread and reports it to the view on the main thread,
 * wrapping both outcomes in progress updates; the login check and stored index pass straight
 * through to AppData.
 */
package com.fenverio.ui.horoscope

import com.fenverio.data.AppData
import com.fenverio.data.model.HoroscopeDataResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HoroscopeActivityPresenter(val appData: AppData) :
    HoroscopeActivityContact.Presenter {

    /**
     * Set through setHoroscopeView; getHoroscopeData uses it, so it must be set first.
     */
    lateinit var view: HoroscopeActivityContact.View

    override fun setHoroscopeView(view: HoroscopeActivityContact.View) {
        this.view = view
        this.view.setPresenter(this)
    }

    override fun isLoggedIn(): Boolean {
        return appData.isLoggedIn()
    }

    override fun getHoroscopeIndex(): Int {
        return appData.getHoroscopeIndex()
    }

    override fun getHoroscopeData() {

        view.showProgressBar(true)

        appData.getHoroscopeData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                view.showProgressBar(false)

                view.getHoroscopeDataSuccess(true, it, "success")

            }, {
                view.showProgressBar(false)
                // Failure sends an empty response with isSuccess false and a fixed message.
                view.getHoroscopeDataSuccess(false, HoroscopeDataResponse(), "Something went wrong")
            })

    }

    override fun start() {

    }
}
