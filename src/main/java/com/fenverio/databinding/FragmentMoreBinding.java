/*
 * Binds fragment_more, a LinearLayout root, to twenty-five typed fields. These are sixteen
 * TextViews, one EditText, three SwitchCompat toggles, an ImageView, a ConstraintLayout, a plain
 * View, and two nested bindings (NavHeaderMainBinding and AppBarWithUserPicBinding). inflate
 * builds the tree detached, attaches it only when asked, then passes it to bind. bind checks every
 * id in one fixed sequence and throws a NullPointerException naming the first one missing. Because
 * the lookup casts each result to its field's type, a view of the wrong class under an id fails
 * with ClassCastException instead.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up and stored as a TextView, so the view under this id must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final ImageView imageCreate;

  @NonNull
  public final ConstraintLayout layoutSignUp;

  /**
   * Holds the nested binding built from the view under R.id.layoutUserProfile, not that view
   * itself.
   */
  @NonNull
  public final NavHeaderMainBinding layoutUserProfile;

  @NonNull
  public final AppBarWithUserPicBinding moreAppBar;

  @NonNull
  public final TextView myApp;

  @NonNull
  public final SwitchCompat scDarkModeMore;

  @NonNull
  public final SwitchCompat scDataSavingMore;

  @NonNull
  public final SwitchCompat scNotificationMore;

  @NonNull
  public final TextView tvChangePass;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateSub;

  @NonNull
  public final TextView tvHoroscope;

  @NonNull
  public final TextView tvHoroscopeMore;

  @NonNull
  public final TextView tvLanguageMore;

  @NonNull
  public final TextView tvLanguageMoreT;

  @NonNull
  public final TextView tvLogIn;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Stored as an EditText, so the view under this id has to be an EditText or a subclass. A plain
   * TextView there would fail the cast during bind.
   */
  @NonNull
  public final EditText tvSearch;

  @NonNull
  public final TextView tvSubsSubTitle;

  @NonNull
  public final TextView tvSubsTitle;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTerms;

  /**
   * Typed only as View, so a widget of any class under R.id.view satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already rejected any null argument before
   * calling this.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSignUp,
      @NonNull ImageView imageCreate, @NonNull ConstraintLayout layoutSignUp,
      @NonNull NavHeaderMainBinding layoutUserProfile, @NonNull AppBarWithUserPicBinding moreAppBar,
      @NonNull TextView myApp, @NonNull SwitchCompat scDarkModeMore,
      @NonNull SwitchCompat scDataSavingMore, @NonNull SwitchCompat scNotificationMore,
      @NonNull TextView tvChangePass, @NonNull TextView tvCreate, @NonNull TextView tvCreateSub,
      @NonNull TextView tvHoroscope, @NonNull TextView tvHoroscopeMore,
      @NonNull TextView tvLanguageMore, @NonNull TextView tvLanguageMoreT,
      @NonNull TextView tvLogIn, @NonNull TextView tvLogOut,
      @NonNull TextView tvPrivacyPolicy, @NonNull EditText tvSearch,
      @NonNull TextView tvSubsSubTitle, @NonNull TextView tvSubsTitle,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTerms, @NonNull View view) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.imageCreate = imageCreate;
    this.layoutSignUp = layoutSignUp;
    this.layoutUserProfile = layoutUserProfile;
    this.moreAppBar = moreAppBar;
    this.myApp = myApp;
    this.scDarkModeMore = scDarkModeMore;
    this.scDataSavingMore = scDataSavingMore;
    this.scNotificationMore = scNotificationMore;
    this.tvChangePass = tvChangePass;
    this.tvCreate = tvCreate;
    this.tvCreateSub = tvCreateSub;
    this.tvHoroscope = tvHoroscope;
    this.tvHoroscopeMore = tvHoroscopeMore;
    this.tvLanguageMore = tvLanguageMore;
    this.tvLanguageMoreT = tvLanguageMoreT;
    this.tvLogIn = tvLogIn;
    this.tvLogOut = tvLogOut;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSearch = tvSearch;
    this.tvSubsSubTitle = tvSubsSubTitle;
    this.tvSubsTitle = tvSubsTitle;
    this.tvSubscribe = tvSubscribe;
    this.tvTerms = tvTerms;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the new LinearLayout root
    // rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view in "id".
    int id;
    // Success returns from inside this block. Any break falls through to the code after it, which
    // turns the last id assigned into an error message.
    missingId: {
      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.imageCreate;
      ImageView imageCreate = ViewBindings.findChildViewById(rootView, id);
      if (imageCreate == null) {
        break missingId;
      }

      id = R.id.layoutSignUp;
      ConstraintLayout layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }

      id = R.id.layoutUserProfile;
      // Looked up as a plain View because only the nested binding's bind needs its concrete type.
      // Any exception from NavHeaderMainBinding.bind surfaces before the app bar and later ids are
      // checked.
      View layoutUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProfile == null) {
        break missingId;
      }
      NavHeaderMainBinding binding_layoutUserProfile = NavHeaderMainBinding.bind(layoutUserProfile);

      id = R.id.moreAppBar;
      View moreAppBar = ViewBindings.findChildViewById(rootView, id);
      if (moreAppBar == null) {
        break missingId;
      }
      // The field moreAppBar holds this wrapper binding, so callers reach the app bar's children
      // through it rather than through a raw view.
      AppBarWithUserPicBinding binding_moreAppBar = AppBarWithUserPicBinding.bind(moreAppBar);

      id = R.id.myApp;
      TextView myApp = ViewBindings.findChildViewById(rootView, id);
      if (myApp == null) {
        break missingId;
      }

      id = R.id.scDarkModeMore;
      // The three switches are checked in this order. If several are missing, the message names
      // only scDarkModeMore, the first one reached.
      SwitchCompat scDarkModeMore = ViewBindings.findChildViewById(rootView, id);
      if (scDarkModeMore == null) {
        break missingId;
      }

      id = R.id.scDataSavingMore;
      SwitchCompat scDataSavingMore = ViewBindings.findChildViewById(rootView, id);
      if (scDataSavingMore == null) {
        break missingId;
      }

      id = R.id.scNotificationMore;
      SwitchCompat scNotificationMore = ViewBindings.findChildViewById(rootView, id);
      if (scNotificationMore == null) {
        break missingId;
      }

      id = R.id.tvChangePass;
      TextView tvChangePass = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePass == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvCreateSub;
      TextView tvCreateSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSub == null) {
        break missingId;
      }

      id = R.id.tvHoroscope;
      TextView tvHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscope == null) {
        break missingId;
      }

      id = R.id.tvHoroscopeMore;
      TextView tvHoroscopeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscopeMore == null) {
        break missingId;
      }

      id = R.id.tvLanguageMore;
      TextView tvLanguageMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageMore == null) {
        break missingId;
      }

      id = R.id.tvLanguageMoreT;
      TextView tvLanguageMoreT = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageMoreT == null) {
        break missingId;
      }

      id = R.id.tvLogIn;
      TextView tvLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLogIn == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      // The type on the left decides the cast. If the view under R.id.tvSearch is not an EditText,
      // a ClassCastException is thrown here, and it does not reach the missing-id message.
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSubsSubTitle;
      TextView tvSubsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubsTitle;
      TextView tvSubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTitle == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.view;
      // The lookup is scoped to rootView, so a view with this id elsewhere in the window is not
      // found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Sixteen of them are TextViews, so
      // swapping two would still compile but would put the wrong view in a field. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentMoreBinding((LinearLayout) rootView, btnSignUp, imageCreate,
          layoutSignUp, binding_layoutUserProfile, binding_moreAppBar, myApp, scDarkModeMore,
          scDataSavingMore, scNotificationMore, tvChangePass, tvCreate, tvCreateSub, tvHoroscope,
          tvHoroscopeMore, tvLanguageMore, tvLanguageMoreT, tvLogIn, tvLogOut, tvPrivacyPolicy,
          tvSearch, tvSubsSubTitle, tvSubsTitle, tvSubscribe, tvTerms, view);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
