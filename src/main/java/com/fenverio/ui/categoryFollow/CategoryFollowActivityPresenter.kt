/*
 * Presenter for a category-follow screen that loads category lists and follows or unfollows a
 * category through AppData's Rx streams, running each request on the io scheduler and handling its
 * result on the Android main thread. setCatFollowView must be called first, because every method
 * except start and getUserAuth reads the lateinit view. Each request shows the progress bar before
 * subscribing and hides it in both the success and the error callback before reporting to the
 * view. Both list loads report through the same view callback.
 */
package com.fenverio.ui.categoryFollow

import android.widget.TextView

import com.fenverio.data.AppData
import com.fenverio.data.model.Category

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryFollowActivityPresenter(val appData: AppData) : CategoryFollowActivityContact.Presenter {

    override fun start() {
    }

    /**
     * Reading this before setCatFollowView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var view: CategoryFollowActivityContact.View

    override fun setCatFollowView(view: CategoryFollowActivityContact.View) {
        this.view = view
        // Hands this presenter back to the view, so each side holds a reference to the other.
        view.setPresenter(this)
    }

    override fun getUserCatListFollowed() {
        view.showProgressBar(true)
        appData.getUserCatListFollowed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    view.showProgressBar(false)
                    view.getUserCatListDataSuccess(true, model.followedcategories, "success")
                }, { error ->
                    view.showProgressBar(false)
                    // On failure the view still gets a list, an empty one, with the flag set to
                    // false.
                    view.getUserCatListDataSuccess(false, arrayListOf(), "error- something went wrong")
                })
    }

    override fun getUserAuth(): String {
        return appData.getCacheAuth()
    }

    override fun setCategoryFollowing(menuItem: Category, tvFollowForYou: TextView, tvFollowingForYou: TextView) {
        view.showProgressBar(true)
        appData.setCategoryFollowing(menuItem.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.showProgressBar(false)
                    // The third argument is true for a follow and false for a removal, so one view
                    // callback serves both actions. The two TextViews are passed through unchanged
                    // for the view to update.
                    view.onSetFollowingDataSuccess(true, response.message, true, menuItem, tvFollowForYou, tvFollowingForYou)
                }, { error ->
                    view.showProgressBar(false)
                    view.onSetFollowingDataSuccess(false, "Something went wrong", true, menuItem, tvFollowForYou, tvFollowingForYou)
                })
    }

    override fun removeCategoryFollowing(menuItem: Category, tvFollowForYou: TextView, tvFollowingForYou: TextView) {
        view.showProgressBar(true)
        appData.removeCategoryFollowing(menuItem.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.showProgressBar(false)
                    view.onSetFollowingDataSuccess(true, response.message, false, menuItem, tvFollowForYou, tvFollowingForYou)
                }, { error ->
                    view.showProgressBar(false)
                    view.onSetFollowingDataSuccess(false, "Something went wrong", false, menuItem, tvFollowForYou, tvFollowingForYou)
                })
    }

    override fun getUserCatList() {
        view.showProgressBar(true)
        appData.getUserCatList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    view.showProgressBar(false)
                    // Passes the model's category list rather than followedcategories.
                    view.getUserCatListDataSuccess(true, model.category, "success")
                }, { error ->
                    view.showProgressBar(false)
                    view.getUserCatListDataSuccess(false, arrayListOf(), "Something went wrong")
                })
    }

}
