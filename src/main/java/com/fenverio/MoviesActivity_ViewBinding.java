/*
 * Binds the movies list and title views into a MoviesActivity and wires the back button to its
 * goBack method. The back button view is kept in a field so that unbind can detach its listener.
 * unbind may run only once and throws on a second call.
 */
package com.fenverio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoviesActivity_ViewBinding implements Unbinder {
  private MoviesActivity target;

  private View buttonBackView;

  public MoviesActivity_ViewBinding(MoviesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoviesActivity_ViewBinding(MoviesActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewMovies = Utils.findRequiredViewAsType(source, R.id.recyclerViewMovies, "field 'recyclerViewMovies'", RecyclerView.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'activityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    buttonBackView = view;
    // The debouncing listener ignores a click that follows another too closely, so one tap cannot
    // call goBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    MoviesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMovies = null;
    target.activityTitle = null;

    // Detaching the listener drops its reference to the target before the view itself is released.
    buttonBackView.setOnClickListener(null);
    buttonBackView = null;
  }
}
