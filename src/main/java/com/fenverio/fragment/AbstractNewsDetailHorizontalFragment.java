/*
 * Shows one story's detail page inside a horizontally paged host, with a teaser for the following
 * story that has its own bookmark and share controls. The "viewType" argument picks one of two
 * layouts and the matching view holder. onViewCreated then binds the views, subscribes to bookmark
 * events and loads the story on a background task through the subclass's getNewsDetail, and
 * setData fills the holder with the result. The host must implement NextNewsClickedListener and
 * calls setHasNextNews to load the teaser. Bookmark and share act on that teaser story
 * (nextNewsDetail), while comments and video act on the displayed one (currentNewsDetail).
 */
package com.fenverio.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenverio.BookmarkHelper;
import com.fenverio.CommentActivity;
import com.fenverio.Constants;
import com.fenverio.DateUtility;
import com.fenverio.MyClickableSpan;
import com.fenverio.OpedProfileActivity;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.VideoPlayerActivity;
import com.fenverio.adapter.viewholder.DetailNewsViewHolderHorizontal;
import com.fenverio.adapter.viewholder.OpedDetailNewsViewHolderHorizontal;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.job.event.PostingBookmarkEvent;
import com.fenverio.listener.NextNewsClickedListener;
import com.fenverio.model.Author;
import com.fenverio.model.tablemodel.News;
import com.fenverio.model.tablemodel.NewsDetailInterface;
import com.fenverio.utils.PrefUtilityNoUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses provide the one abstract method, getNewsDetail, and are given their arguments through
 * createInstance before they are added.
 */
public abstract class AbstractNewsDetailHorizontalFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds a DetailNewsViewHolderHorizontal when the view type is 2 and an
     * OpedDetailNewsViewHolderHorizontal otherwise; setData and onDestroyView branch on its
     * runtime class.
     */
    private RecyclerView.ViewHolder viewHolder;
    private NextNewsClickedListener nextNewsClickedListener;
    /**
     * The default of 2 is replaced in onCreate by the "viewType" argument. A value of 2 selects
     * the news layout and any other value selects the oped layout.
     */
    private int itemViewType = 2;

    /**
     * These fields are filled by ButterKnife.bind in onViewCreated and are unset before that call,
     * so nothing may touch them earlier. Most of them belong to the next-story teaser and to the
     * comment and share bar.
     */
    @BindView(R.id.containerView) View containerNextNews;
    @BindView(R.id.imageViewNextNews) ImageView imageViewNextNews;
    @BindView(R.id.textViewNextNews) TextView textViewNextNews;
    @BindView(R.id.textViewTitleNextNews) TextView textViewTitleNextNews;
    @BindView(R.id.textViewDateNextNews) TextView textViewDate;
    @BindView(R.id.textViewSummaryNextNews) TextView textViewSummaryNextNews;
    @BindView(R.id.textViewBookMark) TextView textViewBookMarkText;
    @BindView(R.id.bookMarkIcon) TextView textViewBookmarkIcon;
    @BindView(R.id.fontTextView) TextView textViewShareIcon;
    @BindView(R.id.playBtn) View playBtn;
    @BindView(R.id.textViewPratikriyaLabel) TextView commentLabel;
    @BindView(R.id.textViewComment) TextView textViewCommentCount;
    @BindView(R.id.kantipurTextView2) TextView tvShareLabel;

    /**
     * Set by setData once the background load finishes and null until then. The comment and play
     * handlers read it.
     */
    private NewsDetailInterface currentNewsDetail;
    /**
     * Set by showNextNews when the teaser loads. Bookmark clicks, share clicks and bookmark events
     * do nothing while it is null.
     */
    private NewsDetailInterface nextNewsDetail;

    private BookmarkHelper bookmarkHelper;
    /**
     * Compared against Constants.LANGUAGE_MODE_ENGLISH: that value selects English strings and any
     * other value selects Nepali strings.
     */
    private int language;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context does not implement
        // NextNewsClickedListener, so only such hosts can hold this fragment.
        nextNewsClickedListener = (NextNewsClickedListener) context;
        bookmarkHelper = BookmarkHelper.getInstance();
    }

    @OnClick(R.id.textViewComment)
    public void openCommentActivity(){
        // The story loads asynchronously, so a tap that arrives before setData has run is ignored.
        if(null == currentNewsDetail){
            return;
        }
        Intent intent = new Intent(getContext(), CommentActivity.class);
        // CommentActivity receives the story's server id under "id" and its date under
        // "news_date".
        intent.putExtra("id", currentNewsDetail.getServerId());
        intent.putExtra("news_date", currentNewsDetail.getNewsDate());
        startActivity(intent);
        // The transition override follows startActivity so that the comment screen slides in
        // upward instead of using the default animation.
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are expected to come from createInstance. If none were set, getArguments
        // returns null and this line throws.
        itemViewType = getArguments().getInt("viewType");
        // The language is read again in onViewCreated, so each newly created view uses the current
        // setting.
        language = PrefUtilityNoUser.getInstance().getLanguageMode();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must match the holder that onViewCreated builds with the same test, because
        // each holder looks up the views of its own layout.
        if(itemViewType == 2){
            return inflater.inflate(R.layout.item_news_detail_horizontal, container, false);
        }else{
            return inflater.inflate(R.layout.item_oped_detail_horizontal, container, false);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Uses the same test as onCreateView, so the holder class always matches the inflated
        // layout.
        if(itemViewType == 2){
            viewHolder = new DetailNewsViewHolderHorizontal(view);
        }else{
            viewHolder = new OpedDetailNewsViewHolderHorizontal(view);
        }
        ButterKnife.bind(this, view);
        language = PrefUtilityNoUser.getInstance().getLanguageMode();
        setViewAccordingToLanguage(language);

        // Registered here and unregistered in onDestroyView, so bookmark events are delivered only
        // while the bound views exist.
        EventBus.getDefault().register(this);
        textViewBookmarkIcon.setOnClickListener(this);
        textViewShareIcon.setOnClickListener(this);
        // The teaser does not navigate by itself; it hands the tap to the host, which decides what
        // page comes next.
        containerNextNews.setOnClickListener(v -> nextNewsClickedListener.onNextNewsClicked());

        if(null != playBtn){
            playBtn.setOnClickListener(v -> {
                // On KitKat the video opens through Utility.watchYoutubeVideo with an id extracted
                // from the URL. On other versions VideoPlayerActivity receives the full URL under
                // "videoUrl" and opens without an activity animation.
                if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    Utility.watchYoutubeVideo(getContext(), Utility.getVideoId(currentNewsDetail.getVideoUrl()));
                }
                else {
                    Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", currentNewsDetail.getVideoUrl());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            });
        }

        // Starts the background load of the story whose id came from the arguments; on success,
        // setData fills the views.
        updateList(getArguments().getLong("id"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go to the shared BookmarkHelper first, then to the default handling.
        bookmarkHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onDestroyView() {
        // Unsubscribes before teardown so that no bookmark event can reach views that are about to
        // be released.
        EventBus.getDefault().unregister(this);
        WebView webView = null;
        if(viewHolder instanceof OpedDetailNewsViewHolderHorizontal){
            OpedDetailNewsViewHolderHorizontal horizontalViewHolder = (OpedDetailNewsViewHolderHorizontal) viewHolder;
            webView = horizontalViewHolder.getWebView();

        }
        if(viewHolder instanceof DetailNewsViewHolderHorizontal){
            DetailNewsViewHolderHorizontal horizontalViewHolder = (DetailNewsViewHolderHorizontal) viewHolder;
            webView = horizontalViewHolder.getWebView();
        }

        // The WebView found in either holder type is removed from its parent, emptied and
        // destroyed. This stops its page and frees its resources before the view hierarchy is
        // dropped.
        if(null != webView) {
            if(null != webView.getParent())
                ((ViewGroup) webView.getParent()).removeAllViews();
            webView.removeAllViews();
            webView.destroy();
        }
        imageViewNextNews = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the helper, the holder and the host listener when the fragment leaves its
        // activity. On reattach, onAttach sets the helper and listener again and onViewCreated
        // builds a new holder.
        bookmarkHelper = null;
        viewHolder = null;
        nextNewsClickedListener = null;

    }

    /**
     * Runs on the main thread because it changes views. Events are matched by server id against
     * the teaser story only; for example, an event for id 42 while the teaser shows id 42 updates
     * the icon, and an event for any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostingBookmarkEvent event) {
        if (nextNewsDetail != null) {
            if (event.getBookmarkNews().getServerId().equals(nextNewsDetail.getServerId())) {
                // The bookmarked flag is copied onto the held teaser object before the icon
                // animates, so a later bookmark or share click sees the new state.
                nextNewsDetail.setBookmarked(event.getBookmarkNews().isBookMarked());
                animateBookMarkIcon(event.getBookmarkNews().isBookMarked());
            }

        }

    }

    @Override
    public void onClick(View v) {

        // Both actions target the teaser story (nextNewsDetail), not the story shown on the page.
        switch (v.getId()) {
            case R.id.bookMarkIcon:
                if (nextNewsDetail == null)
                    return;
                // The icon is not updated here; onEventMainThread updates it when a matching
                // PostingBookmarkEvent arrives.
                bookmarkHelper.performBookmark(this, nextNewsDetail);
                break;

            case R.id.fontTextView:
                if (nextNewsDetail == null)
                    return;
                shareNewsLink(nextNewsDetail);
                break;

        }

    }

    /**
     * Called by the host, and it uses bound views, so it must run after onViewCreated. When
     * hasNext is true, currentId is passed through showNextNews to getNewsDetail; when false, the
     * teaser container and its label are hidden.
     */
    public void setHasNextNews(boolean hasNext, Long currentId) {
        if (hasNext) {
            showNextNews(currentId);
        } else {
            containerNextNews.setVisibility(View.GONE);
            textViewNextNews.setVisibility(View.GONE);
        }

    }

    /**
     * Returns null until the background load has completed and setData has run.
     */
    public NewsDetailInterface getData() {
        return currentNewsDetail;
    }

    /**
     * Sends the share URL from Utility.makeShareUrl as plain text through a system chooser titled
     * "Share".
     */
    public void shareNewsLink(News newsDetail) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Utility.makeShareUrl(newsDetail));
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }


    /**
     * Called from background tasks in updateList and showNextNews, so implementations run off the
     * main thread and must not touch views. A null return leaves the page or the teaser unfilled.
     */
    public abstract NewsDetailInterface getNewsDetail(Long id);

    /**
     * Runs on the main thread from the onSuccess of updateList. It fills whichever holder type is
     * present, then the shared comment count.
     */
    private void setData(NewsDetailInterface newsDetail) {

        currentNewsDetail = newsDetail;
        // The play button is visible only when the video URL is non-null and non-empty; in every
        // other case it is hidden.
        if (newsDetail.getVideoUrl() != null && !newsDetail.getVideoUrl().isEmpty() && null != playBtn) {
            playBtn.setVisibility(View.VISIBLE);
        } else {
            if(null != playBtn){
                playBtn.setVisibility(View.GONE);
            }
        }
        // The stylesheet is computed from the screen width converted to dp and from the current
        // network state. It is placed in front of the story, and closing body and html tags are
        // appended after the story.
        String stylesheet = Utility.getCss((int) Utility.convertPixelsToDp(viewHolder.itemView.getContext().getResources().getDisplayMetrics().widthPixels), Utility.isNetworkAvailable());

        if(viewHolder instanceof DetailNewsViewHolderHorizontal){

            DetailNewsViewHolderHorizontal horizontalViewHolder = (DetailNewsViewHolderHorizontal) viewHolder;
            // Loading about:blank first clears any page the WebView showed before the new content
            // is loaded.
            horizontalViewHolder.getWebView().loadUrl("about:blank");
            String htmlString = stylesheet + newsDetail.getStory() + "</body></html>";
            horizontalViewHolder.getWebView().loadDataWithBaseURL("http://fakegggggg.com", htmlString, "text/html", "UTF-8", "");

            Glide.with(this).load(newsDetail.getImageUrl())
                    .apply(GlideImageLoader.getDefaultRequestOption())
                    .into(horizontalViewHolder.getImageView());

            horizontalViewHolder.getTextViewTitle().setText(newsDetail.getTitle().trim());

            // Exposes performClick to the page's JavaScript under the name "img". Each call parses
            // the image list again and opens the gallery at the index of the clicked URL; for
            // example, with images [a, b, c], a click on b opens position 1, and a URL missing
            // from the list gives position -1.
            horizontalViewHolder.getWebView().addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void performClick(String strImageUrl) {
                    String imageJsonArray = newsDetail.getImageJsonArray();
                    ArrayList<String> imagesUrl = new Gson().fromJson(imageJsonArray, new TypeToken<List<String>>() {}.getType());
                    if(imagesUrl!=null && !imagesUrl.isEmpty()) {
                        int position = imagesUrl.indexOf(strImageUrl);
                        Utility.showImages(getContext(), imagesUrl, position);
                    }
                }
            }, "img");

            // hasImageUrl becomes true only when the parsed list has more than one image. Then the
            // header image opens the gallery at index 0 and the photos badge is shown; with a
            // single image, both stay off.
            boolean hasImageUrl = false;
            if (newsDetail.getImageJsonArray() != null) {
                String imageJsonArray = newsDetail.getImageJsonArray();
                final ArrayList<String> imagesUrl = new Gson().fromJson(imageJsonArray, new TypeToken<List<String>>() {}.getType());
                if (imagesUrl != null && imagesUrl.size() > 1) {
                    hasImageUrl = true;
                    horizontalViewHolder.getImageView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utility.showImages(getContext(), imagesUrl, 0);
                        }
                    });
                    horizontalViewHolder.getPhotosFontTextView().setVisibility(View.VISIBLE);
                } else {
                    horizontalViewHolder.getPhotosFontTextView().setVisibility(View.GONE);

                }
            } else {
                horizontalViewHolder.getPhotosFontTextView().setVisibility(View.GONE);

            }

            boolean hasVideo;
            if(newsDetail.getVideoUrl() != null && !newsDetail.getVideoUrl().isEmpty()) {
                horizontalViewHolder.getButtonPlay().setVisibility(View.VISIBLE);
                hasVideo = true;
            } else {
                horizontalViewHolder.getButtonPlay().setVisibility(View.GONE);
                hasVideo = false;
            }

            // The separator appears only when a video and multiple images are both present, so it
            // sits between the two badges.
            if(hasVideo && hasImageUrl){
                horizontalViewHolder.getSeperator().setVisibility(View.VISIBLE);
            }else{
                horizontalViewHolder.getSeperator().setVisibility(View.GONE);
            }

            // Builds the date line: the formatted date, then " | " and the location when both
            // exist. An empty date gives the location alone, and a missing location gives the date
            // alone.
            SpannableStringBuilder builder = new SpannableStringBuilder(DateUtility.getDateFormat(newsDetail.getNepaliDateTime(),
                    newsDetail.getFullDate()));
            if (newsDetail.getLocation() != null && !newsDetail.getLocation().isEmpty()){
                if (!builder.toString().isEmpty()) {
                    builder.append(" | " + newsDetail.getLocation());
                } else {
                    builder.append(newsDetail.getLocation());
                }
            }

            // The author line is built by setAuthorScene, which turns author names into clickable
            // links.
            setAuthorScene(newsDetail.getAuthorsIds(), newsDetail.getAuthorsName(), horizontalViewHolder.getTextViewAuthorAndPlace(), newsDetail.getUserType());

            horizontalViewHolder.getTextViewTime().setText(builder);

            // Each of the five subtitle views is hidden when its text is null or empty.
            setSubTitle(newsDetail.getSubtitle_1(), horizontalViewHolder.getTextViewTitle1());
            setSubTitle(newsDetail.getSubtitle_2(), horizontalViewHolder.getTextViewTitle2());
            setSubTitle(newsDetail.getSubtitle_3(), horizontalViewHolder.getTextViewTitle3());
            setSubTitle(newsDetail.getSubtitle_4(), horizontalViewHolder.getTextViewTitle4());
            setSubTitle(newsDetail.getSubtitle_5(), horizontalViewHolder.getTextViewTitle5());

            if (newsDetail.getSummary() != null && !newsDetail.getSummary().isEmpty()) {
                // In the news layout the summary is rendered as HTML through Utility.fromHtml; the
                // oped branch below sets it as plain text.
                horizontalViewHolder.getTextViewSummary().setText(Utility.fromHtml(newsDetail.getSummary().trim()));
                horizontalViewHolder.getTextViewSummary().setVisibility(View.VISIBLE);
            } else {
                horizontalViewHolder.getTextViewSummary().setVisibility(View.GONE);
            }

        }else {
            // Any view type other than 2 reaches this branch, so the holder here is the oped
            // holder.
            final OpedDetailNewsViewHolderHorizontal horizontalOpedViewHolder = (OpedDetailNewsViewHolderHorizontal) viewHolder;
            setAuthorScene(newsDetail.getAuthorsIds(), newsDetail.getAuthorsName(), horizontalOpedViewHolder.getTextViewAuthorName(), newsDetail.getUserType());

            // The author description is hidden when it is null or contains only whitespace.
            if(newsDetail.getAuthorDescription()!=null && !newsDetail.getAuthorDescription().trim().isEmpty()) {
                horizontalOpedViewHolder.getTextViewAuthorDescription().setVisibility(View.VISIBLE);
                horizontalOpedViewHolder.getTextViewAuthorDescription().setText(newsDetail.getAuthorDescription());
            }else{
                horizontalOpedViewHolder.getTextViewAuthorDescription().setVisibility(View.GONE);
            }

            String imageJsonArray = newsDetail.getImageJsonArray();
            // Parsed once and shared by the JavaScript bridge and the click listener. Gson returns
            // null for a null string, which the checks below allow for.
            final ArrayList<String> imagesUrl = new Gson().fromJson(imageJsonArray, new TypeToken<List<String>>() {}.getType());
            horizontalOpedViewHolder.getWebView().addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void performClick(String strImageUrl) {
                    if(imagesUrl!=null && !imagesUrl.isEmpty()) {
                        int position = imagesUrl.indexOf(strImageUrl);
                        Utility.showImages(getContext(), imagesUrl, position);
                    }
                }
            }, "img");

            if(newsDetail.getImageJsonArray()!=null) {
                if (imagesUrl != null && imagesUrl.size() > 1) {
                    horizontalOpedViewHolder.getImageViewDetail().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utility.showImages(getContext(), imagesUrl, 0);
                        }
                    });
                    horizontalOpedViewHolder.getPhotosFontTextView().setVisibility(View.VISIBLE);
                }else{
                    horizontalOpedViewHolder.getPhotosFontTextView().setVisibility(View.GONE);
                }
            }else{
                horizontalOpedViewHolder.getPhotosFontTextView().setVisibility(View.GONE);
            }

            // The header image is loaded only when a URL exists; otherwise its view is hidden.
            if (newsDetail.getImageUrl()!= null && !newsDetail.getImageUrl().isEmpty()) {
                horizontalOpedViewHolder.getImageViewDetail().setVisibility(View.VISIBLE);
                Glide.with(this).load(newsDetail.getImageUrl())
                        .apply(GlideImageLoader.getDefaultRequestOption())
                        .into(horizontalOpedViewHolder.getImageViewDetail());
            } else {
                horizontalOpedViewHolder.getImageViewDetail().setVisibility(View.GONE);
            }

            String htmlString = stylesheet + newsDetail.getStory() + "</body></html>";
            // Unlike the news branch, this branch does not load about:blank before the new page.
            horizontalOpedViewHolder.getWebView().loadDataWithBaseURL("http://fakegggggg.com", htmlString, "text/html", "UTF-8", null);

            horizontalOpedViewHolder.getTextViewTitle().setText(newsDetail.getTitle());
            horizontalOpedViewHolder.getTextViewDate().setText(DateUtility.getDateFormat(newsDetail.getNepaliDateTime(),
                    newsDetail.getFullDate()));

            // The reporter photo uses the user-photo request options instead of the default
            // options.
            Glide.with(this).load(newsDetail.getReporterPhoto())
                    .apply(GlideImageLoader.getUserPhotoRequestOption(getContext()))
                    .into(horizontalOpedViewHolder.getImageView());

            setSubTitle(newsDetail.getSubtitle_1(), horizontalOpedViewHolder.getTextViewTitle1());
            setSubTitle(newsDetail.getSubtitle_2(), horizontalOpedViewHolder.getTextViewTitle2());
            setSubTitle(newsDetail.getSubtitle_3(), horizontalOpedViewHolder.getTextViewTitle3());
            setSubTitle(newsDetail.getSubtitle_4(), horizontalOpedViewHolder.getTextViewTitle4());
            setSubTitle(newsDetail.getSubtitle_5(), horizontalOpedViewHolder.getTextViewTitle5());


            if (newsDetail.getSummary() != null && !newsDetail.getSummary().isEmpty()) {
                horizontalOpedViewHolder.getTextViewSummary().setText(newsDetail.getSummary().trim());
                horizontalOpedViewHolder.getTextViewSummary().setVisibility(View.VISIBLE);
            } else {
                horizontalOpedViewHolder.getTextViewSummary().setVisibility(View.GONE);
            }

        }

        if(null != newsDetail){
            // A positive count is shown with its label: Western digits in English mode, otherwise
            // digits converted by DateUtility.convertToNepali. A count of 0 hides the view.
            if(newsDetail.getCommentCount() > 0){
                if(language == Constants.LANGUAGE_MODE_ENGLISH) {
                    textViewCommentCount.setText(newsDetail.getCommentCount() + " " + getString(R.string.comment_in_nepali));
                }
                else {
                    textViewCommentCount.setText(DateUtility.convertToNepali("" + newsDetail.getCommentCount()) + " " + getString(R.string.comment_in_nepali));

                }
            }else{
                textViewCommentCount.setVisibility(View.GONE);
            }
        }

    }

    /**
     * authorIds and authorNames are comma-separated parallel lists and are used only when their
     * counts match. The first two names become links to the profile screen; any further authors
     * collapse into one link that opens a popup. For example, with 4 authors A, B, C and D the
     * text reads "A, B र 2 …", and the popup lists C and D.
     */
    private void setAuthorScene(String authorIds, String authorNames, final TextView anchorView, final String authorType){

        if (authorIds != null && authorNames != null) {

            final String[] idsArr = authorIds.split(",");
            final String[] namesArr = authorNames.split(",");

            if(idsArr.length == namesArr.length && idsArr.length > 0) {
                final SpannableStringBuilder builder = new SpannableStringBuilder();
                for (int i = 0; i < namesArr.length; i++) {
                    if (i == 0) {
                        final Author author = new Author();
                        author.setReporterId(idsArr[i]);
                        author.setReporterNameNepali(namesArr[i]);
                        // The builder is empty here, so the span from 0 to its length covers
                        // exactly the first name.
                        builder.append(namesArr[i]);
                        builder.setSpan(new MyClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                startOpedProfileActivity(author, authorType);
                            }
                        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (i < 2) {
                        // With more than two authors the first two names are joined by ", "
                        // because the remainder text brings its own " र ". With exactly two, " र "
                        // joins them.
                        if (idsArr.length > 2) {
                            builder.append(", ");
                        } else {
                            builder.append(" र ");
                        }
                        // The start position is taken after the separator so that the link covers
                        // only the name.
                        int start = builder.length();
                        builder.append(namesArr[i]);
                        final Author author = new Author();
                        author.setReporterId(idsArr[i]);
                        author.setReporterNameNepali(namesArr[i]);
                        builder.setSpan(new MyClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                startOpedProfileActivity(author, authorType);
                            }
                        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // Names from index 2 onward are not shown inline; the block below handles
                        // them.
                        break;
                    }

                }

                if (idsArr.length > 2) {
                    int start = builder.length();
                    // The number shown is the total minus the two inline names; for example, 5
                    // authors give 3.
                    builder.append(" र " + DateUtility.convertToNepali(String.valueOf(idsArr.length - 2)) + " " + getString(R.string.jana_aru));

                    // remaining authors are listed in a popup menu, item id is the author index
                    final PopupMenu popupMenu = new PopupMenu(getContext(), anchorView);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Author author = new Author();
                            author.setReporterId(idsArr[item.getItemId()]);
                            author.setReporterNameNepali(namesArr[item.getItemId()]);
                            startOpedProfileActivity(author, authorType);
                            return true;
                        }
                    });

                    builder.setSpan(new MyClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            popupMenu.show();
                        }
                    }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Menu items start at index 2 because the first two authors already appear
                    // inline. For 5 authors the items get ids 2, 3 and 4.
                    for (int i = 2; i < idsArr.length; i++) {
                        popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, namesArr[i]);
                    }

                }


                // The text is replaced only when the lists match. On a mismatch the view keeps
                // whatever text it had.
                anchorView.setText(builder);
            }
            // LinkMovementMethod is what lets the ClickableSpans in the text receive taps.
            anchorView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    private void startOpedProfileActivity(Author author, String authorType){
        Intent intent = new Intent(getContext(), OpedProfileActivity.class);
        // The Author is cast to Parcelable and stored under its class's simple name, next to the
        // author type under Constants.AUTHOR_TYPE.
        intent.putExtra(Author.class.getSimpleName(), (android.os.Parcelable) author);
        intent.putExtra(Constants.AUTHOR_TYPE, authorType);
        startActivity(intent);
    }

    private void setSubTitle(String subTitle, TextView textView){
        if (subTitle != null && !subTitle.isEmpty()) {
            textView.setText(subTitle);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the teaser story on a background task. A bookmark status found in BookmarkModel
     * replaces the loaded flag only when it is not null.
     */
    private void showNextNews(final Long newsId) {
        new SimpleBackgroundTask<NewsDetailInterface>(getActivity()) {
            @Override protected NewsDetailInterface onRun() {
                NewsDetailInterface nextNewsDetailInterface = getNewsDetail(newsId);
                if (nextNewsDetailInterface != null) {
                    Boolean bookmark = BookmarkModel.getInstance().getBookMarkStatus(nextNewsDetailInterface.getServerNewsId());

                    if (bookmark != null) {
                        nextNewsDetailInterface.setBookmarked(bookmark);
                    }

                }
                return nextNewsDetailInterface;
            }

            @Override protected void onSuccess(final NewsDetailInterface ndi) {
                if (ndi != null) {

                    // The task can finish after the fragment has been removed, or after its view
                    // was destroyed while it stays added. Without this check, the bound views and
                    // getString would be used while detached.
                    if(isAdded() && getView() != null) {
                        // nextNewsDetail is assigned only after the view check, so bookmark and
                        // share clicks always refer to the teaser that is actually on screen.
                        nextNewsDetail = ndi;
                        containerNextNews.setVisibility(View.VISIBLE);
                        textViewNextNews.setVisibility(View.VISIBLE);

                        textViewTitleNextNews.setText(ndi.getTitle());
                        textViewDate.setText(DateUtility.getDateFormat(ndi.getNepaliDateTime(),
                                ndi.getFullDate()));
                        textViewSummaryNextNews.setText(ndi.getSummary());
                        imageViewNextNews.setVisibility(View.VISIBLE);
                        Glide.with(AbstractNewsDetailHorizontalFragment.this).load(ndi.getImageUrl())
                                .apply(GlideImageLoader.getDefaultRequestOption())
                                .into(imageViewNextNews);
                        // Sets the initial bookmark state without animation; changes after this go
                        // through animateBookMarkIcon.
                        setBookmarkView(ndi.isBookMarked(), textViewBookmarkIcon, textViewBookMarkText);
                    }
                }
            }
        }.execute();
    }

    /**
     * Changes the icon glyph, the label and the colour of both views together. The label text
     * follows the language mode, and the colours come from the black_87_opacity and
     * black_38_opacity resources.
     */
    private void setBookmarkView(boolean isBookMarked, TextView bookMarkIcon, TextView bookMarkText) {
        if (isBookMarked) {
            bookMarkIcon.setText(getString(R.string.bookmarked_icon));
            bookMarkIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87_opacity));
            bookMarkText.setText(getString(language == Constants.LANGUAGE_MODE_ENGLISH ?R.string.bookmarked_eng:R.string.bookmarked));
            bookMarkText.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87_opacity));
        } else {
            bookMarkIcon.setText(getString(R.string.bookmark_icon));
            bookMarkText.setText(getString(language == Constants.LANGUAGE_MODE_ENGLISH ?R.string.bookmark_eng:R.string.bookmark));
            bookMarkIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.black_38_opacity));
            bookMarkText.setTextColor(ContextCompat.getColor(getContext(), R.color.black_38_opacity));
        }
    }

    /**
     * Loads the page's own story on a background task, applies any stored bookmark status, and
     * hands the result to setData while the fragment is still added.
     */
    private void updateList(final Long newsId) {
        new SimpleBackgroundTask<NewsDetailInterface>(getActivity()){
            @Override
            protected NewsDetailInterface onRun() {
                NewsDetailInterface newsDetailInterface = getNewsDetail(newsId);

                if (newsDetailInterface != null) {

                    // A null status means BookmarkModel has no entry, and the flag loaded from
                    // getNewsDetail is kept.
                    Boolean bookmark = BookmarkModel.getInstance().getBookMarkStatus(newsDetailInterface.getServerNewsId());

                    if (bookmark != null) {
                        newsDetailInterface.setBookmarked(bookmark);
                    }

                }

                return newsDetailInterface;
            }

            @Override
            protected void onSuccess(NewsDetailInterface ndi) {
                if (ndi != null) {
                    if(isAdded()) {
                        setData(ndi);
                    }
                }
            }
        }.execute();

    }

    /**
     * Attaches the arguments to a fragment the caller has already created and returns that same
     * instance. putLong unboxes id, so a null id throws NullPointerException.
     */
    public static Fragment createInstance(Long id, int viewType, Fragment fragment) {

        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putInt("viewType", viewType);
        fragment.setArguments(bundle);
        return fragment;

    }


    /**
     * Updates the icon and label, then plays both scale axes together from 1.7 down to 1 over 300
     * ms with ease-in-out, giving a pop effect.
     */
    private void animateBookMarkIcon(boolean isBookMarked) {
        textViewBookmarkIcon.setScaleX(0.7f);
        textViewBookmarkIcon.setScaleY(0.7f);

        setBookmarkView(isBookMarked, textViewBookmarkIcon, textViewBookMarkText);

        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(textViewBookmarkIcon, "scaleX", 1.7f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(textViewBookmarkIcon, "scaleY", 1.7f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(300);
        set.playTogether(objectAnimatorX, objectAnimatorY);
        set.start();

    }


    /**
     * Sets the comment label, the share label and the next-story label to the English or the
     * Nepali strings according to the mode.
     */
    private void setViewAccordingToLanguage(int language) {
        if (language == Constants.LANGUAGE_MODE_ENGLISH) {
            commentLabel.setText(R.string.comment_in_eng);
            tvShareLabel.setText(R.string.share_en);
            textViewNextNews.setText(R.string.arko_samachar_en);

        } else {
            commentLabel.setText(R.string.comment_in_nepali);
            tvShareLabel.setText(R.string.share);
            textViewNextNews.setText(R.string.arko_samachar);

        }
    }

}
