/*
 * Shows a vertical list of movies and opens a bottom-sheet detail for a tapped one. onCreate binds
 * the views, registers with the default EventBus and attaches the adapter, then starts
 * MoviesService.getMovies(). The result arrives as a MoviesMessageEvent on the main thread and
 * replaces the adapter's list. Registration happens before the request so that a quick reply still
 * finds a subscriber, and onDestroy unregisters.
 */
package com.fenverio;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenverio.adapter.MoviesAdapter;
import com.fenverio.apiservice.MoviesService;
import com.fenverio.fragment.MovieDetailBottomSheetFragment;
import com.fenverio.model.Movies;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This class displays the Movies view.
 */
public class MoviesActivity extends AppCompatActivity {

    /**
     * Tag used both to show the detail sheet and to find an already open one so it can be
     * replaced.
     */
    private static final String TAG_MOVIE_DIALOG_FRAGMENT = "tagMovieDialogFragment";
    @BindView(R.id.recyclerViewMovies)
    RecyclerView recyclerViewMovies;
    @BindView(R.id.activityTitle)
    TextView activityTitle;

    MoviesAdapter moviesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        activityTitle.setText(R.string.movies);
        moviesAdapter = new MoviesAdapter(Glide.with(this));
        recyclerViewMovies.setAdapter(moviesAdapter);
        recyclerViewMovies.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The click position indexes the adapter's current list, so it relies on that list being
        // the one on screen.
        moviesAdapter.setItemClickListener(position -> {
            Movies movies = moviesAdapter.getMoviesList().get(position);
            showMovieDetail(movies);
        });
        recyclerViewMovies.addItemDecoration(new SimpleItemDecoration(this));
        MoviesService.getMovies();
    }


    /**
     * Subscribe to MoviesMessageEvent with the MAIN thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoviesSuccessEvent(MoviesService.MoviesMessageEvent moviesMessageEvent) {
        // Replaces the whole list with the response data; the handler runs on the main thread
        // because it touches the adapter.
        moviesAdapter.setList(moviesMessageEvent.getMoviesResponse().getData());
    }

    /**
     * Subscribe to MoviesErrorEvent with the MAIN thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoviesErrorEvent(MoviesService.MoviesErrorEvent moviesErrorEvent) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.buttonBack)
    public void goBack() {
        onBackPressed();
    }

    /**
     * Applies the exit animation pair after the default back handling; while a detail sheet is on
     * the back stack, that handling pops the sheet instead of finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit_anim_for_slideup_reverse, R.anim.slide_out_up);
    }

    private void showMovieDetail(Movies movies) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Removing any sheet still present under the same tag, in the same transaction, keeps at
        // most one detail sheet open.
        Fragment prevFrag = getSupportFragmentManager().findFragmentByTag(TAG_MOVIE_DIALOG_FRAGMENT);
        if (prevFrag != null) {
            fragmentTransaction.remove(prevFrag);
        }
        // Adding this transaction to the back stack lets Back dismiss the sheet by popping it.
        fragmentTransaction.addToBackStack(null);
        MovieDetailBottomSheetFragment fragment = MovieDetailBottomSheetFragment.createInstance(movies);
        // show adds the fragment under the tag and commits the transaction, so no separate commit
        // is needed.
        fragment.show(fragmentTransaction, TAG_MOVIE_DIALOG_FRAGMENT);
    }
}
