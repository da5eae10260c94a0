/*
 * Renders a menu as one RecyclerView list that mixes five row kinds: titles, normal entries, a
 * toggleable expand row, separators and misc entries. Each item is a MenuType wrapper whose type
 * number doubles as the view type, so getItemViewType decides which holder onCreateViewHolder
 * builds and onBindViewHolder fills. Click listeners are handed to holders when the holders are
 * created, so both listener setters need to be called before rows are first laid out. setItems
 * replaces the list and redraws everything.
 */
package com.fenverio.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.model.KantipurMenu;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each entry's type chooses the row layout; for normal and misc rows the wrapped object must
     * be a KantipurMenu.
     */
    private List<MenuType> items;
    /**
     * Read only when a MoreViewHolder is created; it receives the new expanded state on each tap
     * of the expand row.
     */
    private ToggleListener moreClickedListener;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case MenuType.TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_title, parent, false));
            case MenuType.TYPE_NORMAL:
                // Listeners are copied into the holder here, so a listener set later does not
                // reach holders that already exist.
                return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_normal, parent, false), recyclerViewItemClickListener);
            case MenuType.TYPE_MORE:
                return new MoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_more, parent, false), moreClickedListener);
            case MenuType.TYPE_SEPARATOR:
                return new SeparatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_seperator, parent, false));
            case MenuType.TYPE_MISC:
                // Misc rows reuse the normal layout and click logic; only their text colour
                // differs.
                return new MiscViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_normal, parent, false), recyclerViewItemClickListener);
            default:
                return null;
        }
    }

    public void setRecyclerViewItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public void setMoreClickedListener(ToggleListener moreClickedListener) {
        this.moreClickedListener = moreClickedListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuType item = items.get(position);
        // Misc holders pass the cast because MiscViewHolder extends NormalViewHolder.
        if (item.getType() == MenuType.TYPE_NORMAL || item.getType() == MenuType.TYPE_MISC) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            KantipurMenu kantipurCategory = (KantipurMenu) item.getObject();
            normalViewHolder.getTextViewTitle().setText(kantipurCategory.getName());
        }

        // Expand and separator rows get no data here; the expand row keeps its arrow state in its
        // own holder.
        if (item.getType() == MenuType.TYPE_TITLE) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // Title text depends only on position: index 0 shows the subject string and any other
            // title row shows the e_patrika string.
            if (position == 0) {
                titleViewHolder.getTextViewTitle().setText(holder.itemView.getContext().getString(R.string.subject));
            } else {
                titleViewHolder.getTextViewTitle().setText(holder.itemView.getContext().getString(R.string.e_patrika));
            }
        }
    }

    public void setItems(List<MenuType> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero until setItems is called, which keeps getItemViewType and onBindViewHolder from
        // reading a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored type number unchanged, so it must be one of the TYPE_ constants for
        // onCreateViewHolder to build a holder.
        return items.get(position).getType();
    }

    /**
     * Callback for the expand row; toggled is true after an odd number of taps on that holder and
     * false after an even number.
     */
    public interface ToggleListener {
        void onToggle(boolean toggled);
    }

    /**
     * Pairs a row type with its payload; the constants are the view type numbers used throughout
     * the adapter.
     */
    public static class MenuType {

        public static final int TYPE_TITLE = 1;
        public static final int TYPE_NORMAL = 2;
        public static final int TYPE_MORE = 3;
        public static final int TYPE_SEPARATOR = 4;
        public static final int TYPE_MISC = 5;

        public MenuType(int type, Object object) {
            this.type = type;
            this.object = object;
        }

        private int type;
        private Object object;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }
    }

    static class MiscViewHolder extends NormalViewHolder {

        public MiscViewHolder(View view, RecyclerViewItemClickListener itemClickListener) {
            super(view, itemClickListener);
            // Black text is set once here; because misc rows have their own view type,
            // RecyclerView recycles this holder only for other misc rows.
            textViewNormal.setTextColor(Color.BLACK);
        }
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewNormal)
        TextView textViewNormal;

        public NormalViewHolder(View view, RecyclerViewItemClickListener itemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            textViewNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores clicks while the row has no adapter position, as during removal. The
                    // listener is called without a null check, so it must be set before holders
                    // are created.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.setOnItemClick(getAdapterPosition());
                    }

                }
            });
        }

        public TextView getTextViewTitle() {
            return textViewNormal;
        }
    }


    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            textViewTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        getAdapterPosition();
                    }

                }
            });
        }

        public TextView getTextViewTitle() {
            return textViewTitle;
        }
    }

    /**
     * Holds the separator layout; nothing is bound to it.
     */
    static class SeparatorViewHolder extends RecyclerView.ViewHolder {
        public SeparatorViewHolder(View view) {
            super(view);
        }
    }

    static class MoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewMore)
        View viewMore;

        @BindView(R.id.aruArrow)
        TextView textViewArrow;

        /**
         * Expanded state for this holder only; it starts collapsed and is not stored in the list
         * items.
         */
        private boolean toggle = false;

        public MoreViewHolder(View itemView, ToggleListener moreClickedListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Flips the state, shows the up arrow when expanded and the down arrow
                        // when collapsed, then reports the state: the first tap sends true, the
                        // second false.
                        toggle = !toggle;
                        if (toggle) {
                            textViewArrow.setText(itemView.getContext().getString(R.string.arrow_up_icon));
                        } else {
                            textViewArrow.setText(itemView.getContext().getString(R.string.arrow_down_icon));
                        }
                        moreClickedListener.onToggle(toggle);
                    }
                }
            });
        }

        public TextView getTextViewArrow() {
            return textViewArrow;
        }
    }
}
