/*
 * Shows one author's profile and news list, loaded by an author id taken from the launching
 * Intent. It lets the user follow or unfollow the author, share the profile, and open, share or
 * bookmark listed news. onCreate sets up the toolbar and list header, builds an
 * AuthorDetailActivityController with a click listener, and only then asks the injected presenter
 * for data. The presenter answers through the View callbacks below. userId gates bookmark saving
 * and is re-read on every resume.
 */
package com.fenverio.ui.authorDetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.base.BaseControllerState
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.ActivityAuthorDetailBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.authorDetail.controller.AuthorDetailActivityController
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.utils.loadFromUrl
import com.fenverio.utils.shareLink
import com.fenverio.utils.unbindGlide
import javax.inject.Inject

class AuthorDetailActivity : BaseActivity() , AuthorDetailActivityContact.View {

    /**
     * Built in onCreate before getAuthorDetailData is requested, so the success and error
     * callbacks that call addItems, setState and updateNew find it ready.
     */
    private lateinit var controller: AuthorDetailActivityController
    private lateinit var binding : ActivityAuthorDetailBinding
    @Inject
    lateinit var presenter: AuthorDetailActivityPresenter
    /**
     * An empty string means no logged-in user; saving a bookmark then opens the login dialog
     * instead of calling the presenter.
     */
    private var userId : String = ""
    /**
     * Assigned only when a successful load returns a non-null author, so the follow buttons check
     * isInitialized first and taps before that do nothing.
     */
    private lateinit var author :Author

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The injected presenter must already be set here, or reading the lateinit field throws;
        // registering this view is how results come back.
        presenter.setAuthorDetailView(this)
        
        setSupportActionBar(binding.authorDetailToolBar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.authorDetailToolBar.toolbar.setTitle(getString(R.string.writer))
        binding.authorDetailToolBar.ivProfile.root.visibility = View.GONE
        binding.authorDetailToolBar.abNoti.setImageResource(R.drawable.ic_outline_share_24)
        // Read once here and again in onResume, so a login finished elsewhere is seen when this
        // screen returns.
        userId = presenter.getUserAuth()


        // Styles the list header with the latest label, colours and a down-arrow drawable on its
        // right side.
        binding.layoutHRV.llLatest.setBackgroundColor(ContextCompat.getColor(this,R.color.divider_color))
        binding.layoutHRV.refresh.text = getString(R.string.latest)
        binding.layoutHRV.time.setTextColor(ContextCompat.getColor(this,R.color.primary))
        binding.layoutHRV.refresh.setBackgroundResource(R.drawable.background_g)
        binding.layoutHRV.refresh.setCompoundDrawablesWithIntrinsicBounds(null,null,
            ContextCompat.getDrawable(this,R.drawable.baseline_keyboard_arrow_down_24),null )
        binding.layoutHRV.refresh.setTextColor(ContextCompat.getColor(this,R.color.primary))

        // Only opening a news item, sharing and the two bookmark actions do anything; the other
        // listener callbacks have empty bodies.
        controller = AuthorDetailActivityController(this,
            object : NewsItemClickListener {
                override fun onNewsItemClicked(news: News) {
                    val intent = Intent(this@AuthorDetailActivity, NewDetailsActivity::class.java)
                    // The whole News object travels under the "_news_detail_model" key, so News
                    // must be a type putExtra accepts.
                    intent.putExtra("_news_detail_model", news)
                    startActivity(intent)
                }

                override fun onNewsShareClicked(newsUrl: String) {
                    // An empty URL is ignored rather than shared.
                    if(newsUrl!=""){
                        shareLink(newsUrl,this@AuthorDetailActivity)
                    }
                }

                override fun onLoginClicked() {

                }

                override fun onNewsSaveBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((Boolean) -> Unit)?,
                    news: News
                ) {
                    if(userId!="") {
                        presenter.saveBookmark(newsId,date,successCallback,news)
                    }else{
                        showLoginDialog(getString(R.string.toast_login_to_save))
                    }
                }

                override fun onNewsRemovedBookMarkClicked(
                    newsId: String,
                    date: String,
                    successCallback: ((Boolean) -> Unit)?,
                    news: News
                ) {
                    // Forwarded with the same callback and news object as a save, so the presenter
                    // can report back through onSaveBookmarkNewsSuccess.
                    presenter.removeBookmark(newsId,date,successCallback,news)
                }

                override fun onCategoryFollowClicked(followId : String,tvFollowForYou : TextView,tvFollowingForYou : TextView,menuItem: MenuItemModel){

                }

                override fun onAuthorClicked(authorId: String) {

                }

                override fun onNewsTrendingClicked(news : News){

                }

                override fun onNewsTagClicked(slug: String, name: String, fromFullImage: Boolean) {

                }

                override fun onNewsSeeAllClicked(news: News, slug: String, headingTitle:String) {

                }
            })

        val layoutManager = LinearLayoutManager(this)
        binding.ervAuthorProfile.layoutManager = layoutManager
        binding.ervAuthorProfile.setHasFixedSize(true)
        binding.ervAuthorProfile.setController(controller)
        // The data request starts only after the controller and layout manager are in place.
        presenter.getAuthorDetailData(getAuthorIntentData())
       binding.tvFollow.setOnClickListener {
            if (::author.isInitialized) presenter.setAuthorFollowing(author.id)
        }
        binding.tvFollowing.setOnClickListener {
            if (::author.isInitialized) presenter.removeAuthorFollowing(author.id)
        }
    }
    private fun getAuthorIntentData(): String
    {
        // getStringExtra yields null when the extra is absent, and toString on that null gives the
        // text "null", so the presenter always receives a non-null String.
        return intent.getStringExtra("_AUTHOR_ID").toString()
    }
    override fun setPresenter(presenter: AuthorDetailActivityContact.Presenter) {
    }

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.authorActivitySubComponent().inject(this)

    }

    /**
     * Toggles between VISIBLE and GONE, so the hidden bar takes no layout space.
     */
    override fun showProgressBar(isProgress: Boolean) {
        if(isProgress)
        {
            binding.pbAuthDetail.visibility = View.VISIBLE

        }else{
            binding.pbAuthDetail.visibility = View.GONE

        }
    }

    override fun onGetAuthorDetailDataSuccess(isSuccess: Boolean, author: Author?, message: String?) {
        if(isSuccess){
            // A successful call with a null author leaves the lateinit field unset; the lines
            // below use safe calls so they still run.
            if (author!=null){
                this.author = author
            }
            author?.image?.let { binding.IvAuthorProfile.loadFromUrl(it) }
            binding.tvAuthorName.text = author?.name
            binding.tvAuthorDesc.text = author?.name
            // The label is followed by the author's total_news count; with a null author the count
            // shows as the text "null".
            binding.layoutHRV.time.text = "प्रकाशित लेखहरू | ${author?.total_news}"
           // Only is_followed equal to 1 shows Following; 0, any other value or a null author
           // shows Follow.
           if (author?.is_followed==1){
                binding.tvFollowing.visibility = View.VISIBLE
               binding.tvFollow.visibility = View.GONE
            }else{
                binding.tvFollowing.visibility = View.GONE
               binding.tvFollow.visibility = View.VISIBLE
            }

            // Falls back to an empty list when the author or its newslist is null, so the
            // controller always gets a list.
            controller.addItems(author?.newslist ?: ArrayList())
            controller.setState(BaseControllerState.Success)
            if(binding.ervAuthorProfile!=null) {
                // The adapter is attached after items and state are set, so the list first draws
                // with the loaded data.
                binding.ervAuthorProfile.adapter = controller.adapter
            }
            // The listener is replaced on each successful load and captures that load's author; a
            // null share_url is shared as an empty string.
            binding.authorDetailToolBar.abNoti.setOnClickListener {
                if(author?.name.toString()!=""){
                    shareLink(author?.share_url.let { it ?: "" },this)
                }
            }
        }else{
            // The error body uses the message or an empty string when the message is null.
            controller.setState(BaseControllerState.Error(
                title = "Error",
                body = message ?: "",
                retryListener = {})
            )
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the image request tied to the profile view once the activity is destroyed.
        binding.IvAuthorProfile.unbindGlide()
    }
    /**
     * isFromFollowing selects which button pair to swap: true shows Following, false shows Follow.
     * On failure the buttons stay as they are, but the message is shown as a toast in every case.
     */
    override fun onSetAuthorFollowingDataSuccess(isSuccess: Boolean, message: String?,isFromFollowing:Boolean) {
        if(isFromFollowing){
            if(isSuccess){
                binding.tvFollowing.visibility = View.VISIBLE
                binding.tvFollow.visibility = View.GONE
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

            }
        }else{
            if(isSuccess){
                binding.tvFollowing.visibility = View.GONE
                binding.tvFollow.visibility = View.VISIBLE
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

            }else{
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

            }
        }
    }
    override fun onSaveBookmarkNewsSuccess(
        isSuccess: Boolean,
        baseResponseModel: BaseResponseModel?,
        message: String?,
        successCallback: ((Boolean) -> Unit)?,
        isFromsave: Boolean,
        news: News
    ) {
        // On success, the callback receives isFromsave, and the list item is replaced by a copy
        // with is_bookmark set to 1 for a save or 0 for a removal; for example, a removed item is
        // redrawn with is_bookmark 0.
        if(isSuccess){
            successCallback?.invoke(isFromsave)
            if (isFromsave)
            {
                controller.updateNew(news.copy(is_bookmark = 1))
            }else{
                controller.updateNew(news.copy(is_bookmark = 0))
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * The positive button opens LoginActivity; the negative button only closes the dialog.
     */
    private fun showLoginDialog(message : String){
        val alertDialogBuilder =
            MaterialAlertDialogBuilder(this)

        alertDialogBuilder.setTitle(getString(R.string.you_are_not_loged))
        alertDialogBuilder
            .setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { dialog, id ->
                startActivity(Intent(this, LoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { dialog, id ->
            }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    override fun onResume() {
        super.onResume()
        userId = presenter.getUserAuth()
        // On API 23 and up, the status bar turns white with dark icons; any exception is printed
        // and the screen carries on.
        try {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                window.statusBarColor = getColor(android.R.color.white)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
