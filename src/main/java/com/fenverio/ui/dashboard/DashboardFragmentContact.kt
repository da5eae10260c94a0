/*
 * Pairs the dashboard screen with its presenter in an MVP contract. The presenter issues requests
 * for home news, bookmarks, author follows and poll answers, and reports each outcome back through
 * a matching View callback that carries a success flag and a message. The presenter must be bound
 * to a view first, and the view receives the presenter through setPresenter. Poll state is written
 * and read back through the cache accessors.
 */
package com.fenverio.ui.dashboard

import android.widget.TextView
import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.ActivePoll
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.HomeModel
import com.fenverio.data.model.LoginResponseModel
import com.fenverio.data.model.News

interface DashboardFragmentContact {

    interface View : BaseView<Presenter> {
        fun showProgressBar(isProgress: Boolean)

        fun onDashBoardNewsSuccess(isSuccess: Boolean, divisionFYData: HomeModel?, message: String)

        /**
         * On success index echoes the answered option; the presenter sends -1 as the index on
         * failure.
         */
        fun getUpdatePollAnswerSuccess(
            isSuccess: Boolean,
            data: ActivePoll?,
            message: String,
            index: Int
        )

        /**
         * isFromFollowing tells a follow from an unfollow; the TextViews and news are the ones
         * passed to followAuthor or unFollowAuthor, handed back unchanged.
         */
        fun onSetAuthorFollowingDataSuccess(
            isSuccess: Boolean,
            message: String,
            isFromFollowing: Boolean,
            author: Author?,
            tvFollowForYou: TextView,
            tvFollowingForYou: TextView,
            news:News?
        )

        /**
         * Shared by save and remove: isFromsave is true only for saves, and successCallback is
         * passed through untouched from the request.
         */
        fun onSaveBookmarkNewsSuccess(
            isSuccess: Boolean,
            baseResponseModel: BaseResponseModel?,
            message: String,
            successCallback: ((Boolean) -> Unit)?,
            isFromsave: Boolean,
            news: News?
        )
    }

    interface Presenter : BasePresenter {
        fun setDashboardFragmentView(view: View)

        fun getUserData(): LoginResponseModel

        fun saveBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)

        fun removeBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)

        fun followAuthor(
            authorId: String?,
            author: Author,
            tvFollowForYou: TextView,
            tvFollowingForYou: TextView,news:News
        )

        fun unFollowAuthor(
            authorId: String?,
            author: Author,
            tvFollowForYou: TextView,
            tvFollowingForYou: TextView,news:News
        )

        fun getDashboardNews()

        fun updatePollAnswer(deviceId: String, deviceSource: String,index:Int)

        fun getCacheAuth(): String
        fun getHomeCacheData(): HomeModel?

        fun clearPollAnswer()

        fun setCachePollAnswerIndex(index: Int)

        fun getCachePollAnswerIndex(): Int

        fun setCachePollQuestionId(pollQuestionId: String)

        fun getCachePollQuestionId(): String
    }
}
