/*
 * Binds a horizontal news detail item that includes a WebView, and sends links tapped inside that
 * WebView to ChromeTabHelper instead of loading them in place. The constructor binds the views,
 * enables JavaScript and DOM storage, and makes the WebView unfocusable. It then installs a
 * WebViewClient whose two shouldOverrideUrlLoading overloads share handleUri. Unlike
 * DetailNewsViewHolder it takes no listeners and attaches no click handlers; the other views are
 * reached through getters.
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

public class DetailNewsViewHolderHorizontal extends RecyclerView.ViewHolder {


    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.imageViewDetail)
    ImageView imageView;

    @BindView(R.id.textViewAuthorPlace)
    TextView textViewAuthorAndPlace;

    @BindView(R.id.textViewTime)
    TextView textViewTime;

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

    @BindView(R.id.textViewSummary)
    TextView textViewSummary;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.view11)
    View seperator;

    @BindView(R.id.photosFontTextView)
    TextView photosFontTextView;

    @BindView(R.id.textViewCommentBox)
    View textViewCommentBox;

    @BindView(R.id.textViewComment)
    TextView textViewCommentCount;

    @BindView(R.id.imageViewPlay)
    View buttonPlay;

    @BindView(R.id.textView)
    TextView categoryTextView;

    @BindView(R.id.textViewPratikriyaLabel)
    TextView textViewPratikriyaLabel;


    public DetailNewsViewHolderHorizontal(final View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Turning off both focus modes means the WebView cannot take focus, by touch or otherwise,
        // which leaves focus with the surrounding list.
        webView.setFocusableInTouchMode(false);
        webView.setFocusable(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Older platforms call this String overload. A URL containing this string goes to
                // the base WebViewClient, which returns false and lets the WebView load it itself;
                // every other URL goes to handleUri.
                if (url.contains("com.facebook.katana")) return super.shouldOverrideUrlLoading(view, url);
                return handleUri(Uri.parse(url));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Newer platforms call this overload with a request object. It applies no string
                // check and hands every URL to handleUri.
                return handleUri(request.getUrl());
            }

            private boolean handleUri(Uri uri) {
                // The cast requires the item view's context to be a FragmentActivity; with any
                // other context this line throws ClassCastException.
                ChromeTabHelper customTabsHelper = new ChromeTabHelper((FragmentActivity) itemView.getContext(), uri);
                customTabsHelper.openTab();
                // Returning true tells the WebView not to load the URL itself, since
                // ChromeTabHelper has taken it.
                return true;
            }
        });
    }

    public TextView getTextViewPratikriyaLabel() {
        return textViewPratikriyaLabel;
    }

    public View getSeperator() {
        return seperator;
    }


    public TextView getPhotosFontTextView() {
        return photosFontTextView;
    }

    public View getTextViewCommentBox() {
        return textViewCommentBox;
    }

    public TextView getTextViewCommentCount() {
        return textViewCommentCount;
    }

    /**
     * A WebView set here does not get the settings or the WebViewClient that the constructor
     * applied to the bound one.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public View getButtonPlay() {
        return buttonPlay;
    }

    public WebView getWebView() {
        return webView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextViewTitle() {
        return textViewTitle;
    }

    public TextView getTextViewAuthorAndPlace() {
        return textViewAuthorAndPlace;
    }

    public TextView getTextViewTime() {
        return textViewTime;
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

    public TextView getCategoryTextView() {
        return categoryTextView;
    }
}
