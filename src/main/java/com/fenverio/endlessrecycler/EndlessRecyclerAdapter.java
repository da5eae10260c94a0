/*
 * Base adapter that adds one footer row after the subclass's items. Depending on a load status,
 * the footer shows a progress bar, a tappable error text, or empty space. Calls for view creation,
 * view type and binding go to the footer when they refer to the last slot, and to the abstract
 * Endless methods otherwise. Subclasses fill mItemList through setItemList and call setStatus as
 * loading progresses. Taps on the footer's error text are passed on to onErrorClicked.
 */
package com.fenverio.endlessrecycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;

import java.util.List;

/**
 * Base Adapter used by {@link EndlessRecyclerView} to display endless items
 */
public abstract class EndlessRecyclerAdapter<T extends RecyclerView.ViewHolder, D> extends RecyclerView.Adapter<T> {


    /**
     * View type reserved for the footer. getItemViewTypeEndless must never return this value, or a
     * subclass row would be given the footer holder.
     */
    private static final int PROGRESS_VIEW_TYPE = -111;

    /**
     * Starts as NO_MORE_DATA, so the footer stays hidden until setStatus changes it.
     */
    private Status scrollStatus = Status.NO_MORE_DATA;

    public enum Status {HAS_MORE_DATA, NO_MORE_DATA, ERROR_OCCURED}

    protected List<D> mItemList;

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == PROGRESS_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_endless_scroll, parent, false);
            // The footer holder is returned as T. Because T is erased, this cast is not checked at
            // runtime.
            return (T) new EndlessItemViewHolder(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EndlessRecyclerAdapter.this.onErrorClicked(v);
                }
            });
        }
        return onCreateViewHolderEndless(parent, viewType);
    }

    abstract public T onCreateViewHolderEndless(ViewGroup parent, int viewType);

    abstract public void setItemList(List<D> itemList);

    abstract public void onErrorClicked(View view);

    public List<D> getItemList() {
        return mItemList;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        if (holder instanceof EndlessItemViewHolder) {
            EndlessItemViewHolder endlessItemViewHolder = (EndlessItemViewHolder) holder;
            if (scrollStatus == Status.ERROR_OCCURED) {
                endlessItemViewHolder.itemView.setVisibility(View.VISIBLE);
                endlessItemViewHolder.progressBar.setVisibility(View.GONE);
                endlessItemViewHolder.textViewError.setVisibility(View.VISIBLE);
            } else if (scrollStatus == Status.HAS_MORE_DATA) {
                endlessItemViewHolder.itemView.setVisibility(View.VISIBLE);
                endlessItemViewHolder.progressBar.setVisibility(View.VISIBLE);
                endlessItemViewHolder.textViewError.setVisibility(View.GONE);
            } else {
                // INVISIBLE rather than GONE, so the footer row keeps its space while showing
                // nothing.
                endlessItemViewHolder.itemView.setVisibility(View.INVISIBLE);
            }

        } else {
            onBindViewHolderEndless(holder, position);
        }
    }

    abstract public void onBindViewHolderEndless(T holder, int position);

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the footer. Otherwise one extra slot is counted: 10
        // items give a count of 11, with the footer at position 10.
        if (mItemList == null)
            return 0;
        return mItemList.size() + 1;
    }


    public void setStatus(Status status) {
        this.scrollStatus = status;
        // Rebinds only the footer, which sits at index mItemList.size().
        if (mItemList != null)
            notifyItemChanged(mItemList.size());
    }

    public Status getScrollStatus() {
        return scrollStatus;
    }

    @Override
    public int getItemViewType(int position) {
        // mItemList is not null-checked here. This method is only reached when getItemCount is
        // positive, which requires a non-null list.
        if (position == mItemList.size()) {
            return PROGRESS_VIEW_TYPE;
        }
        return getItemViewTypeEndless(position);
    }

    public abstract int getItemViewTypeEndless(int position);

    public static class EndlessItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewError)
        View textViewError;

        @BindView(R.id.progressBar)
        View progressBar;

        public EndlessItemViewHolder(View itemView, final View.OnClickListener onErrorClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the error text reacts to taps, and it forwards them to the adapter's
            // onErrorClicked.
            textViewError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onErrorClickListener.onClick(view);
                }
            });
        }
    }
}
