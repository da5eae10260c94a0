/*
 * Binds a text-only news item to an ItemOnlyViewHolder: title, up to five subtitles that are shown
 * or hidden by content, a tappable author line, a date and location line, and the story body
 * rendered in a newly created WebView. The WebView's client sends each link it is asked to load to
 * ChromeTabHelper and returns true, so the WebView itself never navigates. Author name spans and
 * popup menu entries all lead to startOpedProfileActivity, which passes the chosen Author and the
 * model's user type to OpedProfileActivity.
 */
package com.fenverio.adapter.itemviewtype;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;
import com.fenverio.ChromeTabHelper;
import com.fenverio.Constants;
import com.fenverio.DateUtility;
import com.fenverio.MyClickableSpan;
import com.fenverio.OpedProfileActivity;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.adapter.viewholder.ItemOnlyViewHolder;
import com.fenverio.model.Author;
import com.fenverio.model.tablemodel.NewsDetailInterface;

public class TextOnlyViewType extends NewsViewType<ItemOnlyViewHolder,NewsDetailInterface>{

    public TextOnlyViewType(NewsDetailInterface model) {
        super(model);
    }


    @Override
    public void bindView(final ItemOnlyViewHolder holder, NewsDetailInterface model, RequestManager requestManager,final int position) {
        DisplayMetrics displayMetrics = holder.itemView.getContext().getResources().getDisplayMetrics();
        // The screen width in pixels is turned into dp and truncated to int for getCss. The
        // returned css string is placed before the story HTML below, and the closing body and html
        // tags come after it.
        float dpWidth = Utility.convertPixelsToDp(displayMetrics.widthPixels);
        final String css = Utility.getCss((int) dpWidth, Utility.isNetworkAvailable());

        if(model != null) {
            holder.getTextViewTitle().setText(model.getTitle());
            setSubTitle(model.getSubtitle_1() , holder.getTextViewTitle1());
            setSubTitle(model.getSubtitle_2() , holder.getTextViewTitle2());
            setSubTitle(model.getSubtitle_3() , holder.getTextViewTitle3());
            setSubTitle(model.getSubtitle_4() , holder.getTextViewTitle4());
            setSubTitle(model.getSubtitle_5() , holder.getTextViewTitle5());
        }

        //setting author name tvTitleAuthor
        setAuthorScene(model.getAuthorsIds() , model.getAuthorsName() , holder.getTextViewAuthorName() ,
                holder.itemView.getContext() , model.getUserType());



        // The date string always comes first, and " | location" is added only for a non-null,
        // non-empty location; a location "X" gives "date | X".
        SpannableStringBuilder timePlace = new SpannableStringBuilder(DateUtility.getDateFormat(model.getNepaliDateTime(), model.getFullDate()));
        if(model.getLocation() != null && !model.getLocation().isEmpty()) {
            timePlace.append(" | " + model.getLocation());
        }
        holder.getTextViewTimeAndPlace().setText(timePlace);

        // The holder is recycled, so the previous WebView is removed and destroyed before a new one is added.
        View oldWebView = holder.getWebViewContainer().getChildAt(0);
        holder.getWebViewContainer().removeAllViews();
        // The instanceof check skips destroy when the container had no child, because getChildAt
        // returns null for an index out of range. The old view is detached before it is destroyed.
        if (oldWebView instanceof WebView) ((WebView) oldWebView).destroy();

        WebView webView = new WebView(holder.itemView.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // Both focus flags are cleared so the embedded WebView cannot take focus inside the row.
        webView.setFocusableInTouchMode(false);
        webView.setFocusable(false);
        // The story is wrapped between the css prefix and the closing tags, and relative URLs in
        // it resolve against the given base URL. The history URL is null.
        webView.loadDataWithBaseURL("http://fakegggggg.com", css + model.getStory() + "</body></html>", "text/html", "UTF-8", null);

        // links in the story open in a Chrome custom tab instead of the inline web view
        webView.setWebViewClient(new WebViewClient() {
            // This deprecated string overload and the WebResourceRequest overload on API N and
            // above both feed handleUri, so links behave the same on old and new platforms.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUri(Uri.parse(url));
            }

            @RequiresApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUri(request.getUrl());
            }

            private boolean handleUri(Uri uri) {
                // The row's context must be a FragmentActivity or this cast throws. Returning true
                // tells the WebView the URL was handled, so it does not load the link in place.
                new ChromeTabHelper((FragmentActivity) holder.itemView.getContext(), uri).openTab();
                return true;
            }
        });
        holder.getWebViewContainer().addView(webView);
    }

    @Override
    public int getItemViewType() {
        return TEXT_ONLY_VIEW_TYPE;
    }

    /**
     * authorIds and authorNames are comma-separated lists paired by index. If either is null, or
     * the counts differ, the text is left empty.
     */
    private void setAuthorScene(String authorIds, String authorNames , TextView textView ,
                                final Context context , final String authorType) {
        // The text is cleared first so a recycled holder never keeps the previous item's authors
        // when the inputs are null or mismatched.
        textView.setText("");
        if (authorIds != null && authorNames != null) {
            final String[] idsArr = authorIds.split(",");
            final String[] namesArr = authorNames.split(",");
            if (idsArr.length == namesArr.length && idsArr.length > 0 ) {
                SpannableStringBuilder sp = new SpannableStringBuilder();
                // the first two authors are shown by name, the rest are collapsed into a popup menu
                for (int i = 0; i < namesArr.length; i++) {
                    if (i == 0) {
                        final Author author = new Author();
                        author.setReporterId(idsArr[i]);
                        author.setReporterNameNepali(namesArr[i]);
                        sp.append(namesArr[i]);
                        sp.setSpan(new MyClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                startOpedProfileActivity(context , author , authorType);
                            }
                        }, 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (i < 2){
                        // The separator depends on the total count: a comma when a "more" suffix
                        // will follow, otherwise " र " joins exactly two names.
                        if (idsArr.length > 2){
                            sp.append(", ");
                        }else {
                            sp.append(" र ");
                        }
                        int start = sp.length();
                        sp.append(namesArr[i]);
                        final Author author = new Author();
                        author.setReporterId(idsArr[i]);
                        author.setReporterNameNepali(namesArr[i]);
                        sp.setSpan(new MyClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                startOpedProfileActivity(context , author , authorType);
                            }
                        }, start, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        break;
                    }
                }
                if (idsArr.length > 2) {
                    int start = sp.length();
                    int extra = idsArr.length - 2;
                    // The remaining count is converted with DateUtility.convertToNepali before the
                    // jana_aru string is added. With 4 authors, extra = 2.
                    sp.append(" र "  + DateUtility.convertToNepali(String.valueOf(extra)) + " " + context.getString(R.string.jana_aru));
                    final PopupMenu popupMenu = new PopupMenu(context,textView);
                    PopupMenu.OnMenuItemClickListener onMenuItemClickListener;
                    popupMenu.setOnMenuItemClickListener(onMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Author author = new Author();
                            // Menu items are added with itemId equal to their array index j, so
                            // the item id indexes straight into idsArr and namesArr.
                            author.setReporterId(idsArr[item.getItemId()]);
                            author.setReporterNameNepali(namesArr[item.getItemId()]);
                            startOpedProfileActivity(context , author , authorType);
                            return true;

                        }
                    });
                    // The "more" span covers only the suffix added above, and tapping it shows the
                    // popup built for this bind.
                    sp.setSpan(new MyClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            popupMenu.show();
                        }
                    }, start, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Only the authors from index 2 onward go into the menu, since indexes 0 and 1
                    // are already shown inline.
                    for (int j = 2; j < idsArr.length; j++) {
                        popupMenu.getMenu().add(0 , j , 0 , namesArr[j]);
                    }
                }
                textView.setText(sp);
            }
            // LinkMovementMethod is needed for the ClickableSpans to receive taps. It is set
            // whenever both inputs are non-null, even when the counts differ and the text stays
            // empty.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    private void startOpedProfileActivity(Context context, Author author , String authorType) {
        Intent intent = new Intent(context, OpedProfileActivity.class);
        // The Author is cast to Parcelable and stored under the class's simple name, so the cast
        // fails unless Author implements Parcelable.
        intent.putExtra(Author.class.getSimpleName(), (Parcelable) author);
        intent.putExtra(Constants.AUTHOR_TYPE , authorType);
        context.startActivity(intent);
    }


    /**
     * A null or empty subtitle hides its view with GONE, so it takes no space. Otherwise the view
     * gets the text and is made visible again after any earlier hide.
     */
    private void setSubTitle(String subTitle , TextView textView){
        if(subTitle != null && !subTitle.isEmpty()) {
            textView.setText(subTitle);
            textView.setVisibility(View.VISIBLE);
        }
        else{
            textView.setVisibility(View.GONE);
        }
    }
}
