/*
 * Looks up the movie row's card view in the row layout and stores it in the holder's
 * cardViewMovies field. unbind clears that field and forgets the holder.
 */
package com.fenverio.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class MoviesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoviesAdapter.MyViewHolder target;

  public MoviesAdapter$MyViewHolder_ViewBinding(MoviesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.cardViewMovies = Utils.findRequiredView(source, R.id.card_view_movies, "field 'cardViewMovies'");
  }

  @Override
  public void unbind() {
    MoviesAdapter.MyViewHolder target = this.target;
    // Nulling target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardViewMovies = null;
  }
}
