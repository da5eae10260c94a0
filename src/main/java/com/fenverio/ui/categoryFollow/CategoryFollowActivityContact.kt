/*
 * Contract between the category follow screen and its presenter. The presenter loads categories
 * and toggles follows, reporting back through View: the list arrives via
 * getUserCatListDataSuccess, and each follow or unfollow result via onSetFollowingDataSuccess,
 * which carries a Category and the two TextViews matching the arguments of setCategoryFollowing
 * and removeCategoryFollowing, so the view can update the tapped row. The activity calls
 * setCatFollowView before any request, since results come back through that view.
 */
package com.fenverio.ui.categoryFollow

import android.widget.TextView

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.Category

interface CategoryFollowActivityContact {

    interface View : BaseView<Presenter> {
        fun getUserCatListDataSuccess(
            isSuccess: Boolean,
            category: ArrayList<Category>,
            message: String,
        )

        fun showProgressBar(isProgress: Boolean)

        fun onSetFollowingDataSuccess(
            isSuccess: Boolean,
            message: String,
            fromFollow: Boolean,
            menuItem: Category,
            tvFollowForYou: TextView,
            tvFollowingForYou: TextView
        )

    }

    interface Presenter : BasePresenter {

        fun getUserCatList()

        fun getUserCatListFollowed()

        fun setCatFollowView(categoryFollowActivityContactView: View)

        fun getUserAuth(): String

        fun setCategoryFollowing(
            category: Category,
            tvFollowForYou: TextView,
            tvFollowingForYou: TextView
        )

        fun removeCategoryFollowing(
            category: Category,
            tvFollowForYou: TextView,
            tvFollowingForYou: TextView
        )
    }
}
