/*
 * Binds one list row holding an image, title, author, summary, duration and bookmark and share
 * controls, and routes four kinds of tap to listeners by adapter position. After ButterKnife.bind
 * fills the fields, the constructor attaches handlers to the image, the bookmark icon, the share
 * icon and the whole container. Each handler reads getAdapterPosition at tap time and skips
 * NO_POSITION. The constructor also sets the share label once from the language code, and the
 * getters expose the views so other code can fill them per item.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;
import com.fenverio.listener.BookmarkClickListener;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.listener.ShareClickListener;
import com.fenverio.listener.UserProfileClickListener;

public class OpedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewAuthorName)
    TextView textViewAuthorName;
    @BindView(R.id.textViewSummary)
    TextView textViewSummary;
    @BindView(R.id.textViewDuration)
    TextView textViewDuration;
    @BindView(R.id.textViewBookmarkIcon)
    TextView textViewBookmarkIcon;
    @BindView(R.id.textViewShareIcon)
    TextView textViewShareIcon;
    @BindView(R.id.textViewBookmarkText)
    TextView textViewBookmarkText;
    @BindView(R.id.textViewShareText)
    TextView textViewShareText;
    @BindView(R.id.opedContainer)
    View container;
    private int language;

    public OpedViewHolder(View itemView, final UserProfileClickListener userProfileClickListener,
                          final RecyclerViewItemClickListener itemClickListener,
                          final ShareClickListener shareClickListener,
                          final BookmarkClickListener bookmarkClickListener,
                          int language) {
        super(itemView);
        this.language = language;
        // Must precede the listener setup, which dereferences fields that stay null until binding
        // fills them.
        ButterKnife.bind(this, itemView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Profile and item taps are optional: if either listener is null, its taps are
                    // ignored.
                    if (userProfileClickListener != null) {
                        userProfileClickListener.onUserProfileClickListener(getAdapterPosition());
                    }
                }
            }
        });

        textViewBookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Passes the icon and text views along with the position, so the listener can
                    // change them directly without looking up the row again. This listener and the
                    // share listener are called without a null check, so callers must pass
                    // non-null ones.
                    bookmarkClickListener.onBookmarkClicked(textViewBookmarkIcon, textViewBookmarkText, getAdapterPosition());
                }
            }
        });

        textViewShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    shareClickListener.onShareClick(getAdapterPosition());
                }
            }
        });

        // Handles taps on the opedContainer view. Like the profile handler, it does nothing when
        // no listener was supplied.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    if (itemClickListener != null) {
                        itemClickListener.setOnItemClick(getAdapterPosition());
                    }
                }
            }
        });

        // language 0 selects the Nepali label
        textViewShareText.setText(language == 0 ? R.string.share : R.string.share_en);
    }

    /**
     * These getters return the bound views, which become null again once the binding's unbind
     * runs.
     */
    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextViewTitle() {
        return textViewTitle;
    }

    public TextView getTextViewAuthorName() {
        return textViewAuthorName;
    }

    public TextView getTextViewSummary() {
        return textViewSummary;
    }

    public TextView getTextViewDuration() {
        return textViewDuration;
    }

    public TextView getTextViewBookmarkIcon() {
        return textViewBookmarkIcon;
    }

    public TextView getTextViewShareIcon() {
        return textViewShareIcon;
    }

    public TextView getTextViewBookmarkText() {
        return textViewBookmarkText;
    }

    public TextView getTextViewShareText() {
        return textViewShareText;
    }

    public View getContainer() {
        return container;
    }
}
