/*
 * Holds the views of a horizontal opinion-detail row and sets up the WebView that shows its
 * article content. The constructor binds every annotated field, enables JavaScript, and makes the
 * WebView unfocusable. It then installs a client that intercepts every link: each tapped URL is
 * handed to ChromeTabHelper and never loaded in place. The many getters let the adapter fill in
 * title, author, summary, date, comment and category views after construction.
 */
package com.fenverio.adapter.viewholder;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.ChromeTabHelper;
import com.fenverio.R;

public class OpedDetailNewsViewHolderHorizontal extends RecyclerView.ViewHolder {
    @BindView(R.id.textViewOpedTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewAuthorName)
    TextView textViewAuthorName;
    @BindView(R.id.textViewAuthorDescription)
    TextView textViewAuthorDescription;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Two separate image views are bound: imageView and this one, each with its own getter.
     */
    @BindView(R.id.imageViewDetail)
    ImageView imageViewDetail;
    @BindView(R.id.textViewTitle1)
    TextView textViewTitle1;
    @BindView(R.id.textViewTitle2)
    TextView textViewTitle2;
    @BindView(R.id.textViewTitle3)
    TextView textViewTitle3;
    @BindView(R.id.textViewTitle4)
    TextView textViewTitle4;
    @BindView(R.id.textViewTitle5)
    TextView textViewTitle5;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.textViewCommentBox)
    View textViewCommentBox;
    @BindView(R.id.textViewComment)
    TextView textViewCommentCount;
    @BindView(R.id.textViewSummary)
    TextView textViewSummary;
    /**
     * The category label is bound to the layout id textView.
     */
    @BindView(R.id.textView)
    TextView categoryTextView;
    @BindView(R.id.photosFontTextView)
    TextView photosFontTextView;
    @BindView(R.id.textViewPratikriyaLabel)
    TextView textViewPratikriyaLabel;

    public OpedDetailNewsViewHolderHorizontal(final View itemView) {
        super(itemView);
        // Binding has to come first, since webView is null until then and the setup below would
        // throw.
        ButterKnife.bind(this, itemView);
        // Because this runs once per holder, every page the holder later loads as it is recycled
        // runs with JavaScript on.
        webView.getSettings().setJavaScriptEnabled(true);

        // Both flags are cleared so the WebView never takes focus, by touch or otherwise.
        webView.setFocusableInTouchMode(false);
        webView.setFocusable(false);

        webView.setWebViewClient(new WebViewClient() {

            // This string form of the callback is used on older Android versions and the request
            // form on newer ones. Both route through handleUri, so link handling is the same
            // either way.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUri(Uri.parse(url));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUri(request.getUrl());
            }

            // Links open in a Chrome custom tab instead of inside the WebView
            private boolean handleUri(final Uri uri) {
                // This requires the row's context to be a FragmentActivity. Any other context
                // makes this cast throw when a link is tapped.
                final ChromeTabHelper chromeTabHelper =new ChromeTabHelper((FragmentActivity) itemView.getContext(),uri);
                chromeTabHelper.openTab();

                // Returning true tells the WebView not to load the URL itself, so a tapped link
                // leaves the current content in place.
                return true;
            }

        });
    }

    public TextView getTextViewPratikriyaLabel() {
        return textViewPratikriyaLabel;
    }

    public TextView getPhotosFontTextView() {
        return photosFontTextView;
    }

    public ImageView getImageViewDetail() {
        return imageViewDetail;
    }

    public TextView getTextViewTitle1() {
        return textViewTitle1;
    }

    public TextView getTextViewTitle2() {
        return textViewTitle2;
    }

    public TextView getTextViewTitle3() {
        return textViewTitle3;
    }

    public TextView getTextViewTitle4() {
        return textViewTitle4;
    }

    public TextView getTextViewTitle5() {
        return textViewTitle5;
    }

    public TextView getTextViewSummary() {
        return textViewSummary;
    }

    public View getTextViewCommentBox() {
        return textViewCommentBox;
    }

    public TextView getTextViewCommentCount() {
        return textViewCommentCount;
    }

    public TextView getTextViewTitle() {
        return textViewTitle;
    }

    public TextView getTextViewAuthorDescription() {
        return textViewAuthorDescription;
    }

    public TextView getTextViewAuthorName() {
        return textViewAuthorName;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Only the reference is replaced: the new WebView gets neither the settings nor the
     * link-handling client applied in the constructor.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public TextView getTextViewDate() {
        return textViewDate;
    }

    /**
     * categoryTextView is the view bound to the layout id textView.
     */
    public TextView getCategoryTextView() {
        return categoryTextView;
    }
}
