/*
 * Inflates or wraps the nav_footer_layout layout, a RelativeLayout root carrying twelve child
 * views: three divider views, an EditText, an ImageView and seven TextViews. Both inflate
 * overloads end in bind, which looks the children up one by one in the order the fields are
 * declared and returns a binding only after every lookup has succeeded. The first missing id stops
 * the chain and its resource name is placed in a NullPointerException; the later ids are not
 * checked at all.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class NavFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain TextView, so any click handling on it is set up by callers, not here.
   */
  @NonNull
  public final TextView btnSubs;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView phoneNumberOne;

  @NonNull
  public final TextView phoneNumberTwo;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvEPaper;

  @NonNull
  public final TextView tvSub1;

  @NonNull
  public final TextView tvSub2;

  /**
   * The constructor only stores references; all presence checks happen in bind before it is
   * called, which is why it is private.
   */
  private NavFooterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubs,
      @NonNull View div1, @NonNull View div2, @NonNull View div3, @NonNull EditText etSearch,
      @NonNull ImageView ivLogo, @NonNull TextView phoneNumberOne,
      @NonNull TextView phoneNumberTwo, @NonNull TextView tv1, @NonNull TextView tvEPaper,
      @NonNull TextView tvSub1, @NonNull TextView tvSub2) {
    this.rootView = rootView;
    this.btnSubs = btnSubs;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.etSearch = etSearch;
    this.ivLogo = ivLogo;
    this.phoneNumberOne = phoneNumberOne;
    this.phoneNumberTwo = phoneNumberTwo;
    this.tv1 = tv1;
    this.tvEPaper = tvEPaper;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation means the returned view is the RelativeLayout root itself; the parent, if
    // any, only lends layout params until addView attaches it.
    View root = inflater.inflate(R.layout.nav_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFooterLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups proceed in this sequence, so with both btnSubs and tvSub2 absent the exception
      // names btnSubs only.
      id = R.id.btnSubs;
      TextView btnSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnSubs == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.phoneNumberOne;
      TextView phoneNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberOne == null) {
        break missingId;
      }

      id = R.id.phoneNumberTwo;
      TextView phoneNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTwo == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvEPaper;
      TextView tvEPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvEPaper == null) {
        break missingId;
      }

      id = R.id.tvSub1;
      TextView tvSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub1 == null) {
        break missingId;
      }

      id = R.id.tvSub2;
      TextView tvSub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub2 == null) {
        break missingId;
      }

      // Each of the twelve lookups returned a view to get here; the cast then requires the root to
      // be a RelativeLayout, otherwise it throws ClassCastException.
      return new NavFooterLayoutBinding((RelativeLayout) rootView, btnSubs, div1, div2, div3,
          etSearch, ivLogo, phoneNumberOne, phoneNumberTwo, tv1, tvEPaper, tvSub1, tvSub2);
    }
    // For example, a break after the etSearch step leaves id equal to R.id.etSearch, so the
    // message reads Missing required view with ID followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
