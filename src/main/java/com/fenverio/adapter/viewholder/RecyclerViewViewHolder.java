/*
 * Turns one row of an outer list into a horizontally scrolling nested list backed by a
 * BookmarkFragment.BookmarkAdapter. The constructor binds the inner RecyclerView, gives it a
 * horizontal LinearLayoutManager and attaches a newly created adapter, so each holder owns its own
 * adapter instance. Callers reach that instance through getBookmarkAdapter.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;
import com.fenverio.fragment.BookmarkFragment;

public class RecyclerViewViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.horizontalRecyclerView)
    RecyclerView recyclerView;
    private BookmarkFragment.BookmarkAdapter bookmarkAdapter;

    public RecyclerViewViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        bookmarkAdapter = new BookmarkFragment.BookmarkAdapter();
        recyclerView.setAdapter(bookmarkAdapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public BookmarkFragment.BookmarkAdapter getBookmarkAdapter() {
        return bookmarkAdapter;
    }
}
