/*
 * Shows a single Article that arrives as a serializable extra. The screen displays its title, its
 * HTML-formatted date and its summary. A status badge takes its colour and label from the status
 * string. The body is rendered in a WebView after a CSS prefix sized to the screen width in dp. If
 * the extra is absent, the views stay empty, and onDestroy tears down the WebView.
 */
package com.fenverio;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.model.Article;

public class ViewArticleActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.textViewTitle)
    TextView tvTitle;
    @BindView(R.id.textViewSummary)
    TextView textViewSummary;
    @BindView(R.id.tvStatus)
    TextView tvArticleStatus;
    @BindView(R.id.tvDate)
    TextView tvDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_article);
        ButterKnife.bind(this);
        // The extra's key is the Article class's simple name, so the sender must use the same key.
        Article article = (Article) getIntent().getSerializableExtra(Article.class.getSimpleName());
        if (article != null) {

            tvTitle.setText(article.getTitle());
            tvDate.setText(Utility.getHtmlString(article.getNepaliDate()));
            textViewSummary.setText(article.getSummary());

            // mutate() gives this drawable its own state, so setting its colour does not recolour
            // other views that use the same resource.
            GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.rectangle_border_light_article_background).mutate();


            // The badge follows the status string: "1" is published, "-1" is draft, "2" uses the
            // dark red colour with the cancel label, and any other value uses the moderate colour
            // with the progress label. The placement of default before "2" does not change which
            // case matches.
            switch (article.getStatus()) {

                case "1":
                    shape.setColor(ContextCompat.getColor(this, R.color.published_color));
                    // setBackground exists only from JELLY_BEAN on; older devices take the
                    // deprecated setBackgroundDrawable path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        tvArticleStatus.setBackground(shape);
                    } else {
                        tvArticleStatus.setBackgroundDrawable(shape);
                    }
                    tvArticleStatus.setText(R.string.published);
                    break;

                case "-1":
                    shape.setColor(ContextCompat.getColor(this, R.color.draft_color));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        tvArticleStatus.setBackground(shape);
                    } else {
                        tvArticleStatus.setBackgroundDrawable(shape);
                    }
                    tvArticleStatus.setText(R.string.draft);
                    break;
                default:
                    shape.setColor(ContextCompat.getColor(this, R.color.moderate_color));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        tvArticleStatus.setBackground(shape);
                    } else {
                        tvArticleStatus.setBackgroundDrawable(shape);
                    }
                    tvArticleStatus.setText(R.string.progress);
                    break;
                case "2":
                    shape.setColor(ContextCompat.getColor(this, R.color.dark_red_color));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        tvArticleStatus.setBackground(shape);
                    } else {
                        tvArticleStatus.setBackgroundDrawable(shape);
                    }
                    tvArticleStatus.setText(R.string.cancel_in_nepali);
                    break;

            }

            int width = getResources().getDisplayMetrics().widthPixels;
            // The screen width in pixels is converted to dp by Utility.convertPixelsToDp and
            // truncated to an int for the CSS builder.
            int widthDps = (int) Utility.convertPixelsToDp(width);
            boolean isNetwork = Utility.isNetworkAvailable();
            // The CSS also depends on whether a network is available when the screen opens.
            String css = Utility.getCss(widthDps, isNetwork);
            // The closing body and html tags are appended after the content, following the prefix
            // from Utility.getCss.
            String htmlString = css + article.getContent() + "</body></html>";
            // The content is loaded as UTF-8 with no base URL and no explicit MIME type.
            webView.loadDataWithBaseURL(null, htmlString, null, "UTF-8", null);
        }
    }

    @OnClick(R.id.buttonBack)
    public void goBack() {
        onBackPressed();
    }


    @Override
    protected void onDestroy() {

        if (webView != null) {

            // The parent's removeAllViews detaches every child of that parent, the WebView
            // included, before the WebView is destroyed.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeAllViews();
            }

            webView.removeAllViews();
            webView.destroy();
            // The field is nulled so that the destroyed WebView is not used again.
            webView = null;

        }

        super.onDestroy();
    }
}
