/*
 * Binds item_cartoon_home_layout, a ConstraintLayout root with a title TextView, a plain divider
 * View and an ImageView. Each of the three children is required: bind searches for them in order
 * beneath the root and throws a NullPointerException naming the first one absent. inflate creates
 * the views, while bind also accepts a tree built elsewhere.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemCartoonHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cartoonTitle;

  /**
   * Typed as plain View, so any view class carrying the div id satisfies the lookup.
   */
  @NonNull
  public final View div;

  @NonNull
  public final ImageView ivCartoon;

  private ItemCartoonHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cartoonTitle, @NonNull View div, @NonNull ImageView ivCartoon) {
    this.rootView = rootView;
    this.cartoonTitle = cartoonTitle;
    this.div = div;
    this.ivCartoon = ivCartoon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoonHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A true attachToParent calls addView itself and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cartoon_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonHomeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.cartoonTitle;
      TextView cartoonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartoonTitle == null) {
        break missingId;
      }

      id = R.id.div;
      // R.id.div is one id constant that other layouts use too. The search is limited to this
      // root's subtree, so a div elsewhere cannot match.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.ivCartoon;
      ImageView ivCartoon = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoon == null) {
        break missingId;
      }

      return new ItemCartoonHomeLayoutBinding((ConstraintLayout) rootView, cartoonTitle, div,
          ivCartoon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
