/*
 * Binds a ConstraintLayout-rooted row holding a plain divider view, a Guideline, a CircleImageView
 * and three text views. inflate passes the inflated root to bind, which finds the six children in
 * field order and throws on the first one that is absent. Only a complete set reaches the private
 * constructor, so every public field is non-null.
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

public final class ItemOpedNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so a widget of any type with this ID passes the lookup.
   */
  @NonNull
  public final View div;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing, yet binding still fails if the
   * layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivItNewsImage;

  @NonNull
  public final TextView tvItNewsDate;

  @NonNull
  public final TextView tvItNewsTitle;

  @NonNull
  public final TextView tvItNewsWriter;

  /**
   * Stores the references as given and does no checks of its own; bind supplies them in this
   * parameter order.
   */
  private ItemOpedNewsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull Guideline guideline, @NonNull CircleImageView ivItNewsImage,
      @NonNull TextView tvItNewsDate, @NonNull TextView tvItNewsTitle,
      @NonNull TextView tvItNewsWriter) {
    this.rootView = rootView;
    this.div = div;
    this.guideline = guideline;
    this.ivItNewsImage = ivItNewsImage;
    this.tvItNewsDate = tvItNewsDate;
    this.tvItNewsTitle = tvItNewsTitle;
    this.tvItNewsWriter = tvItNewsWriter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_oped_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpedNewsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which missing ID is reported: if the guideline and the date text are
    // both absent, id still holds R.id.guideline at the break, so the message names the guideline.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The resource IDs use underscores while the fields use camel case, so renaming an ID in the
      // layout changes the R.id constant this line refers to.
      id = R.id.iv_it_news_image;
      // If a view with this ID exists but is not a CircleImageView, the cast throws
      // ClassCastException instead of reporting a missing ID.
      CircleImageView ivItNewsImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItNewsImage == null) {
        break missingId;
      }

      id = R.id.tv_it_news_date;
      TextView tvItNewsDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsDate == null) {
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

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemOpedNewsLayoutBinding((ConstraintLayout) rootView, div, guideline,
          ivItNewsImage, tvItNewsDate, tvItNewsTitle, tvItNewsWriter);
    }
    // Turns the last ID assigned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
