/*
 * Inflates or wraps the nav_header_main layout, a ConstraintLayout root with an included profile
 * layout and two TextViews for email and name. bind first finds the included layout's view by id
 * and hands it to CircularTextImageViewBinding.bind, so the ivProfile field is a nested binding
 * rather than a view; then it finds the two TextViews. A missing id among the three is reported
 * through a NullPointerException.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view found under R.id.ivProfile, not stored as a plain view.
   */
  @NonNull
  public final CircularTextImageViewBinding ivProfile;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularTextImageViewBinding ivProfile, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivProfile;
      View ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }
      // The nested bind runs before tv_userEmail and tv_userName are checked, so anything it
      // raises surfaces ahead of their missing-view errors.
      CircularTextImageViewBinding binding_ivProfile = CircularTextImageViewBinding.bind(ivProfile);

      id = R.id.tv_userEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // binding_ivProfile, not the raw view, is what the constructor stores.
      return new NavHeaderMainBinding((ConstraintLayout) rootView, binding_ivProfile, tvUserEmail,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
