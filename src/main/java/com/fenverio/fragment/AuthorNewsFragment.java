/*
 * Shows one author's profile and the author's news articles for a year picked from a filter menu.
 * The factory getInstance packs the author, author type, thumbnail screen position and thumbnail
 * width into arguments, which onCreate reads back. onViewCreated then binds views, fills the year
 * menu, runs the photo entry animation and requests the current year's news through
 * AuthorNewsService. Results come back as EventBus events on the main thread: success parses the
 * author's options JSON into social links and then builds list rows from AuthorNewsModel with
 * bookmark status merged in, after which the links become animated icons added to
 * ProfileViewGroup. Picking a year from the popup repeats the request for that year.
 */
package com.fenverio.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenverio.Constants;
import com.fenverio.DateUtility;
import com.fenverio.ImageSizeUtility;
import com.fenverio.MyLog;
import com.fenverio.R;
import com.fenverio.SimpleItemDecoration;
import com.fenverio.Utility;
import com.fenverio.adapter.itemviewtype.AuthorNewsViewType;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.apiservice.AuthorNewsService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.customview.ProfileViewGroup;
import com.fenverio.databasemodel.AuthorNewsModel;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.model.Author;
import com.fenverio.model.tablemodel.AuthorNews;
import com.fenverio.model.tablemodel.News;
import com.fenverio.utils.PrefUtilityNoUser;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorNewsFragment extends AbstractNewsFragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    private static final String TAG = "AuthorNewsFragment";

    private TextView textViewAuthorName;
    private TextView textViewArticleLabel;
    private TextView textViewAuthorDescription;
    private ImageView imageView;
    private View progressBar;
    private View progressBarAuthorYear;
    private PopupMenu authorYearPopupMenu;
    private View viewFilter;

    private Author author;
    private ProfileViewGroup profileViewGroup;
    /**
     * Screen x and y of the thumbnail the photo animates out of; when null, initialize skips the
     * entry animation.
     */
    private int[] location;
    /**
     * Author type sent with each request; it is "0" when the arguments carry none.
     */
    private String authorType;
    /**
     * Width of that source thumbnail, used to compute the photo's starting scale; getInt gives 0
     * if it is absent.
     */
    private int width;
    /**
     * Language mode, read once in onViewCreated; it picks the year labels, the article label and
     * the empty-year toast text.
     */
    private int language;
    private int socialIconPadding;
    /**
     * One LayoutParams instance is shared by every social icon, so all icons get the same 44dp
     * square.
     */
    private LinearLayout.LayoutParams socialIconLayoutParam;
    /**
     * These ids tell setSocialIcon which drawable and ProfileViewGroup slot to use, and they are
     * stored in each icon's Tag.
     */
    private static final int LINK_FACEBOOK = 1;
    private static final int LINK_TWITTER = 2;
    private static final int LINK_LINKEDIN = 3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be set, as getInstance does, and each key here must match the key
        // getInstance used for that value.
        author = getArguments().getParcelable(Author.class.getSimpleName());
        location = getArguments().getIntArray("location");
        authorType = getArguments().getString(Constants.AUTHOR_TYPE, "0");
        width = getArguments().getInt("width");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_author_news_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressBar);
        imageView = view.findViewById(R.id.imageView);
        profileViewGroup = view.findViewById(R.id.profileViewGroup);
        textViewAuthorName = view.findViewById(R.id.authorName);
        textViewArticleLabel = view.findViewById(R.id.textViewUserLabel);
        textViewAuthorDescription = view.findViewById(R.id.authorDescription);
        progressBarAuthorYear = view.findViewById(R.id.yearProgressBar);
        viewFilter = view.findViewById(R.id.viewFilter);

        // Anchored to viewFilter so the year list opens next to the filter control that shows it.
        authorYearPopupMenu = new PopupMenu(getContext(), viewFilter);
        language = PrefUtilityNoUser.getInstance().getLanguageMode();
        // Must run after the popup is created, because it adds the year items to that menu.
        setViewAccordingToLanguage(language);

        authorYearPopupMenu.setOnMenuItemClickListener(this);
        viewFilter.setOnClickListener(v -> authorYearPopupMenu.show());

        // The icon size and padding are converted from dp once here, before any response can build
        // icons.
        final int socialIconSize = Utility.dpToPixed(44);
        socialIconPadding = Utility.dpToPixed(12);
        socialIconLayoutParam = new LinearLayout.LayoutParams(socialIconSize, socialIconSize);

        // Relies on author, location and width from onCreate and on the views bound above.
        initialize();

        recyclerView.setNestedScrollingEnabled(true);
        // The first load always uses the current calendar year; later loads use the year chosen in
        // the menu.
        final String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        callServiceInternal(year);
    }

    private void setViewAccordingToLanguage(int language) {
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int yearToAdd = currentYear;
        // Adds four years counting down from the current one, so a current year Y gives items Y,
        // Y-1, Y-2 and Y-3. Each item's id is the Gregorian year itself, even when the title shows
        // converted Nepali digits, and onMenuItemClick turns that id back into the request year.
        for (int i = 0; i < 4; i++) {
            authorYearPopupMenu.getMenu().add(0, yearToAdd, 0,
                    language == Constants.LANGUAGE_MODE_ENGLISH ? String.valueOf(yearToAdd) : DateUtility.convertToNepali(String.valueOf(yearToAdd)));
            yearToAdd = --yearToAdd;
        }

        if (language == Constants.LANGUAGE_MODE_ENGLISH) {
            textViewArticleLabel.setText(R.string.prakashit_lekh_haru_en);
        } else {
            textViewArticleLabel.setText(R.string.prakashit_lekh_haru);
        }

    }

    /**
     * Left empty; loading goes through callServiceInternal, which needs a year.
     */
    @Override
    public void callService() {
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new SimpleItemDecoration(getContext());
    }

    @Override
    public void setOnItemClick(int position) {
        // Casts the row's payload to News and opens the detail screen with its permalink and date.
        News news = (News) newsAdapter.getItemList().get(position).getNews();
        Utility.startAuthorDetailActivity(getActivity(), news.getPermalink(), news.getNewsDate());
    }

    /**
     * Shows the small spinner and hides the filter while a request runs, so no other year can be
     * chosen until the success or error handler shows it again.
     */
    private void callServiceInternal(String year) {
        progressBarAuthorYear.setVisibility(View.VISIBLE);
        viewFilter.setVisibility(View.GONE);
        // The result is not returned here; it arrives later as a success or error event handled
        // below.
        AuthorNewsService.getNewsByAuthor(author.getReporterId(), authorType, year);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthorNewsService.AuthorNewsRequestSuccessEvent event) {
        progressBar.setVisibility(View.GONE);
        viewFilter.setVisibility(View.VISIBLE);
        progressBarAuthorYear.setVisibility(View.GONE);
        Author authorTemp = event.getAuthor();

        // The description is shown only when it is non-null and non-empty; otherwise the view is
        // removed from the layout.
        if (authorTemp.getDescription() != null && !authorTemp.getDescription().isEmpty()) {
            textViewAuthorDescription.setText(authorTemp.getDescription());
            textViewAuthorDescription.setVisibility(View.VISIBLE);
        } else {
            textViewAuthorDescription.setVisibility(View.GONE);
        }


        AuthorSocialLink socialMedia = null;
        final Gson gson = new Gson();
        // Parses the options JSON into social links. Any parse exception leaves socialMedia null,
        // and Gson returns null for a null string, so in both cases no icons are added.
        try {
            socialMedia = gson.fromJson(authorTemp.getOptions(), AuthorSocialLink.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The article list is rebuilt even when the links could not be parsed.
        updateList(socialMedia);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthorNewsService.AuthorNewsRequestErrorEvent event) {
        // The null checks let this handler run even when the views were never bound.
        Toast.makeText(getContext(), event.getErrorMessage(), Toast.LENGTH_SHORT).show();

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (progressBarAuthorYear != null) {
            progressBarAuthorYear.setVisibility(View.GONE);
        }

        if (viewFilter != null) {
            viewFilter.setVisibility(View.VISIBLE);
        }
    }

    private void updateList(AuthorSocialLink authorSocialLink) {
        // onRun builds the rows and its result is handed to onSuccess.
        new SimpleBackgroundTask<List<NewsViewType>>(getActivity()) {
            @Override
            protected List<NewsViewType> onRun() {
                final List<NewsViewType> newsViewTypeArrayList = new ArrayList<>();
                // Rows come from the list held in AuthorNewsModel rather than from the event.
                final List<AuthorNews> authorNewsList = AuthorNewsModel.getInstance().getList();
                final BookmarkModel bookmarkModel = BookmarkModel.getInstance();
                for (int i = 0; i < authorNewsList.size(); i++) {
                    AuthorNews authorNews = authorNewsList.get(i);
                    // A null status means no bookmark record, so the item keeps its own flag;
                    // otherwise the stored status overrides it.
                    Boolean bookmark = bookmarkModel.getBookMarkStatus(authorNews.getServerNewsId());
                    if (bookmark != null) {
                        authorNews.setBookmarked(bookmark);
                    }
                    newsViewTypeArrayList.add(new AuthorNewsViewType(authorNews));
                }
                return newsViewTypeArrayList;
            }

            @Override
            protected void onSuccess(final List<NewsViewType> result) {
                // Skipped once the fragment is detached, because getContext() and the adapter are
                // no longer usable. The social icons below are skipped as well.
                if (result != null && isAdded()) {
                    // Posting to the RecyclerView queues setList on the view's message queue, so
                    // it runs after the work now in progress.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            newsAdapter.setList(result);
                        }
                    });

                    // An empty result means the chosen year has no articles, and a toast in the
                    // current language says so.
                    if (result.isEmpty()) {
                        Toast.makeText(getContext(), language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.news_year_not_found_en : R.string.news_year_not_found_np, Toast.LENGTH_LONG).show();
                    }
                }

                if (authorSocialLink != null && isAdded()) {
                    setAuthorSocialIconAndAnimate(authorSocialLink);
                }
            }
        }.execute();

    }

    private void setAuthorSocialIconAndAnimate(AuthorSocialLink authorSocialLink) {
        // Each non-empty link adds one icon and one animator in the order Facebook, LinkedIn,
        // Twitter, which is also the order they animate in.
        final List<Animator> animatorList = new ArrayList<>();
        if (authorSocialLink.getFacebook() != null && !authorSocialLink.getFacebook().isEmpty()) {
            final ImageView socialIcon = setSocialIcon(LINK_FACEBOOK);
            final String fbLink = authorSocialLink.getFacebook();
            socialIcon.setTag(new Tag(LINK_FACEBOOK, authorSocialLink.getFacebook()));
            animatorList.add(prepareSocialIconForAnimation(socialIcon));
            socialIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the activity only when something can handle the intent.
                    final Intent intent = newFacebookIntent(getContext().getPackageManager(), fbLink);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }

                // If the Facebook app package is installed, the page URL is wrapped in an app URI
                // as its href; if the lookup throws NameNotFoundException, the plain URL is opened
                // instead.
                Intent newFacebookIntent(PackageManager pm, String url) {
                    Uri uri;
                    try {
                        pm.getPackageInfo("com.facebook.katana", 0);
                        uri = Uri.parse("fb://facewebmodal/f?href=" + url);
                    } catch (PackageManager.NameNotFoundException e) {
                        uri = Uri.parse(url);
                    }
                    return new Intent(Intent.ACTION_VIEW, uri);
                }

            });
        }

        if (authorSocialLink.getLinkedin() != null && !authorSocialLink.getLinkedin().isEmpty()) {
            final ImageView socialIcon = setSocialIcon(LINK_LINKEDIN);
            final String linkedIn = authorSocialLink.getLinkedin();
            socialIcon.setTag(new Tag(LINK_LINKEDIN, authorSocialLink.getLinkedin()));
            animatorList.add(prepareSocialIconForAnimation(socialIcon));
            socialIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The LinkedIn link is opened as given, with no app-specific handling.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedIn));
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        if (authorSocialLink.getTwitter() != null && !authorSocialLink.getTwitter().isEmpty()) {
            final ImageView socialIcon = setSocialIcon(LINK_TWITTER);
            URI uri = null;
            try {
                uri = new URI(authorSocialLink.getTwitter());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            final String path = uri.getPath();

            final String idStr = path.substring(path.lastIndexOf('/') + 1);
            socialIcon.setTag(new Tag(LINK_TWITTER, authorSocialLink.getTwitter()));
            animatorList.add(prepareSocialIconForAnimation(socialIcon));
            socialIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(newTwitterIntent(getContext().getPackageManager(), idStr));
                }

                // With the Twitter app installed this builds a screen_name app URI; otherwise it
                // builds a web profile URL from the same handle.
                private Intent newTwitterIntent(PackageManager pm, String userName) {
                    Uri uri;
                    try {
                        pm.getPackageInfo("com.twitter.android", 0);
                        uri = Uri.parse("twitter://user?screen_name=" + userName);
                    } catch (PackageManager.NameNotFoundException ignored) {
                        uri = Uri.parse("https://twitter.com/" + userName);
                    }
                    return new Intent(Intent.ACTION_VIEW, uri);
                }

            });
        }

        // AnimatorSet.setDuration and setInterpolator apply to every child, so each icon bounces
        // in for 250 ms, one after another; three icons take 750 ms in all.
        if (!animatorList.isEmpty()) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(250);
            animatorSet.playSequentially(animatorList);
            animatorSet.setInterpolator(new BounceInterpolator());
            animatorSet.start();
        }


    }

    /*
     Popup menu on menu item click. It shows for year filter.
    */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The item id is the year that was stored when the menu was filled.
        callServiceInternal(String.valueOf(menuItem.getItemId()));
        return false;
    }

    private ObjectAnimator prepareSocialIconForAnimation(final View socialIcon) {
        // Each icon starts hidden at half size. The start listener below makes it visible only
        // when its own turn in the sequence begins, so icons appear one by one.
        socialIcon.setVisibility(View.INVISIBLE);
        socialIcon.setScaleX(0.5f);
        socialIcon.setScaleY(0.5f);
        // Only end values are given, so each animation starts from the current 0.5 scale set
        // above.
        PropertyValuesHolder scaleXLarge = PropertyValuesHolder.ofFloat("scaleX", 1f);
        PropertyValuesHolder scaleYLarge = PropertyValuesHolder.ofFloat("scaleY", 1f);
        ObjectAnimator scaleLarge = ObjectAnimator.ofPropertyValuesHolder(socialIcon, scaleXLarge, scaleYLarge);
        scaleLarge.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                socialIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        return scaleLarge;
    }

    /**
     * Creates the fragment with its arguments; these keys must match the ones onCreate reads.
     */
    public static AuthorNewsFragment getInstance(Author author, String authorType, int[] location, int width) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Author.class.getSimpleName(), author);
        bundle.putString(Constants.AUTHOR_TYPE, authorType);
        bundle.putIntArray("location", location);
        bundle.putInt("width", width);
        final AuthorNewsFragment fragment = new AuthorNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initialize() {

        // implement shared element transition
        if (location != null) {
            imageView.setVisibility(View.INVISIBLE);
            imageView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // Removing the listener makes this run once, on the first pre-draw
                            // after layout, when the view's final size and screen position are
                            // known.
                            imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                            // Figure out where the thumbnail and full size versions are, relative
                            // to the screen and each other
                            int[] screenLocation = new int[2];
                            imageView.getLocationOnScreen(screenLocation);

                            int finalImageViewWidth = imageView.getWidth();
                            // Scale factors to make the large version the same size as the thumbnail
                            float scaleWidth =
                                    (width / (float) finalImageViewWidth);
                            imageView.setScaleX(scaleWidth);
                            imageView.setScaleY(scaleWidth);
                            // Offsets place the view over the thumbnail; for example a thumbnail
                            // at (40, 300) and a view at (100, 200) give a translation of (-60,
                            // 100).
                            imageView.setTranslationX(location[0] - screenLocation[0]);
                            imageView.setTranslationY(location[1] - screenLocation[1]);
                            imageView.setVisibility(View.VISIBLE);

                            // View.animate() returns the same animator each time, so the scale and
                            // translation changes run together back to the natural size and
                            // position.
                            imageView.animate().scaleX(1);
                            imageView.animate().scaleY(1);
                            imageView.animate().translationX(0);
                            imageView.animate().translationY(0);
                            // Returning false cancels this frame's draw, so the first frame drawn
                            // already shows the starting transforms.
                            return false;
                        }
                    });
        }

        // The photo is requested at a fixed 128 by 128 size; with no photo URL, nothing is loaded
        // into the view.
        if (author.getReporterPhoto() != null && !author.getReporterPhoto().isEmpty()) {
            Glide.with(this)
                    .load(ImageSizeUtility.getImageModifiedFixedSize(author.getReporterPhoto(), 128, 128))
                    .apply(GlideImageLoader.getUserPhotoRequestOption(getContext()))
                    .into(imageView);
        }
        // The Nepali name is shown whatever the language mode is.
        textViewAuthorName.setText(author.getReporterNameNepali());
    }

    /**
     * Builds an icon with the shared size and padding, sets the drawable for the given id and
     * places it in the matching ProfileViewGroup slot. An id outside the three constants returns
     * the icon with no image and no slot.
     */
    private ImageView setSocialIcon(int id) {

        ImageView socialImageView = null;
        if (id != -1) {
            socialImageView = new AppCompatImageView(getContext());
            socialImageView.setBackgroundResource(R.drawable.social_icon_drawable);
            socialImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            socialImageView.setPadding(socialIconPadding, socialIconPadding, socialIconPadding, socialIconPadding);
            socialImageView.setLayoutParams(socialIconLayoutParam);
        }

        if (socialImageView == null) {
            return null;
        }

        switch (id) {
            case LINK_FACEBOOK:
                socialImageView.setImageResource(R.drawable.ic_facebook);
                profileViewGroup.setFacebookView(socialImageView);
                break;
            case LINK_TWITTER:
                socialImageView.setImageResource(R.drawable.ic_twitter);
                profileViewGroup.setTwitterView(socialImageView);
                break;
            case LINK_LINKEDIN:
                socialImageView.setImageResource(R.drawable.ic_linkedin);
                profileViewGroup.setLinkedLnView(socialImageView);
                break;
        }
        return socialImageView;
    }

    @Override
    public void onClick(View view) {
        // Reads the Tag set on an icon; only the Facebook case logs its link.
        if (view.getTag() instanceof Tag) {
            switch (((Tag) (view.getTag())).getId()) {
                case LINK_FACEBOOK:
                    MyLog.d("FBLInk", ((Tag) (view.getTag())).getLink());
                    break;
                case LINK_TWITTER:
                    ((Tag) (view.getTag())).getLink();
                    break;
                case LINK_LINKEDIN:
                    ((Tag) (view.getTag())).getLink();
                    break;
            }
        }
    }

    /**
     * Pairs a link-type constant with the raw link URL; it is attached to each social icon as its
     * view tag.
     */
    static class Tag {

        int id;
        String link;

        public Tag(int id, String link) {
            this.id = id;
            this.link = link;
        }

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * Holds the author's social links; Gson fills the fields by name from the options JSON keys
     * facebook, twitter and linkedin, and any missing key stays null.
     */
    public static class AuthorSocialLink implements Parcelable {

        private String facebook;
        private String twitter;
        private String linkedin;

        public AuthorSocialLink() {
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public void setTwitter(String twitter) {
            this.twitter = twitter;
        }

        public void setLinkedin(String linkedin) {
            this.linkedin = linkedin;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them; changing one order without
         * the other mixes up the links.
         */
        protected AuthorSocialLink(Parcel in) {
            facebook = in.readString();
            twitter = in.readString();
            linkedin = in.readString();
        }

        public static final Creator<AuthorSocialLink> CREATOR = new Creator<AuthorSocialLink>() {
            @Override
            public AuthorSocialLink createFromParcel(Parcel in) {
                return new AuthorSocialLink(in);
            }

            @Override
            public AuthorSocialLink[] newArray(int size) {
                return new AuthorSocialLink[size];
            }
        };

        public String getFacebook() {
            return facebook;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getLinkedin() {
            return linkedin;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes facebook, twitter, linkedin in that order, which the Parcel constructor
            // expects.
            dest.writeString(facebook);
            dest.writeString(twitter);
            dest.writeString(linkedin);
        }

    }


}
