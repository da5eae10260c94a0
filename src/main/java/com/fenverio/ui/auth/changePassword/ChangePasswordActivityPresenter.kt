/*
 * Sends the change-password request through AppData and passes progress and the result to the
 * attached View. setLoginActivityView must be called before changePassword, because view is
 * lateinit and changePassword uses it on its first line.
 */
package com.fenverio.ui.auth.changePassword

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.fenverio.base.BasePresenter
import com.fenverio.data.AppData
import com.fenverio.data.model.BaseResponseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import retrofit2.HttpException

class ChangePasswordActivityPresenter(val appData: AppData) :
    ChangePasswordActivityContact.Presenter {

    lateinit var view: ChangePasswordActivityContact.View

    override fun setLoginActivityView(view: ChangePasswordActivityContact.View) {
        this.view = view
        view.setPresenter(this)
    }

    override fun start() {

    }

    /**
     * The request runs on the io scheduler and is observed on the main thread, so View callbacks
     * run on the UI thread. The spinner is hidden on both paths before the result is reported.
     */
    override fun changePassword(oldPass: String, newPass: String) {
        view.showProgressBar(true)
        appData.changePassword(oldPass, newPass)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onChangeSuccess(true, it.message_en)
            }, {
                view.showProgressBar(false)

                when (it) {
                    is HttpException -> {
                        // The HTTP error body is parsed as BaseResponseModel to get the server's
                        // message; if it does not parse, the View receives a null message.
                        val responseBody = it.response()?.errorBody()?.string()
                        val error = try {
                            Gson().fromJson(responseBody, BaseResponseModel::class.java)
                        } catch (e: JsonParseException) {
                            null
                        }
                        view.onChangeSuccess(false, error?.message_en)
                    }
                    is UnknownHostException -> view.onChangeSuccess(false, "No internet connection")
                    else -> view.onChangeSuccess(false, "Something went wrong")
                }
            })
    }

    override fun getUserName(): String? {
        return appData.getCacheUserName()
    }
}
