/*
 * Holds the views of a text-only detail row: a main title, five numbered title views, the author
 * and time/place labels, and a frame meant to host a web view. The constructor binds every field
 * immediately, and the adapter reads the views through the getters to fill them.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;

public class ItemOnlyViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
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
    @BindView(R.id.textViewAuthorName)
    TextView textViewAuthorName;
    @BindView(R.id.textViewTimeAndPlace)
    TextView textViewTimeAndPlace;
    @BindView(R.id.webViewContainer)
    FrameLayout webViewContainer;


    public ItemOnlyViewHolder(View itemView) {
        super(itemView);
        // Every field here is bound as required, so a layout missing any of these ids throws
        // during construction, not when a getter is later used.
        ButterKnife.bind(this, itemView);
    }

    public TextView getTextViewTitle() {
        return textViewTitle;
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

    /**
     * The container is a FrameLayout, so a caller can add a child view into it at bind time.
     */
    public FrameLayout getWebViewContainer() {
        return webViewContainer;
    }

    public TextView getTextViewTimeAndPlace() {
        return textViewTimeAndPlace;
    }

    public TextView getTextViewAuthorName() {
        return textViewAuthorName;
    }
}
