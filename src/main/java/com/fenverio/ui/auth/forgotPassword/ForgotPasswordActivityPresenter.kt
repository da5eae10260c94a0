/*
 * Asks AppData to start password recovery for an email address and reports progress and the
 * outcome to the attached View. setForgotPasswordActivityView must run first, because view is
 * lateinit and forgotPassword uses it at once.
 */
package com.fenverio.ui.auth.forgotPassword

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.fenverio.base.BasePresenter
import com.fenverio.data.AppData
import com.fenverio.data.model.BaseResponseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import retrofit2.HttpException

class ForgotPasswordActivityPresenter(val appData: AppData) :
    ForgotPasswordActivityContact.Presenter {

    private lateinit var view: ForgotPasswordActivityContact.View

    override fun setForgotPasswordActivityView(view: ForgotPasswordActivityContact.View) {
        this.view = view
        view.setPresenter(this)
    }

    override fun start() {

    }

    /**
     * The call runs on the io scheduler and is observed on the main thread, and the spinner is
     * hidden before either outcome is reported. On success the View gets a fixed message plus the
     * server's response model.
     */
    override fun forgotPassword(email: String) {
        view.showProgressBar(true)
        appData.forgottenPassword(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onForgotPasswordSuccess(true, "login success ", it)
            }, { throwable ->
                view.showProgressBar(false)

                when (throwable) {
                    is HttpException -> {
                        // The error body is parsed as BaseResponseModel to get the server's
                        // message; a body that does not parse gives a null message. An unreachable
                        // host and any other error each get a fixed text instead.
                        val responseBody = throwable.response()?.errorBody()?.string()
                        val error = try {
                            Gson().fromJson(responseBody, BaseResponseModel::class.java)
                        } catch (e: JsonParseException) {
                            null
                        }
                        view.onForgotPasswordSuccess(false, error?.message_en, BaseResponseModel())
                    }
                    is UnknownHostException -> view.onForgotPasswordSuccess(
                        false,
                        "No internet connection",
                        BaseResponseModel()
                    )
                    else -> view.onForgotPasswordSuccess(
                        false,
                        "Something went wrong",
                        BaseResponseModel()
                    )
                }
            })
    }
}
