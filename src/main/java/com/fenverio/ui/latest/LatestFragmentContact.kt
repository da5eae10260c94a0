package com.fenverio.ui.latest

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.LatestNewsModel
import com.fenverio.data.model.LoginResponseModel

interface LatestFragmentContact {

    /*
    * create interface for presenter
    * to communication LatestFragmentPresenter to LatestFragment and LatestFragment to LatestFragmentPresenter
    * declare all abstract method in Presenter interface and implement into LatestFragmentPresenter
    * basically view interface can be used to view particular data
    * */

    /*
    * interface for view*/
    interface View : BaseView<Presenter>{
        /**
         * Called for both outcomes; on failure isSuccess is false, the model is an empty
         * LatestNewsModel and message is fixed text.
         */
        fun onGetLatestDataSuccess(isSuccess: Boolean, latestNewsModel: LatestNewsModel?, message: String)
        fun showProgressBar(isProgress: Boolean)
    }

    /*
    * interface for presenter
    * */
    interface Presenter : BasePresenter{

        fun getUserData(): LoginResponseModel
        fun logOut()
        /**
         * Must be called before getLatestData, which uses the view immediately.
         */
        fun setProfileFragmentView(view: View)

        fun getLatestData()
    }

}
