/*
 * Binds item_explore_author_layout, a LinearLayout row with a CircleImageView, a divider View and
 * three TextViews. bind walks the five ids in order and stops at the first that cannot be found
 * beneath the root. It reports that id by resource name in a NullPointerException. When all five
 * are present it builds the holder in a single constructor call. Callers obtain an instance only
 * through inflate or bind, since the constructor is private.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemExploreAuthorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAuthorForYou;

  @NonNull
  public final View div;

  @NonNull
  public final TextView tvFollowForYou;

  @NonNull
  public final TextView tvFollowingForYou;

  @NonNull
  public final TextView tvOpdAurthorNameForYou;

  private ItemExploreAuthorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAuthorForYou, @NonNull View div, @NonNull TextView tvFollowForYou,
      @NonNull TextView tvFollowingForYou, @NonNull TextView tvOpdAurthorNameForYou) {
    this.rootView = rootView;
    this.civAuthorForYou = civAuthorForYou;
    this.div = div;
    this.tvFollowForYou = tvFollowForYou;
    this.tvFollowingForYou = tvFollowingForYou;
    this.tvOpdAurthorNameForYou = tvOpdAurthorNameForYou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only shapes layout params; the root is attached by
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_explore_author_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreAuthorLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.civAuthorForYou;
      // Assigning to CircleImageView checks the found view's class and throws ClassCastException
      // if the view with this id has another type.
      CircleImageView civAuthorForYou = ViewBindings.findChildViewById(rootView, id);
      if (civAuthorForYou == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.tvFollowForYou;
      TextView tvFollowForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowForYou == null) {
        break missingId;
      }

      id = R.id.tvFollowingForYou;
      TextView tvFollowingForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingForYou == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all five ids resolved.
      id = R.id.tv_opd_aurthor_nameForYou;
      TextView tvOpdAurthorNameForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvOpdAurthorNameForYou == null) {
        break missingId;
      }

      return new ItemExploreAuthorLayoutBinding((LinearLayout) rootView, civAuthorForYou, div,
          tvFollowForYou, tvFollowingForYou, tvOpdAurthorNameForYou);
    }
    // For instance, a row missing tvFollowingForYou arrives here after three successful lookups
    // with id equal to that constant, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
