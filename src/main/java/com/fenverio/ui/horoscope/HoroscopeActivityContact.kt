/*
 * Declares the horoscope screen contract: the presenter loads horoscope data and reports it
 * through getHoroscopeDataSuccess, and exposes the login state and the stored horoscope index.
 */
package com.fenverio.ui.horoscope

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.HoroscopeDataResponse

interface HoroscopeActivityContact {

    interface View : BaseView<Presenter> {

        fun getHoroscopeDataSuccess(
            isSuccess: Boolean,
            horoscopeDataResponse: HoroscopeDataResponse?,
            message: String
        )

        fun showProgressBar(isProgress: Boolean)
    }


    interface Presenter : BasePresenter {

        fun setHoroscopeView(view: View)

        fun getHoroscopeData()

        fun isLoggedIn(): Boolean

        fun getHoroscopeIndex(): Int
    }
}
