/*
 * Full-image news row with an extra duration label. Its binding class looks up that label as
 * optional, so getTextViewDuration may return null for a layout without that id.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;

public class VideoNewsViewHolder extends FullImageViewHolder {

    @BindView(R.id.textViewDuration) TextView textViewDuration;

    public TextView getTextViewDuration() {
        return textViewDuration;
    }

    public VideoNewsViewHolder(View itemView, int language) {
        super(itemView, language);
        ButterKnife.bind(this, itemView);
    }
}
