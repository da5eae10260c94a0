/*
 * Sets the contract for the More screen. The presenter holds a view and gives out the language,
 * cached user details, horoscope and auth values, and a logout action.
 */
package com.fenverio.ui.more

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView

interface MoreFragmentContact {
    interface View :  BaseView<Presenter>{

    }

    interface Presenter : BasePresenter{
        /**
         * The presenter should store the view and register itself with it.
         */
        fun setMoreView(view: View)
        fun getLanguage() : String
        fun setLanguage(lang : String)
        fun getUserName() : String?
        fun getUserEmail() : String?
        fun getUserImage() : String?
        fun logout()
        fun getUserHoroscope() : String?
        fun getUserAuth() : String?
        fun getUserLoginType() : String?
    }
}
