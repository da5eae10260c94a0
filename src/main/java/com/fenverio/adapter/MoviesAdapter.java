/*
 * Shows a list of movies as rows, each with a title, a poster loaded through the Glide
 * RequestManager passed in, and up to three showtime lines. Each row's showtimes arrive as a JSON
 * string from getDetail. onBindViewHolder parses that string with the shared Gson and listType,
 * then styles each entry through makeSpanned. setList swaps the whole list and refreshes every
 * row. Taps on a row or on its more button reach the listener given to setItemClickListener as the
 * row's adapter position.
 */
package com.fenverio.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenverio.R;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.model.Movies;

import java.lang.reflect.Type;
import java.util.List;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
    private List<Movies> moviesList;
    private RecyclerViewItemClickListener itemClickListener;
    private RequestManager requestManager;
    /**
     * Kept as fields so every bind reuses one Gson and one reflected List<ShowTime> type instead
     * of building them per row.
     */
    private final Gson gson = new Gson();
    private final Type listType = new TypeToken<List<Movies.ShowTime>>() {
    }.getType();

    public MoviesAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Holds one row's views. The listener is captured when the holder is built, so
     * setItemClickListener must run before rows are created for them to report taps.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View tvMoreButton;
        public TextView tvMoviesTitle, tvMoviesShowtime1, tvMoviesShowtime2, tvMoviesShowtime3, tvMoviesShowtimeMore;
        public ImageView ivMovies;
        @BindView(R.id.card_view_movies)
        View cardViewMovies;

        public MyViewHolder(View view, RecyclerViewItemClickListener itemClickListener) {
            super(view);
            // Must run before the card listener below, because it fills cardViewMovies, which is
            // null until then.
            ButterKnife.bind(this, view);
            tvMoviesTitle = (TextView) view.findViewById(R.id.tvMovieTitle);
            tvMoviesShowtime1 = (TextView) view.findViewById(R.id.tvMoviesShowtime1);
            tvMoviesShowtime2 = (TextView) view.findViewById(R.id.tvMoviesShowtime2);
            tvMoviesShowtime3 = (TextView) view.findViewById(R.id.tvMoviesShowtime3);
            tvMoviesShowtimeMore = (TextView) view.findViewById(R.id.tvMoviesShowtimeMore);
            ivMovies = (ImageView) view.findViewById(R.id.ivMovies);
            tvMoreButton = view.findViewById(R.id.tvMoviesShowtimeMoreButton);

            tvMoreButton.setOnClickListener(v -> {

                // The position is NO_POSITION while the row is being removed or an adapter update
                // is pending, so such taps are dropped.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && itemClickListener != null) {
                    itemClickListener.setOnItemClick(getAdapterPosition());
                }
            });
            // A tap anywhere on the card replays a tap on the more button, so both share the
            // single position check and listener call above.
            cardViewMovies.setOnClickListener(v -> {
                tvMoreButton.performClick();
            });


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies, parent, false);

        return new MyViewHolder(itemView, itemClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Movies movies = moviesList.get(position);
        holder.tvMoviesTitle.setText(movies.getTitle());
        // The detail string holds a JSON array of showtimes. The three slots show its first three
        // entries.
        List<Movies.ShowTime> list = gson.fromJson(movies.getDetail(), listType);
        // The number of visible slots equals the list size capped at three, and the more label
        // shows only above three. For 5 entries, slots one to three get entries 0 to 2 and the
        // more label appears. For 2 entries, the third slot and the label are hidden. INVISIBLE
        // rather than GONE keeps their layout space.
        if (list.size() < 1) {
            holder.tvMoviesShowtime1.setVisibility(View.INVISIBLE);
            holder.tvMoviesShowtime2.setVisibility(View.INVISIBLE);
            holder.tvMoviesShowtime3.setVisibility(View.INVISIBLE);
            holder.tvMoviesShowtimeMore.setVisibility(View.INVISIBLE);
        } else if (list.size() < 2) {
            holder.tvMoviesShowtime1.setText(makeSpanned(list.get(0), holder.ivMovies.getContext()));
            holder.tvMoviesShowtime1.setVisibility(View.VISIBLE);
            holder.tvMoviesShowtime2.setVisibility(View.INVISIBLE);
            holder.tvMoviesShowtime3.setVisibility(View.INVISIBLE);
            holder.tvMoviesShowtimeMore.setVisibility(View.INVISIBLE);
        } else if (list.size() < 3) {
            holder.tvMoviesShowtime1.setText(makeSpanned(list.get(0), holder.ivMovies.getContext()));
            holder.tvMoviesShowtime2.setText(makeSpanned(list.get(1), holder.ivMovies.getContext()));
            holder.tvMoviesShowtime1.setVisibility(View.VISIBLE);
            holder.tvMoviesShowtime2.setVisibility(View.VISIBLE);
            holder.tvMoviesShowtime3.setVisibility(View.INVISIBLE);
            holder.tvMoviesShowtimeMore.setVisibility(View.INVISIBLE);
        } else if (list.size() < 4) {
            holder.tvMoviesShowtime1.setText(makeSpanned(list.get(0), holder.ivMovies.getContext()));
            holder.tvMoviesShowtime2.setText(makeSpanned(list.get(1), holder.ivMovies.getContext()));
            holder.tvMoviesShowtime3.setText(makeSpanned(list.get(2), holder.ivMovies.getContext()));
            holder.tvMoviesShowtime1.setVisibility(View.VISIBLE);
            holder.tvMoviesShowtime2.setVisibility(View.VISIBLE);
            holder.tvMoviesShowtime3.setVisibility(View.VISIBLE);
            holder.tvMoviesShowtimeMore.setVisibility(View.INVISIBLE);
        } else {
            holder.tvMoviesShowtime1.setText(makeSpanned(list.get(0), holder.ivMovies.getContext()));
            holder.tvMoviesShowtime2.setText(makeSpanned(list.get(1), holder.ivMovies.getContext()));
            holder.tvMoviesShowtime3.setText(makeSpanned(list.get(2), holder.ivMovies.getContext()));
            holder.tvMoviesShowtime1.setVisibility(View.VISIBLE);
            holder.tvMoviesShowtime2.setVisibility(View.VISIBLE);
            holder.tvMoviesShowtime3.setVisibility(View.VISIBLE);
            holder.tvMoviesShowtimeMore.setVisibility(View.VISIBLE);
        }

        // The poster uses default request options built with the gray color resource and loads
        // into the row's image view.
        requestManager.load(movies.getImage())
                .apply(GlideImageLoader.getDefaultRequestOption(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray))).into(holder.ivMovies);
    }

    /**
     * Builds two lines: the theatre name colored with black_87_opacity, a newline, then the show
     * time colored with black_54_opacity.
     */
    private SpannableStringBuilder makeSpanned(Movies.ShowTime showTime, Context context) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int startPos = stringBuilder.length();
        stringBuilder.append(showTime.getTheatreName());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_87_opacity));
        stringBuilder.setSpan(foregroundColorSpan, startPos, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Adding one skips the newline about to be appended, so the second span covers only the
        // show time. For a theatre name of length 6, the newline sits at index 6 and the span
        // starts at 7.
        startPos = stringBuilder.length() + 1;
        stringBuilder.append("\n");
        stringBuilder.append(showTime.getShowTime());
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_54_opacity));
        stringBuilder.setSpan(foregroundColorSpan2, startPos, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Keeps the caller's list itself and redraws every row. Later edits to that list show only
     * after another notify call.
     */
    public void setList(List<Movies> moviesList) {
        this.moviesList = moviesList;
        notifyDataSetChanged();
    }

    public List<Movies> getMoviesList() {
        return moviesList;
    }

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as empty rather than failing.
        return moviesList == null ? 0 : moviesList.size();
    }
}
