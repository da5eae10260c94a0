/*
 * Shows a movie in a bottom sheet as one header row followed by one row per show time, and lets
 * the user dial a theatre. setupDialog reads the Movies argument stored by createInstance. It
 * parses the movie's detail JSON into ShowTime entries and gives the header plus those entries to
 * MovieDetailAdapter as one list. The adapter treats position 0 as the header and each later
 * position as a show time. A tap on a row's call view comes back through setOnItemClick, which
 * dials a single number directly or offers a popup menu when several are listed.
 */
package com.fenverio.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenverio.DateUtility;
import com.fenverio.R;
import com.fenverio.SimpleItemDecoration;
import com.fenverio.Utility;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.model.Movies;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MovieDetailBottomSheetFragment extends BottomSheetDialogFragment implements RecyclerViewItemClickListener, PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created only when a Movies argument is present; setOnItemClick reads its list.
     */
    private MovieDetailAdapter movieDetailAdapter;
    Movies movies;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View view = View.inflate(getContext(), R.layout.bottom_sheet_movies, null);
        dialog.setContentView(view);
        // The sheet's height is the screen height less 85 dp.
        view.getLayoutParams().height = Utility.getScreenHeight() - Utility.dpToPixed(85);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            movies = bundle.getParcelable(Movies.class.getSimpleName());
            if (movies != null) {
                movieDetailAdapter = new MovieDetailAdapter(Glide.with(this));
                movieDetailAdapter.recyclerViewItemClickListener = this;
                Gson gson = new Gson();
                // TypeToken keeps the generic element type that List.class alone would lose, so
                // Gson builds ShowTime objects.
                Type listType = new TypeToken<List<Movies.ShowTime>>() {
                }.getType();
                // The Movies object has to go first, because the adapter treats position 0 as the
                // header.
                List<Object> videosList = new ArrayList<>();
                videosList.add(movies);
                List<Movies.ShowTime> showTimes = gson.fromJson(movies.getDetail(), listType);
                videosList.addAll(showTimes);
                recyclerView.addItemDecoration(new SimpleItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(movieDetailAdapter);
                movieDetailAdapter.setList(videosList);
            }

        }
    }

    /**
     * The Movies object is stored under its simple class name, the same key setupDialog reads
     * back.
     */
    public static MovieDetailBottomSheetFragment createInstance(Movies movies) {
        MovieDetailBottomSheetFragment movieDetailFragment = new MovieDetailBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(Movies.class.getSimpleName(), movies);
        movieDetailFragment.setArguments(bundle);
        return movieDetailFragment;
    }

    /**
     * Only ShowTime entries with a non-empty contact string act. The string is split on commas:
     * "01-1, 01-2" gives two trimmed menu items with ids 0 and 1, anchored to that row's contact
     * text. A single number goes straight to the dialer after DateUtility.convertToEnglish.
     */
    @Override
    public void setOnItemClick(int position) {
        Object object = movieDetailAdapter.moviesDetailList.get(position);
        MovieDetailAdapter.MyViewHolder myViewHolder = (MovieDetailAdapter.MyViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (object instanceof Movies.ShowTime) {
            Movies.ShowTime showTime = (Movies.ShowTime) object;
            if (showTime.getContactNumber() != null && !showTime.getContactNumber().isEmpty()) {
                String[] contactNumbers = showTime.getContactNumber().split(",");
                if (contactNumbers.length > 1) {
                    PopupMenu popupMenu = new PopupMenu(getContext(), myViewHolder.getTvContactNumber());
                    for (int j = 0; j < contactNumbers.length; j++)
                        popupMenu.getMenu().add(0, j, 0, contactNumbers[j].trim());
                    popupMenu.setOnMenuItemClickListener(this);
                    popupMenu.show();
                } else {
                    startPhoneDialerActivity(DateUtility.convertToEnglish(contactNumbers[0].trim()));
                }
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
     * intent is started only when some activity resolves it, so with no dialer a tap does nothing.
     */
    private void startPhoneDialerActivity(String phoneNumber) {
        Uri uri = Uri.fromParts("tel", phoneNumber, null);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * The menu title is the trimmed number, converted and dialled the same way as a single number.
     * Returning false leaves the click unconsumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        startPhoneDialerActivity(DateUtility.convertToEnglish(String.valueOf(item.getTitle())));
        return false;
    }

    /**
     * Binds a mixed list: a Movies header at position 0 and ShowTime rows after it, with the view
     * type chosen by position alone.
     */
    public static class MovieDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type ids returned by getItemViewType.
         */
        private static int HEADER = 0;
        private static int BODY = 1;
        List<Object> moviesDetailList;
        private RequestManager requestManager;

        /**
         * Assigned by the fragment after construction; MyViewHolder reads it on each click, so it
         * must be set before any row is tapped.
         */
        private RecyclerViewItemClickListener recyclerViewItemClickListener;

        MovieDetailAdapter(RequestManager glideRequestManager) {
            requestManager = glideRequestManager;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than BODY gets a header holder.
            if (viewType == BODY) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies_detail, parent, false);
                return new MyViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_header, parent, false);
                return new MyViewHolderHeader(view, recyclerViewItemClickListener);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The branch follows the holder's class and the list entry is cast to match, so the
            // list must keep Movies at 0 and ShowTime entries after it.
            if (holder instanceof MyViewHolder) {
                MyViewHolder corosalViewHolder = (MyViewHolder) holder;
                Movies.ShowTime showTime = (Movies.ShowTime) moviesDetailList.get(position);
                corosalViewHolder.tvTheaterName.setText(showTime.getTheatreName());
                // The number is wrapped in brackets, e.g. "(01-1)".
                corosalViewHolder.tvContactNumber.setText("(" + showTime.getContactNumber() + ")");
                corosalViewHolder.tvShowTime.setText(showTime.getShowTime());
            } else {
                MyViewHolderHeader myViewHolderHeader = (MyViewHolderHeader) holder;
                Movies movies = (Movies) moviesDetailList.get(position);
                myViewHolderHeader.tvMovieName.setText(movies.getTitle());
                requestManager
                        .load(movies.getImageUrl())
                        .apply(GlideImageLoader.getDefaultRequestOption())
                        .into(myViewHolderHeader.ivMovie);
                // Windows line endings become plain newlines before the HTML conversion.
                String descriptionWithNewLine = movies.getDescription().replaceAll("\r\n", "\n");
                myViewHolderHeader.tvDesc.setText(Utility.getHtmlString(descriptionWithNewLine));
            }
        }

        /**
         * Replaces the list reference and redraws every row.
         */
        public void setList(List<Object> videoList) {
            this.moviesDetailList = videoList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return HEADER;
            }
            return BODY;
        }

        @Override
        public int getItemCount() {
            // Reports no rows until setList has run.
            if (moviesDetailList == null)
                return 0;
            return moviesDetailList.size();
        }

        public class MyViewHolderHeader extends RecyclerView.ViewHolder {
            @BindView(R.id.movieName)
            TextView tvMovieName;
            @BindView(R.id.movieDescription)
            TextView tvDesc;
            @BindView(R.id.movieImageView)
            ImageView ivMovie;

            public MyViewHolderHeader(View itemView, RecyclerViewItemClickListener recyclerViewItemClickListener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.theaterName)
            TextView tvTheaterName;
            @BindView(R.id.contactNumber)
            TextView tvContactNumber;
            @BindView(R.id.showTime)
            TextView tvShowTime;
            @BindView(R.id.viewCallNumber)
            View viewCallNumber;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                viewCallNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Skips taps while the holder has no adapter position, for example during
                        // removal or a pending layout.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION)
                            recyclerViewItemClickListener.setOnItemClick(getAdapterPosition());
                    }
                });
            }

            public TextView getTvContactNumber() {
                return tvContactNumber;
            }
        }
    }
}
