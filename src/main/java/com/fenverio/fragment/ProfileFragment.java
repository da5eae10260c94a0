/*
 * Shows the signed-in user's profile: picture, name, description, email, join and last-login text,
 * counts, social links, and a menu for editing the profile, changing the password and logging out.
 * Signed-out users see an empty-state child fragment with a login button instead. Data passes
 * through fetchData twice: first from the locally cached user JSON, using the User singleton for
 * identity fields, then again after ProfileService posts its success event, when the record's
 * details are copied into the User singleton. EventBus registration spans onViewCreated to
 * onDestroyView. The language mode, read once per view, picks English or Nepali labels, menus and
 * number formatting.
 */
package com.fenverio.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenverio.ArticleActivity;
import com.fenverio.BookmarkActivity;
import com.fenverio.Constants;
import com.fenverio.ui.auth.changePassword.ChangePasswordActivity;
import com.fenverio.DateUtility;
import com.fenverio.EditProfileActivity;
import com.fenverio.FeedbackActivity;
import com.fenverio.LoginActivity;
import com.fenverio.ui.main.MainActivity;
import com.fenverio.MiscType;
import com.fenverio.MyLog;
import com.fenverio.R;
import com.fenverio.UserCommentListActivity;
import com.fenverio.Utility;
import com.fenverio.apiservice.LogoutService;
import com.fenverio.apiservice.ProfileService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.customview.GraphView;
import com.fenverio.customview.NormalTabLayout;
import com.fenverio.databasemodel.MiscModel;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.model.LoggedUser;
import com.fenverio.model.Misc;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;

import java.net.URI;
import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for four callbacks: the empty-state login button, the logout bottom
 * sheet's buttons, popup menu items and tab clicks.
 */
public class ProfileFragment extends Fragment
        implements EmptyStateFragment.LoginClickListener,
        TwoButtonBottomSheetFragment.ButtonClickedListener, PopupMenu.OnMenuItemClickListener ,
                NormalTabLayout.TabItemClickListener {

    private static final String TAG = "ProfileFragment";
    /**
     * 0 means no profile response yet, 2 a success event and 3 an error event. Only 0 makes
     * onViewCreated send a request, and the value survives recreation through the saved state.
     */
    private int networkStatus;
    /**
     * Null until a fetchData pass succeeds. The edit-profile and change-password menu items, and
     * the persisting step in the ProfileChangedEvent handler, do nothing while it is null.
     */
    private LoggedUser userStat;
    private static final String LOGOUT_DIALOG_FRAGMENT = "logoutDialogFragment";
    private int language;
    /**
     * -1 means there is no saved scroll offset to restore. Otherwise it holds the saved offset
     * until the first successful fetchData consumes it.
     */
    private int scrollPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; ButterKnife binds the views later in onViewCreated.
        return inflater.inflate(R.layout.layout_profile_fragment, container, false);
    }

    @BindView(R.id.textView21)
    TextView tvLabelReadNews;

    @BindView(R.id.fragmentContainerProfile)
    View fragmentContainer;

    @BindView(R.id.tvProfileInfo)
    TextView tvProfileInfo;

    @BindView(R.id.textView31)
    TextView tvLekhLabel;

    @BindView(R.id.textView22)
    TextView tvBookmarkLabel;

    @BindView(R.id.textView)
    TextView tvCommentLabel;

    @BindView(R.id.textView20)
    TextView tvStat;

    @BindView(R.id.textView16)
    TextView tvLastLabel;


    @BindView(R.id.mainContainer)
    ViewGroup mainContainer;

    @BindView(R.id.twitterImageView)
    View twitterImageView;

    @BindView(R.id.fbImageView)
    View fbImageView;

    @BindView(R.id.linkedInImageView)
    View linkedInImageView;

    @BindView(R.id.textViewLastLogin)
    TextView textViewLastLogin;

    @BindView(R.id.scrollViewProfileFragment)
    ScrollView scrollView;

    @BindView(R.id.infoContainer)
    View infoContainer;

    @BindView(R.id.imageViewProfile)
    ImageView imageViewProfile;

    @BindView(R.id.textViewName)
    TextView textViewName;

    @BindView(R.id.textViewEmail)
    TextView textViewEmail;

    @BindView(R.id.textViewJoinDate)
    TextView textViewJoinDate;

    @BindView(R.id.textViewDescription)
    TextView textViewDescription;

    @BindView(R.id.textViewBookmarkCount)
    TextView textViewBookmarkCount;

    @BindView(R.id.textViewComment)
    TextView textViewCommentCount;

    @BindView(R.id.textViewFeedback)
    TextView textViewFeedback;

    @BindView(R.id.textViewArticleCount)
    TextView tvArticleCount;

    @BindView(R.id.textView8)
    View anchorView;

    @BindView(R.id.graphView)
    GraphView graphView;

    @BindView(R.id.social_layout)
    View social_layout;

    @BindView(R.id.textViewNoGraphData)
    TextView viewNoGraphData;

    /**
     * Rebuilt on each load or profile edit, and passed to EditProfileActivity as an extra keyed by
     * its class's simple name.
     */
    AuthorNewsFragment.AuthorSocialLink authorSocialLink = null;

    @BindView(R.id.slidingTabLayout)
    NormalTabLayout tabLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first, because every view access below goes through the bound fields.
        ButterKnife.bind(this, view);
        language = PrefUtilityNoUser.getInstance().getLanguageMode();
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBus.getDefault().register(this);


        if (User.getUser().isLoggedIn()) {
            viewNoGraphData.setText(getString(language == Constants.LANGUAGE_MODE_NEPALI ? R.string.no_graph_data : R.string.no_graph_data_eng));
            infoContainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            // Kept invisible until fetchData's onSuccess fills the views, and scrolls first when
            // there is an offset to restore.
            scrollView.setVisibility(View.INVISIBLE);
            social_layout.setVisibility(View.GONE);
            if(language == Constants.LANGUAGE_MODE_ENGLISH){
                tabLayout.setTab(new String[]{"7 Days", "30 Days"});
            }else{
                tabLayout.setTab(new String[]{"७ दिन","३० दिन"});
            }
            tabLayout.setTabItemClickListener(this);

            // On recreation the previous request state and scroll offset are restored. A fresh
            // view starts at 0, so it always requests.
            if (savedInstanceState != null) {
                networkStatus = savedInstanceState.getInt("networkCallStatus", 0);
                scrollPosition = savedInstanceState.getInt("position", -1);
            } else {
                networkStatus = 0;
            }

            if (networkStatus == 0) {
                // The outcome comes back as UserProfileSuccessEvent or UserProfileErrorEvent,
                // handled below.
                ProfileService.getUserLoginProfile();
            }
            setViewLanguage(language);
            // Shows the cached profile right away, without waiting for the server response.
            fetchData(false);

        } else {
            infoContainer.setVisibility(View.GONE);
            hideViewIfNotLoggedIn();
            fragmentContainer.setVisibility(View.VISIBLE);
            // The empty-state fragment's login button leads to the no-argument onButtonClicked,
            // which opens LoginActivity.
            Fragment fragment = EmptyStateFragment.getInstance(R.drawable.ic_profile, language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.login_msg_en : R.string.login_msg);
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainerProfile, fragment).commit();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Persisting the status means that after a success (2) or error (3) the recreated view
        // skips the request. If no response had arrived (still 0), the request is sent again.
        outState.putInt("networkCallStatus", networkStatus);
        outState.putInt("position", scrollView.getScrollY());
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Edit profile and change password need a loaded userStat, so a tap before the first load
        // is ignored. Logout always opens the confirmation sheet.
        switch (item.getItemId()) {
            case R.id.editProfile:
                if(userStat != null)
                    startEditProfileActivity();
                break;
            case R.id.logout:
                showLogoutDialog();
                break;
            case R.id.changePassword:
                if(userStat != null) {
                    startActivity(new Intent(getContext(), ChangePasswordActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
                }
                break;
        }
        return false;
    }

    private void startEditProfileActivity(){
        // getImageUrl dereferences userStat, so this may only run once a profile has been loaded.
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        String imageUrlEdit =getImageUrl();
        intent.putExtra("imageUrl", imageUrlEdit);
        intent.putExtra(AuthorNewsFragment.AuthorSocialLink.class.getSimpleName(),authorSocialLink);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_up,R.anim.exit_anim_for_slideup);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(LogoutService.LogoutEvent event) {
        // Unregisters at once, then restarts MainActivity with NEW_TASK and CLEAR_TASK, which
        // removes every activity in the current task, this fragment's host included.
        EventBus.getDefault().unregister(this);
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(ProfileService.UserProfileErrorEvent event) {
        // Marking 3 rather than leaving 0 stops a recreated view from sending the request again.
        networkStatus = 3;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(ProfileService.UserProfileSuccessEvent event) {
        networkStatus = 2;
        // Rereads the cached record in server mode, which copies its details into the User
        // singleton and posts ProfilePicChangeEvent.
        fetchData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(ArticleFragment.ArticleDeletedEvent event) {
        // The event's new total replaces the shown article count, using the same language
        // formatting as a full load.
        setArticleCount(String.valueOf(event.newCount));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(BookmarkFragment.BookMarkCountChangedEvent event) {
        setBookmarkCount(String.valueOf(event.getCount()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(EditProfileActivity.ProfileChangedEvent event) {
        // The User singleton already holds the edited values, so the views are refreshed from it
        // rather than from userStat.
        textViewName.setText(User.getUser().getFullName());
        textViewDescription.setText(User.getUser().getUserDescription());
        Glide.with(this).
                load(User.getUser().getProfilePicture()).
                apply(GlideImageLoader.getUserPhotoRequestOption(getContext())).
                into(imageViewProfile);
        // Copies the new picture and profile URL into the loaded stats and writes them back to the
        // cache, so a later cached load shows the edit.
        if(userStat != null) {
            userStat.getUserDetails().setProfile_picture(User.getUser().getProfilePicture());
            userStat.getUserDetails().setProfile_url(User.getUser().getProfileUrl());
            saveUpdatedUserDetail();
        }
        if(authorSocialLink == null)
            authorSocialLink = new AuthorNewsFragment.AuthorSocialLink();

        authorSocialLink.setFacebook(User.getUser().getFacebookLink());
        authorSocialLink.setLinkedin(User.getUser().getLinkedinLink());
        authorSocialLink.setTwitter(User.getUser().getTwitterLink());
        if(authorSocialLink != null) {
            social_layout.setVisibility(View.VISIBLE);
            setViewForAuthorLink(authorSocialLink);
        } else
            social_layout.setVisibility(View.GONE);

    }

    /**
     * Opens the popup menu rather than logging out directly; logout is one of the menu's items.
     */
    @OnClick(R.id.imageViewLogout)
    public void onLogoutClick() {
        showPopUpMenu();
    }

    @OnClick(R.id.containerBookmark)
    public void openBookmarkActivity() {
        startActivity(new Intent(getContext(), BookmarkActivity.class));
    }

    @OnClick(R.id.containerComment)
    public void openUserCommentActivity() {
        startActivity(new Intent(getContext(), UserCommentListActivity.class));
    }

    @OnClick(R.id.imageViewFeedback)
    public void openFeedbackActivity() {
        startActivity(new Intent(getContext(), FeedbackActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
    }

    @OnClick(R.id.containerArticle)
    public void openArticleActivity() {
        startActivity(new Intent(getContext(), ArticleActivity.class));
    }


    @Override
    public void onButtonClicked() {
        // Implements the empty-state fragment's login callback. The second argument passed to
        // startLoginActivity is 0.
        MyLog.d("TAG", "Login clicked");
        LoginActivity.startLoginActivity(getContext(), 0);
    }

    @Override
    public void onButtonClicked(int buttonId) {
        // Only SECOND_BUTTON logs out; other ids are ignored.
        if (buttonId == TwoButtonBottomSheetFragment.SECOND_BUTTON) {
            MyLog.d(TAG, "Wants to logout");
            LogoutService.logoutSession();
        }
    }

    private void showPopUpMenu() {
        // The menu is anchored to anchorView, and the English or Nepali menu resource is chosen by
        // the language mode.
        PopupMenu popupMenu = new PopupMenu(getContext(), anchorView);
        popupMenu.getMenuInflater().inflate(language == Constants.LANGUAGE_MODE_ENGLISH ? R.menu.profile_menu_eng : R.menu.profile_menu, popupMenu.getMenu());
        if(User.getUser().isFacebookUser()) {
            // For users where isFacebookUser is true, the menu item at index 1 is hidden.
            popupMenu.getMenu().getItem(1).setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    private void showLogoutDialog() {
        // Any existing sheet with the same tag is removed first, so only one confirmation is shown
        // at a time.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment prev = getChildFragmentManager().findFragmentByTag(LOGOUT_DIALOG_FRAGMENT);
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding to the back stack lets the back button dismiss the sheet.
        ft.addToBackStack(null);

        TwoButtonBottomSheetFragment fragment = (TwoButtonBottomSheetFragment)
                TwoButtonBottomSheetFragment.getInstance(
                        getString(R.string.logout)
                        , getString(R.string.cancel_in_nepali)
                        , getString(R.string.ok));
        // The sheet reports its button choice to onButtonClicked(int) on this fragment.
        fragment.setButtonClickedListener(this);
        fragment.show(ft, LOGOUT_DIALOG_FRAGMENT);
    }

    /**
     * Sets every static label in one place; it is called only on the logged-in path, after
     * binding.
     */
    private void setViewLanguage(int language) {
        if (language == Constants.LANGUAGE_MODE_ENGLISH) {
            tvBookmarkLabel.setText(R.string.bookmarked_eng);
            tvLekhLabel.setText(R.string.lekh_en);
            tvCommentLabel.setText(R.string.pratikriya_en);
            tvStat.setText(R.string.thatyanka_en);
            tvLastLabel.setText(R.string.last_en);
            tvLabelReadNews.setText(R.string.read_news_en);
            tvProfileInfo.setText(R.string.profile_info_en);
            textViewFeedback.setText(R.string.feedback_en);
        } else {
            tvBookmarkLabel.setText(R.string.bookmarked);
            tvLekhLabel.setText(R.string.lekh);
            tvCommentLabel.setText(R.string.pratikriya);
            tvStat.setText(R.string.thatyanka);
            tvLastLabel.setText(R.string.last);
            tvLabelReadNews.setText(R.string.read_news);
            tvProfileInfo.setText(R.string.profile_info);
            textViewFeedback.setText(R.string.feedback);
        }
    }

    private void hideViewIfNotLoggedIn() {
        mainContainer.setVisibility(View.GONE);
    }


    private void setArticleCount(String articleCount) {
        // English mode shows the value unchanged; any other mode passes it through
        // DateUtility.convertToNepali. The same rule is repeated for bookmarks and comments below.
        tvArticleCount.setText(language == Constants.LANGUAGE_MODE_ENGLISH ? "" + articleCount : DateUtility.convertToNepali(String.valueOf(articleCount)));
    }
    private void setBookmarkCount(String bookmarkCount){
        textViewBookmarkCount.setText(language == Constants.LANGUAGE_MODE_ENGLISH ? "" + bookmarkCount : DateUtility.convertToNepali(String.valueOf(bookmarkCount)));
    }

    private void setCommentCount(String commentCount){
        textViewCommentCount.setText(language == Constants.LANGUAGE_MODE_ENGLISH ? "" + commentCount : DateUtility.convertToNepali(String.valueOf(commentCount)));
    }

    /**
     * With fromServer false, identity fields come from the User singleton. With true, they come
     * from the cached record and are copied into the singleton. Both modes read the same
     * MISC_TYPE_USER_LOGGED record, and onSuccess fills the views from the LoggedUser that onRun
     * builds.
     */
    private void fetchData(boolean fromServer) {
        new SimpleBackgroundTask<LoggedUser>(getActivity()) {
            @Override
            protected LoggedUser onRun() {

                Misc model =
                        MiscModel.getInstance().getItems(MiscType.MISC_TYPE_USER_LOGGED);
                // With no cached record there is nothing to show. onSuccess then returns early and
                // the scroll view stays invisible until a later pass succeeds.
                if (model == null) {
                    return null;
                }
                String jsonUser = model.getJsonString();
                LoggedUser user;
                try {
                    // Any Gson failure also yields null, with the same effect as a missing record.
                    user = new Gson().fromJson(jsonUser, LoggedUser.class);
                }catch (Exception e){
                    return null;
                }
                try{
                    JSONObject jsonObject = new JSONObject(jsonUser);
                    // timeSpent needs its own deserializer and underscore field naming, so it is
                    // parsed again from the raw JSON and replaces what plain Gson produced. A
                    // JSONException is only logged, and the user is still returned.
                    if(jsonObject.has("timeSpent") && !jsonObject.get("timeSpent").toString().isEmpty()) {
                        JSONObject timeJsonObject = jsonObject.getJSONObject("timeSpent");
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(LoggedUser.NewsReadTimeList.class, new LoggedUser.NewsReadTimeListDeserializer())
                                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                                .create();

                        LoggedUser.NewsReadTimeList readTimeList =gson.fromJson(timeJsonObject.toString(), LoggedUser.NewsReadTimeList.class);
                        user.setTimeSpent(readTimeList);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

                return user;
            }

            @Override
            protected void onSuccess(LoggedUser user) {
                // The fragment may already be detached when the result arrives, and getString,
                // Glide and the view updates need it attached.
                if (!isAdded() || user == null) return;
                userStat = user;
                Gson gson = new Gson();
                // The cached pass trusts the User singleton, which may be newer than the stored
                // record.
                if (!fromServer) {
                    Glide.with(ProfileFragment.this).
                            load(User.getUser().getProfilePicture()).
                            apply(GlideImageLoader.getUserPhotoRequestOption(getContext())).
                            into(imageViewProfile);
                    textViewName.setText(User.getUser().getFullName());
                    if(User.getUser().getUserDescription() != null && !User.getUser().getUserDescription().isEmpty()) {
                        textViewDescription.setText(User.getUser().getUserDescription());
                    }else
                        textViewDescription.setVisibility(View.GONE);

                    try {
                        authorSocialLink = new AuthorNewsFragment.AuthorSocialLink();
                        authorSocialLink.setFacebook(User.getUser().getFacebookLink());
                        authorSocialLink.setLinkedin(User.getUser().getLinkedinLink());
                        authorSocialLink.setTwitter(User.getUser().getTwitterLink());
                        if(authorSocialLink != null) {
                            social_layout.setVisibility(View.VISIBLE);
                            setViewForAuthorLink(authorSocialLink);
                        } else
                            social_layout.setVisibility(View.GONE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // The server pass treats the record's details as authoritative and writes them
                    // into the User singleton, so later cached passes and other screens see them.
                    Glide.with(ProfileFragment.this).
                            load(user.getUserDetails().getProfile_picture()).
                            apply(GlideImageLoader.getUserPhotoRequestOption(getContext())).
                            into(imageViewProfile);
                    User.getUser().setFullName(user.getUserDetails().getFullname());
                    User.getUser().setUserDescription(user.getUserDetails().getDescription());
                    User.getUser().setProfilePicture(user.getUserDetails().getProfile_picture());
                    User.getUser().setProfileUrl(user.getUserDetails().getProfile_url());
                    if(user.getUserDetails().getDescription() != null && !user.getUserDetails().getDescription().isEmpty()) {
                        textViewDescription.setText(user.getUserDetails().getDescription());
                    }else
                        textViewDescription.setVisibility(View.GONE);

                    try {
                        // social_links holds a JSON string that Gson maps onto AuthorSocialLink.
                        // Any parse failure is caught and logged, leaving the social row as it
                        // was.
                        authorSocialLink = gson.fromJson(userStat.getUserDetails().getSocial_links(), AuthorNewsFragment.AuthorSocialLink.class);
                        if(authorSocialLink != null) {
                            social_layout.setVisibility(View.VISIBLE);
                            setViewForAuthorLink(authorSocialLink);
                        } else
                            social_layout.setVisibility(View.GONE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // A value of "1" gets a "today" wording. Any other value is treated as a day
                // count. In English, "45" shows the label followed by " since \n45 days"; in
                // Nepali, the value goes through convertToNepali ahead of the label.
                if(user.getConnectedToKantipur() != null && !user.getConnectedToKantipur().isEmpty()) {
                    if (language == Constants.LANGUAGE_MODE_ENGLISH) {

                        if (user.getConnectedToKantipur().equals("1"))
                            textViewJoinDate.setText(getString(R.string.aabada_bhako_text_en) + " from today");
                        else
                            textViewJoinDate.setText(getString(R.string.aabada_bhako_text_en) + " since \n" + user.getConnectedToKantipur() +" days");
                    } else {
                        if(user.getConnectedToKantipur().equals("1"))
                            textViewJoinDate.setText(getString(R.string.aabada_bhako_text_aja));
                        else
                        textViewJoinDate.setText(DateUtility.convertToNepali(user.getConnectedToKantipur()) + " "
                                + getString(R.string.aabada_bhako_text));
                    }
                }

                // The email is shown only when it is non-null and contains '@'; otherwise the view
                // is hidden.
                if(!(user.getUserDetails().getEmail() == null) && user.getUserDetails().getEmail().contains("@"))
                textViewEmail.setText(user.getUserDetails().getEmail());
                else textViewEmail.setVisibility(View.GONE);

                textViewName.setText(User.getUser().getFullName());
                // English mode formats last_login_date_eng through DateUtility.convertDate, while
                // Nepali mode shows last_login_date as stored. Both are run through
                // Utility.getHtmlString.
                if (language == Constants.LANGUAGE_MODE_ENGLISH)
                    textViewLastLogin.setText(Utility.getHtmlString(getString(R.string.pachillo_login_eng)
                            + " " + DateUtility.convertDate(user.getUserDetails().getLast_login_date_eng())));
                else
                    textViewLastLogin.setText(Utility.getHtmlString(getString(R.string.pachillo_login)
                            + " " + user.getUserDetails().getLast_login_date()));

                setBookmarkCount(user.getSavedNewsCount());
                setArticleCount(user.getUserPublishedArticles());
                setCommentCount(user.getUserPublishedComments());

                showGraph(true);

                // Posted only after a server pass, so subscribers elsewhere can refresh the
                // picture that was just copied into the User singleton.
                if (fromServer)
                    EventBus.getDefault().post(new ProfilePicChangeEvent());

                // The saved offset is consumed once and reset to -1, so a later server pass does
                // not jump again. Posting the scroll lets it run after layout, and the view
                // becomes visible only after scrolling.
                if (scrollPosition != -1) {
                    final int position = scrollPosition;
                    scrollPosition = -1;

                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {

                            scrollView.scrollTo(0, position);

                            scrollView.setVisibility(View.VISIBLE);
                        }
                    });
                } else
                    scrollView.setVisibility(View.VISIBLE);

            }
        }.execute();
    }

    /**
     * Each of the three links shows its icon and wires a click only when non-empty, and writes the
     * value back into the User singleton. Empty or null links hide the icon.
     */
    private void setViewForAuthorLink(final AuthorNewsFragment.AuthorSocialLink authorSocialLink){
        if(authorSocialLink.getFacebook() != null && !authorSocialLink.getFacebook().isEmpty()) {
            fbImageView.setVisibility(View.VISIBLE);
            User.getUser().setFacebookLink(authorSocialLink.getFacebook());

            fbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no activity can handle the intent, a toast is shown and edit profile
                    // opens so the user can correct the link.
                    Intent intent = newFacebookIntent(getContext().getPackageManager(), authorSocialLink.getFacebook());
                    PackageManager manager = getContext().getPackageManager();
                    if (intent.resolveActivity(manager) != null) {
                        startActivity(intent);
                    }else{
                        Toast.makeText(getContext(), language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.facebook_invalid_profile_msg_en : R.string.facebook_invalid_profile_msg, Toast.LENGTH_SHORT).show();
                        startEditProfileActivity();
                    }
                }
            });
        } else {
            fbImageView.setVisibility(View.GONE);
        }

        if(authorSocialLink.getTwitter() != null && !authorSocialLink.getTwitter().isEmpty()) {
            twitterImageView.setVisibility(View.VISIBLE);
            User.getUser().setTwitterLink(authorSocialLink.getTwitter());

             URI uri = null;
            try {
                // Reads the field rather than the parameter; every call in this class passes the
                // field, so both are the same object.
                uri = new URI(this.authorSocialLink.getTwitter());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            // The screen name is the last path segment of the link
            String idStr = uri == null ? null : uri.getPath();
            // A path of "/a/b" gives "b". A path ending in '/' gives an empty name, and a
            // URISyntaxException leaves uri null; in both cases no click listener is set.
            if (idStr != null) {
                idStr = idStr.substring(idStr.lastIndexOf('/') + 1);
            }
            if(idStr!= null && !idStr.isEmpty()){
                final String finalIdStr = idStr;
                twitterImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(newTwitterIntent(getContext().getPackageManager(), finalIdStr));
                    }
                });
            }
        } else {
            twitterImageView.setVisibility(View.GONE);
        }

        if(authorSocialLink.getLinkedin() != null && !authorSocialLink.getLinkedin().isEmpty()) {
            linkedInImageView.setVisibility(View.VISIBLE);
            User.getUser().setLinkedinLink(authorSocialLink.getLinkedin());

            linkedInImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with the Facebook link, an unhandled intent shows a toast and opens edit
                    // profile.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(authorSocialLink.getLinkedin()));
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }else{
                        Toast.makeText(getContext(), language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.linkedin_invalid_profile_msg_en : R.string.linkedin_invalid_profile_msg, Toast.LENGTH_SHORT).show();
                        startEditProfileActivity();
                    }
                }
            });
        } else {
            linkedInImageView.setVisibility(View.GONE);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed. In that case
     * the intent uses the plain URL; otherwise the URL is wrapped in the app's fb scheme.
     */
    private Intent newFacebookIntent(PackageManager pm, String url) {
        Uri uri;
        try {
            pm.getPackageInfo("com.facebook.katana", 0);
            String FACEBOOK_URL = "fb://facewebmodal/f?href=" + url;
            uri = Uri.parse(FACEBOOK_URL);
        } catch (PackageManager.NameNotFoundException e) {
            uri = Uri.parse(url);
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Uses the twitter scheme with the screen name when the package is installed, and the public
     * web profile otherwise.
     */
    private Intent newTwitterIntent(PackageManager pm, String screen_name) {
        Uri uri;
        try {
            pm.getPackageInfo("com.twitter.android", 0);
            String TWITTER_URL = "twitter://user?screen_name=" + screen_name;
            uri = Uri.parse(TWITTER_URL);
        } catch (PackageManager.NameNotFoundException e) {
            uri = Uri.parse("https://twitter.com/" + screen_name);
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Carries no data; subscribers only learn that the profile picture may have changed.
     */
    public static class ProfilePicChangeEvent {
    }

    /**
     * Prefers the stored profile picture. If it is empty and the user is a Facebook user, the URL
     * is built from the Facebook id; otherwise null. Requires a non-null userStat.
     */
    private String getImageUrl(){
            if(userStat.getUserDetails().getProfile_picture() != null && !userStat.getUserDetails().getProfile_picture().isEmpty())
                return userStat.getUserDetails().getProfile_picture();
            else {
                if(User.getUser().isFacebookUser()){
                    return Utility.getFacebookImageUrl(userStat.getUserDetails().getFacebook_id());
                }
            }

        return null;
    }

    private void saveUpdatedUserDetail(){
        // Serializes the whole userStat and stores it under the same MISC_TYPE_USER_LOGGED key
        // that fetchData reads, so the next cached pass sees the change.
        new SimpleBackgroundTask<Object>(getActivity()) {
            @Override
            protected Object onRun() {
                String json = new Gson().toJson(userStat);
                MiscModel.getInstance().insertJsonString(new Misc(Long.valueOf(MiscType.MISC_TYPE_USER_LOGGED), json));
                return null;
            }

            @Override
            protected void onSuccess(Object result) {

            }
        }.execute();
    }

    /**
     * Position 0 is the first tab set in onViewCreated (7 days), and any other position selects
     * the 30-day range.
     */
    @Override
    public void setOnTabSelected(int position) {

        MyLog.d(TAG, "setOnTabSelected: "+ position);
        if(position == 0){
            showGraph(true);
        }else
            showGraph(false);
    }

    /**
     * Receives true for the 7-day range and false for the 30-day range, from tab clicks and from
     * each successful fetchData.
     */
    private void showGraph(boolean isDays7){
    }

}
