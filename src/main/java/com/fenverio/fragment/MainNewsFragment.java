/*
 * Shows one home news item as a card and keeps its bookmark state in step. The local id passed to
 * createInstance is read in onCreate. getData then loads that row and its bookmark status through
 * SimpleBackgroundTask, and loadData fills the ButterKnife-bound views. The language mode from
 * PrefUtilityNoUser picks English or default labels; a SettingActivity.LanguageChangeEvent on the
 * EventBus replaces the mode and reloads the item. Taps open the detail screen, share the link or
 * hand the item to BookmarkHelper, and a matching PostingBookmarkEvent stores the new flag and
 * bounces the bookmark icon.
 */
package com.fenverio.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenverio.BookmarkHelper;
import com.fenverio.Constants;
import com.fenverio.DateUtility;
import com.fenverio.ImageSizeUtility;
import com.fenverio.MyLog;
import com.fenverio.R;
import com.fenverio.SettingActivity;
import com.fenverio.Utility;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.HomeNewsModel;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.job.event.PostingBookmarkEvent;
import com.fenverio.model.tablemodel.HomeNews;
import com.fenverio.model.tablemodel.News;
import com.fenverio.utils.PrefUtilityNoUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNewsFragment extends Fragment implements View.OnClickListener{
    private static final String TAG = "MainNewsFragment";
    /**
     * Bundle key shared by createInstance, which writes the id, and onCreate, which reads it back.
     */
    private static final String HOME_NEWS_ID = "homeNews";

    @BindView(R.id.imageViewMainNews)
    ImageView imageView;

    @BindView(R.id.textViewAuthor)
    TextView textViewAuthor;

    @BindView(R.id.textViewNewsSummary)
    TextView textViewNewsSummary;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.textViewShare)
    TextView textViewShare;

    @BindView(R.id.textViewDate)
    TextView textViewDate;

    @BindView(R.id.bookMarkContainer)
    View bookmarkContainer;

    @BindView(R.id.shareContainer)
    View shareContainer;

    @BindView(R.id.bookMarkIcon)
    TextView bookMarkIcon;

    @BindView(R.id.textViewBookMark)
    TextView textViewBookMark;

    @BindView(R.id.tvBreakingNews)
    TextView tvBreakingNews;

    @BindView(R.id.scrim)
    View scrim;

    /**
     * Loaded item; null until getData's task finishes, or when no row matches the id, so every
     * handler that uses it checks for null first.
     */
    private HomeNews homeNews;
    @Nullable private Long homeNewsId;
    /**
     * Set in onAttach and cleared in onDetach, so it is usable only while the fragment is
     * attached.
     */
    private BookmarkHelper bookmarkHelper;
    /**
     * Current language mode, kept so that later redraws such as animateBookMarkIcon use the same
     * labels as loadData.
     */
    private int language;

    /**
     * Opens the detail screen from the item's permalink and news date; a tap does nothing while
     * the item is still loading.
     */
    private void startDetailActivity() {
        if (homeNews == null)
            return;
        Utility.startNormalDetailActivity(getActivity(), homeNews.getPermalink(), homeNews.getNewsDate());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from createInstance; Bundle.getLong gives 0 when the key is absent, and
        // that 0 is then the id looked up.
        Bundle bundle = getArguments();
        homeNewsId = bundle.getLong(HOME_NEWS_ID);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bookmarkHelper = BookmarkHelper.getInstance();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bookmarkHelper = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_news_layout, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to BookmarkHelper first, since performBookmark is handed this
        // fragment, and then to the default handling.
        bookmarkHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread because it changes views. Only an event whose bookmark server id
     * equals this item's server id applies; the flag is stored on homeNews so later taps see it,
     * then the icon is redrawn and animated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostingBookmarkEvent postingBookmarkEvent) {
        MyLog.d(TAG, "onEventMainThread() called with: event = [" + postingBookmarkEvent + "]");
        if(homeNews != null && postingBookmarkEvent.getBookmarkNews().getServerId().equals(homeNews.getServerId())){
            homeNews.setBookmarked(postingBookmarkEvent.getBookmarkNews().isBookMarked());
            animateBookMarkIcon(postingBookmarkEvent.getBookmarkNews().isBookMarked());
        }
    }

    /**
     * Redraws the icon and label for the new state, then scales the icon on both axes together
     * from 1.7 back to 1 over 300 ms with an accelerate-decelerate curve, which gives a bounce.
     */
    private void animateBookMarkIcon(boolean value) {
        bookMarkIcon.setScaleX(0.7f);
        bookMarkIcon.setScaleY(0.7f);
        setBookmarkView(value, language);
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(bookMarkIcon, "scaleX", 1.7f, 1f);
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(bookMarkIcon, "scaleY", 1.7f, 1f);
        AnimatorSet bouncer = new AnimatorSet();
        bouncer.setInterpolator(new AccelerateDecelerateInterpolator());
        bouncer.setDuration(300);
        bouncer.playTogether(bounceAnimX, bounceAnimY);
        bouncer.start();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding has to come first, because the listeners below and the result of getData both
        // use the bound views.
        ButterKnife.bind(this, view);

        language = PrefUtilityNoUser.getInstance().getLanguageMode();
        getData(language);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetailActivity();
            }
        });

        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its views exist.
        EventBus.getDefault().register(this);

        shareContainer.setOnClickListener(this);
        bookmarkContainer.setOnClickListener(this);
    }

    /**
     * Stores the new mode, then reloads the item so that every label is redrawn in that language.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(SettingActivity.LanguageChangeEvent languageChangeEvent){
        language = languageChangeEvent.getLanguage();
        getData(languageChangeEvent.getLanguage());
    }

    /**
     * onRun finds the item by local id and, when found, applies the status from BookmarkModel; a
     * null status leaves the item's own flag as it was. onSuccess keeps the result and binds it
     * only while the fragment is added, so a late result does not touch views or resources.
     */
    private void getData(int language){
        new SimpleBackgroundTask<HomeNews>(getActivity()) {
            @Override
            protected HomeNews onRun() {
                HomeNews news = HomeNewsModel.getInstance().getNewsByLocalId(homeNewsId);
                if(news != null){
                    Boolean bookmarkStatus = BookmarkModel.getInstance().getBookMarkStatus(news.getServerNewsId());
                    if(bookmarkStatus != null){
                        news.setBookmarked(bookmarkStatus);
                    }
                }
                return news;
            }

            @Override
            protected void onSuccess(HomeNews data) {
                homeNews = data;
                if(homeNews != null && isAdded()){
                    loadData(homeNews, language);
                }
            }
        }.execute();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void loadData(HomeNews homeNews, int language){
        // A null author becomes an empty string; any other author has its surrounding spaces
        // trimmed.
        textViewAuthor.setText(homeNews.getAuthor() == null? "" : homeNews.getAuthor().trim());

        if(homeNews.getImageUrl() != null && !homeNews.getImageUrl().isEmpty()){
            // The URL is rewritten by ImageSizeUtility with the arguments 100 and 1 and is loaded
            // with the main-news Glide options.
            String imageUrl = ImageSizeUtility.getImageModifiedUrl(homeNews.getImageUrl(), 100 ,1);
            Glide.with(this).load(imageUrl)
                    .apply(GlideImageLoader.getDefaultRequestOptionMainNews()).into(imageView);
        } else {
            // Without an image the text gets more room: the summary may take 6 lines, the title 4
            // lines, and the title uses the no-image size. getDimension already returns pixels, so
            // the size is applied as COMPLEX_UNIT_PX and is not scaled a second time.
            textViewNewsSummary.setMaxLines(6);
            imageView.setImageResource(R.drawable.placeholder_square);
            textViewTitle.setMaxLines(4);
            float textSize = getResources().getDimension(R.dimen.main_news_text_size_no_img);
            textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        textViewNewsSummary.setText(homeNews.getSummary().trim());
        textViewTitle.setText(homeNews.getTitle().trim());
        // The badge is shown only when the breaking flag equals the string "1"; its text follows
        // the language mode.
        if(homeNews.getBreakingNews().equals("1")){
            tvBreakingNews.setVisibility(View.VISIBLE);
            tvBreakingNews.setText(language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.breaking_news_main_en : R.string.breaking_news_main);
        }
        // DateUtility builds the shown date from the item's Nepali date-time and its full date.
        CharSequence dateNepali = DateUtility.getDateFormat(homeNews.getNepaliDateTime(), homeNews.getFullDate());
        textViewDate.setText(dateNepali);

        textViewShare.setText(language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.share_en : R.string.share);

        setBookmarkView(homeNews.isBookMarked(), language);
    }

    /**
     * Bookmarked uses the bookmarked_icon glyph and black_87_opacity; otherwise bookmark_icon and
     * black_38_opacity. The label takes the _eng string when the mode is LANGUAGE_MODE_ENGLISH.
     */
    private void setBookmarkView(boolean value, int language){
        boolean isEng = language == Constants.LANGUAGE_MODE_ENGLISH;

        if(value){
            bookMarkIcon.setText(getString(R.string.bookmarked_icon));
            bookMarkIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87_opacity));
            textViewBookMark.setText(getString(isEng? R.string.bookmarked_eng : R.string.bookmarked));
            textViewBookMark.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87_opacity));
        } else {
            bookMarkIcon.setText(getString(R.string.bookmark_icon));
            textViewBookMark.setText(getString(isEng? R.string.bookmark_eng : R.string.bookmark));
            bookMarkIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.black_38_opacity));
            textViewBookMark.setTextColor(ContextCompat.getColor(getContext(), R.color.black_38_opacity));
        }
    }

    /**
     * putLong takes a primitive, so the Long is unboxed here and must not be null.
     */
    public static Fragment createInstance(Long homeNewsId){
        Bundle bundle = new Bundle();
        bundle.putLong(HOME_NEWS_ID, homeNewsId);
        Fragment fragment = new MainNewsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Handles the share and bookmark rows registered in onViewCreated; both ignore taps until
     * homeNews has loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shareContainer:
                if(homeNews == null)
                    return;
                shareNewsLink(homeNews);
                break;
            case R.id.bookMarkContainer:
                if(homeNews == null)
                    return;
                // The icon is not changed here; it is redrawn when a matching PostingBookmarkEvent
                // arrives.
                bookmarkHelper.performBookmark(this, homeNews);
                break;
        }
    }

    /**
     * Sends the link from Utility.makeShareUrl as plain text through a system chooser titled
     * Share.
     */
    public void shareNewsLink(News news) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, Utility.makeShareUrl(news));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share"));
    }
}
