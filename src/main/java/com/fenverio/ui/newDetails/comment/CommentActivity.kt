/*
 * Shows the comments for one news item, lets a signed-in user post one after a reCAPTCHA check,
 * and removes a comment after a swipe. onCreate links the injected presenter to this view, reads
 * the news id from the intent and the user details from the presenter, then asks for the list; the
 * presenter answers through the View callbacks below. The adaptor exists only once the list has
 * loaded, and posting and deleting both change it in place instead of reloading the list.
 */
package com.fenverio.ui.newDetails.comment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.Gson
import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.data.model.CommentResponseModel
import com.fenverio.databinding.ActivityCommentBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.common.SwipeToDeleteCallback
import com.fenverio.ui.newDetails.comment.adaptor.CommentActivityAdaptor
import com.fenverio.ui.newDetails.comment.adaptor.CommentUserListener
import com.fenverio.utils.Utils
import com.fenverio.utils.extractInitials
import com.fenverio.utils.loadFromUrl
import javax.inject.Inject

class CommentActivity : BaseActivity(), CommentActivityContact.View, CommentUserListener {
    @Inject
    lateinit var presenter: CommentActivityPresenter
    private lateinit var binding: ActivityCommentBinding
    /**
     * Assigned only in onGetCommentListSuccess, so a post that succeeds before the list arrives
     * has to check it first.
     */
    private lateinit var commentActivityAdaptor: CommentActivityAdaptor
    private lateinit var userid: String
    private lateinit var userName: String
    private lateinit var userEmail: String
    private lateinit var userProfile: String
    private var newsDate: String? = null
    private lateinit var newsId: String

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.commentActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before getCommentList further down so the presenter's reply has a view to
        // call.
        presenter.setCommentView(this)
        setSupportActionBar(binding.toolbarComment.toolbarCat)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarComment.toolbarCat.title = "Comment"
        newsId = newsIdExtra
        Log.d("NewsZId", newsId)
        newsDate = newsDateExtra
        userid = presenter.userId
        userName = presenter.userName
        userEmail = presenter.userEmail
        userProfile = presenter.userProfile
        // An empty profile URL falls back to a text avatar made from the initials of the user's
        // name.
        if (userProfile != "") {
            binding.civProfileNoImage.visibility = View.GONE
            binding.civProfile.visibility = View.VISIBLE
            loadFromUrl(binding.civProfile, userProfile)
        } else {
            binding.civProfileNoImage.visibility = View.VISIBLE
            binding.civProfile.visibility = View.GONE
            binding.civProfileNoImage.text = extractInitials(userName)
        }
        // An empty user id hides the input row, so only a user known to the presenter can post.
        if (userid != "") {
            binding.chatLayout.visibility = View.VISIBLE
        } else {
            binding.chatLayout.visibility = View.GONE
        }
        val layout = binding.header.llLatest
        layout.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.divider_color
            )
        )
        binding.header.refresh.text = getString(R.string.latest)
        binding.header.time.setTextColor(ContextCompat.getColor(this, R.color.primary))
        binding.header.refresh.setBackgroundResource(R.drawable.background_g)
        binding.header.refresh.setTextColor(
            ContextCompat.getColor(
                this, R.color.primary
            )
        )
        presenter.getCommentList(newsId)
        binding.btnSendComment.setOnClickListener {
            Utils.hideKeyboard(binding.btnSendComment)
            sendComment()
        }
    }

    /**
     * getStringExtra gives null when the extra is absent, and Kotlin's toString on null gives the
     * text "null", so newsId is never null.
     */
    private val newsIdExtra: String
        get() = intent.getStringExtra("_NEWS_ID").toString()

    private val newsDateExtra: String
        get() = intent.getStringExtra("_NEWS_DATE").toString()

    override fun setPresenter(presenter: CommentActivityContact.Presenter) {

    }

    private fun sendComment() {
        // Each send first asks SafetyNet for a reCAPTCHA token; the listeners are bound to this
        // activity, so they are dropped once it stops.
        SafetyNet.getClient(this).verifyWithRecaptcha(getString(R.string.capcha_site_key))
            .addOnSuccessListener(this, OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> { response ->
                val userResponseToken = response.tokenResult
                // Only a non-empty token leads to a post; the comment text is read here, when
                // verification returns, not at the tap.
                if (userResponseToken != null && userResponseToken.isNotEmpty()) {
                    val commentValue = binding.etComment.text.toString()
                    presenter.postComment(
                        userid,
                        userName,
                        userEmail,
                        commentValue,
                        newsId,
                        "Just Now",
                        userResponseToken
                    )
                } else Toast.makeText(this, "Failed to post comment", Toast.LENGTH_SHORT).show()
            })
            .addOnFailureListener(this) { e ->
                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            }
    }

    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) binding.pbComment.visibility = View.VISIBLE else binding.pbComment.visibility =
            View.GONE
    }

    override fun onPostCommentSuccess(isSuccess: Boolean, message: String, isFromDelete: Boolean) {
        if (isSuccess) {
            val comment = binding.etComment.text.toString()
            // The local insert uses the field's text at reply time and runs only if the list
            // adaptor exists; the time label is a fixed text, not one from the server.
            if (::commentActivityAdaptor.isInitialized) commentActivityAdaptor.addComment(comment, userName, "Just now", userProfile)
            // Scrolls to the first row, then clears the input for the next comment.
            binding.rvComment.scrollToPosition(0)
            binding.etComment.setText("")
        }
        // The toast shows the presenter's message whether or not the post succeeded.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onGetCommentListSuccess(
        isSuccess: Boolean, message: String, commentResponseModelList: CommentResponseModel
    ) {
        if (isSuccess) {
            val gson = Gson()
            val data = gson.toJson(commentResponseModelList)
            Log.d("Comment Data ", data)
            // The header shows the count as text, so a list of 3 gives "3 Comments".
            binding.header.time.text = commentResponseModelList.size.toString() + " Comments"
            commentActivityAdaptor = CommentActivityAdaptor(
                commentResponseModelList, this@CommentActivity
            )
            binding.rvComment.adapter = commentActivityAdaptor
            // Swipes on rows go to SwipeToDeleteCallback along with the adaptor and the current
            // user's id.
            val swipeToDeleteCallback: ItemTouchHelper.Callback = SwipeToDeleteCallback(
                commentActivityAdaptor, userid
            )
            val itemTouchhelper = ItemTouchHelper(swipeToDeleteCallback)
            itemTouchhelper.attachToRecyclerView(binding.rvComment)
        }
    }

    override fun onDeleteUserCommentSuccess(isSuccess: Boolean, message: String, position: Int) {
        if (isSuccess) {
            // position is the one the presenter reports back, first passed in through
            // onDeleteUserComment.
            commentActivityAdaptor.remove(position)
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reached through CommentUserListener, which the adaptor gets as this activity; the row is
     * removed only after the presenter reports success.
     */
    override fun onDeleteUserComment(id: String, position: Int) {
        presenter.deleteUserComment(id, position)
    }
}
