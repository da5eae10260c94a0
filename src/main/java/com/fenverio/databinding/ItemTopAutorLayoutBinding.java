/*
 * Wraps the item_top_autor_layout layout, exposing a plain View div, two Guideline objects, a
 * CircleImageView and two TextViews inside a ConstraintLayout root. Each inflate path hands the
 * inflated root to bind. bind looks up all six children in a fixed order and either returns a
 * holder with every field filled or throws naming the first absent ID. Every field is final and
 * set once in the private constructor, which only bind calls after its null checks, so a holder
 * never has a null view.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTopAutorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fetched as a plain View with no cast, so any view type with ID div satisfies bind.
   */
  @NonNull
  public final View div;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleImageView ivItNewsImage;

  @NonNull
  public final TextView tvItNewsTitle;

  @NonNull
  public final TextView tvItNewsWriter;

  private ItemTopAutorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull CircleImageView ivItNewsImage, @NonNull TextView tvItNewsTitle,
      @NonNull TextView tvItNewsWriter) {
    this.rootView = rootView;
    this.div = div;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivItNewsImage = ivItNewsImage;
    this.tvItNewsTitle = tvItNewsTitle;
    this.tvItNewsWriter = tvItNewsWriter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopAutorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopAutorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflated root, not parent, comes back for bind. parent still sets the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_top_autor_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopAutorLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The check order decides which ID is reported. With both guideline2 and tv_it_news_writer
    // absent, the guideline2 check breaks first and its name goes into the message.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.guideline;
      // If a view with this ID exists but is not a Guideline, the cast throws ClassCastException
      // instead of reaching the missing-ID path.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_it_news_image;
      CircleImageView ivItNewsImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItNewsImage == null) {
        break missingId;
      }

      id = R.id.tv_it_news_title;
      TextView tvItNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_it_news_writer;
      TextView tvItNewsWriter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsWriter == null) {
        break missingId;
      }

      return new ItemTopAutorLayoutBinding((ConstraintLayout) rootView, div, guideline, guideline2,
          ivItNewsImage, tvItNewsTitle, tvItNewsWriter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
