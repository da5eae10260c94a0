/*
 * Declares the contract between the horoscope chooser screen and its presenter: the view gets
 * loading state and a fetched result with success flag and message, the presenter fetches data and
 * keeps the chosen index and name.
 */
package com.fenverio.ui.horoscope.choose

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.HoroscopeDataResponse

interface ChooseHoroscopeActivityContact {

    interface View : BaseView<Presenter> {
        fun showProgressBar(isProgress: Boolean)
        fun getHoroscopeDataSuccess(isSuccess : Boolean, horoscopeDataResponse: HoroscopeDataResponse ,message : String)
    }

    interface Presenter : BasePresenter {
        fun getHoroscopeData()
        fun isLoggedIn(): Boolean
        fun setHoroscopeView(view: View)
        fun getHoroscopeIndex(): Int
        fun setHoroscopeIndex(index: Int)
        fun setHoroscopeIndexName(name: String)
    }
}
