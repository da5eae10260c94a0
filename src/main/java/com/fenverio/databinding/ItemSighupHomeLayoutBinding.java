/*
 * Binds the item_sighup_home_layout views to typed fields: a logo image and four text views under
 * a ConstraintLayout root. The inflate overloads build the tree from the layout resource and hand
 * it to bind. bind looks up each of the five children by id in declaration order. It returns an
 * instance whose final fields are set once in the private constructor, or throws naming the first
 * child it could not find.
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

public final class ItemSighupHomeLayoutBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot. bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitleL;

  @NonNull
  public final TextView tvTitleLogin;

  private ItemSighupHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvLogin, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitleL, @NonNull TextView tvTitleLogin) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvLogin = tvLogin;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleL = tvTitleL;
    this.tvTitleLogin = tvTitleLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSighupHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSighupHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root so that bind works on it. When
    // parent is present, it only supplies layout params until addView, which requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.item_sighup_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSighupHomeLayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves the id of the view that was not found.
    // For example, if tvSubTitle is absent, ivLogo and tvLogin are found first, and tvTitleL and
    // tvTitleLogin are skipped.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleL;
      TextView tvTitleL = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleL == null) {
        break missingId;
      }

      id = R.id.tvTitleLogin;
      TextView tvTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      return new ItemSighupHomeLayoutBinding((ConstraintLayout) rootView, ivLogo, tvLogin,
          tvSubTitle, tvTitleL, tvTitleLogin);
    }
    // Reached only by a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
