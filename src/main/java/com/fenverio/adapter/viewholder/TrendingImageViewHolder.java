/*
 * Small-image row that adds a position label. It makes no binding call of its own: the parent
 * constructor's ButterKnife.bind(this, ...) picks the binding by the runtime class, which also
 * fills this field.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenverio.R;

public class TrendingImageViewHolder extends SmallImageViewHolder {

    @BindView(R.id.textViewPosition) TextView textViewPosition;

    public TextView getTextViewPosition() {
        return textViewPosition;
    }

    public TrendingImageViewHolder(View itemView, int language) {
        super(itemView, language);
    }
}
