/*
 * Fetches the cartoon list from AppData on an IO thread and delivers the outcome to the attached
 * view on the main thread, hiding progress in both cases.
 */
package com.fenverio.ui.cartoon

import com.fenverio.data.AppData
import com.fenverio.data.model.CartoonResponseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CartoonActivityPresenter(val appData: AppData) : CartoonActivityContact.Presenter {
    override fun start() {
    }

    /**
     * This must be called before getCartoonList, since that method uses the lateinit view.
     */
    override fun setCartoonView(view: CartoonActivityContact.View) {
        this.view = view
        this.view.setPresenter(this)
    }

    lateinit var view: CartoonActivityContact.View

    override fun getCartoonList() {
        view.showProgressBar(true)

        appData.getCartoonList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            view.showProgressBar(false)
            view.onGetCartoonListDataSuccess(true, it, "success")

        }, {
            view.showProgressBar(false)
            // Failures pass an empty model with a false flag and a fixed message.
            view.onGetCartoonListDataSuccess(false, CartoonResponseModel(), "Something went wrong")
        })
    }

}
