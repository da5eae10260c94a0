/*
 * Drives the login screen. Login and registration each show the view's progress bar, run an
 * AppData call on the IO scheduler, deliver the outcome on the Android main thread, hide the
 * progress bar and report through a single view callback for both success and failure.
 * setLoginActivityView must be called before login or register, because view is lateinit and every
 * path touches it. Failures become a message: an HTTP error body is parsed with Gson for its
 * message_en, an UnknownHostException becomes a no-connection message, and anything else gets a
 * generic one.
 */
package com.fenverio.ui.auth.login

import com.google.gson.Gson
import com.fenverio.data.AppData
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.LoginResponseModel
import com.fenverio.data.model.UserDetails
import com.fenverio.data.model.UserModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import retrofit2.HttpException

class LoginActivityPresenter(val appData: AppData) : LoginActivityContact.Presenter {

    private var disposable: Disposable? = null
    lateinit var view: LoginActivityContact.View

    /**
     * Binds both directions, so the view also holds this presenter.
     */
    override fun setLoginActivityView(view: LoginActivityContact.View) {
        this.view = view
        view.setPresenter(this)
    }

    override fun start() {

    }

    override fun login(userModel: UserModel) {
        view.showProgressBar(true)
        appData.login(userModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showProgressBar(false)
                    view.onLoginSuccess(true, it?.message_en, it)
                }, {
                    view.showProgressBar(false)
                    if (it is HttpException) {
                        // Reading or parsing the error body can throw; any exception yields null,
                        // so the generic message is used instead.
                        val baseResponseModel = try { Gson().fromJson(it.response()?.errorBody()?.string(), BaseResponseModel::class.java) } catch (e: Exception) { null }
                        // On failure the view gets an empty LoginResponseModel rather than null.
                        view.onLoginSuccess(false, baseResponseModel?.message_en ?: "Something went wrong", LoginResponseModel())
                    } else if (it is UnknownHostException)
                        view.onLoginSuccess(false, "No internet connection", LoginResponseModel())
                    else
                        view.onLoginSuccess(false, "Something went wrong", LoginResponseModel())
                })

    }



    override fun register(userId: String?, name: String?, facebookDetails: String, email: String?, type: String, password: String?) {
        view.showProgressBar(true)
        // Nullable arguments are replaced by empty strings before reaching AppData, so a missing
        // userId, name, email or password is sent as "" instead of null.
        appData.register(userId ?: "", name ?: "", facebookDetails, email ?: "", type, password ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showProgressBar(false)
                    // The requested type is echoed back so the view knows which kind of
                    // registration succeeded.
                    view.onRegisterSuccess(true, it?.message_en, it.user_details, type)
                }, {
                    view.showProgressBar(false)
                    if (it is HttpException) {
                        val baseResponseModel = try { Gson().fromJson(it.response()?.errorBody()?.string(), BaseResponseModel::class.java) } catch (e: Exception) { null }
                        // On failure the view gets an empty UserDetails and an empty type instead
                        // of the requested one.
                        view.onRegisterSuccess(false, baseResponseModel?.message_en ?: "Something went wrong", UserDetails(), "")
                    } else if (it is UnknownHostException)
                        view.onRegisterSuccess(false, "No internet connection", UserDetails(), "")
                    else
                        view.onRegisterSuccess(false, "Something went wrong", UserDetails(), "")
                })

    }


    /**
     * Delegates to AppData with no network call or threading.
     */
    override fun getCacheAuth() = appData.getCacheAuth()

}
