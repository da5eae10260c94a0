/*
 * Binds the views of the item_news_title_description_layout layout to typed fields, so callers can
 * reach its date, description, title and type text views without repeated lookups. The two inflate
 * methods build the view tree from the layout resource and pass it to bind. bind finds each child
 * by id in a fixed order and either returns a populated instance or throws. Instances hold only
 * final references, set once in the private constructor, so inflate or bind is the only way to get
 * one.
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

public final class ItemNewsTitleDescriptionLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts it to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTdNewsDate;

  @NonNull
  public final TextView tvTdNewsDescription;

  @NonNull
  public final TextView tvTdNewsTitle;

  @NonNull
  public final TextView tvTdNewsType;

  private ItemNewsTitleDescriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTdNewsDate, @NonNull TextView tvTdNewsDescription,
      @NonNull TextView tvTdNewsTitle, @NonNull TextView tvTdNewsType) {
    this.rootView = rootView;
    this.tvTdNewsDate = tvTdNewsDate;
    this.tvTdNewsDescription = tvTdNewsDescription;
    this.tvTdNewsTitle = tvTdNewsTitle;
    this.tvTdNewsType = tvTdNewsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsTitleDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsTitleDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is done separately
    // below so that inflate returns the layout's own root rather than the parent. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_news_title_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsTitleDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    // id holds the last id tried, so the code after the block can name the view whose lookup
    // returned null. For example, if tv_td_news_description is missing, the date lookup succeeds,
    // the break fires with id set to tv_td_news_description, and the title and type views are
    // never searched.
    missingId: {
      id = R.id.tv_td_news_date;
      TextView tvTdNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTdNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_td_news_description;
      TextView tvTdNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTdNewsDescription == null) {
        break missingId;
      }

      id = R.id.tv_td_news_title;
      TextView tvTdNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTdNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_td_news_type;
      TextView tvTdNewsType = ViewBindings.findChildViewById(rootView, id);
      if (tvTdNewsType == null) {
        break missingId;
      }

      return new ItemNewsTitleDescriptionLayoutBinding((LinearLayout) rootView, tvTdNewsDate,
          tvTdNewsDescription, tvTdNewsTitle, tvTdNewsType);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
