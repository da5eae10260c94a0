/*
 * Contract between the cartoon screen and its presenter. The presenter is given the view and then
 * loads the list. The view receives progress toggles and a result flag together with data and a
 * message.
 */
package com.fenverio.ui.cartoon

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.CartoonResponseModel

interface CartoonActivityContact {
    interface View : BaseView<Presenter> {
        fun onGetCartoonListDataSuccess(isSuccess: Boolean, it: CartoonResponseModel?, message: String)
        fun showProgressBar(isProgress: Boolean)
    }

    interface Presenter : BasePresenter {
        fun setCartoonView(view: CartoonActivityContact.View)
        fun getCartoonList()
    }
}
