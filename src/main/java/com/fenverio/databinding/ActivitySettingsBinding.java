/*
 * Inflates or wraps the settings screen layout and hands out each required child view as a public
 * final field, including two included sub-layouts held as their own binding objects. Both inflate
 * overloads end in bind, which looks up every child by id in a fixed order and calls the private
 * constructor only after all lookups succeed. A missing view makes bind throw a
 * NullPointerException naming the absent id, so a returned instance never carries a null field.
 * Fields are assigned once in the constructor and never replaced, so a binding always reflects the
 * view tree it was built from.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; unlike the other fields it is not found by id but is
   * the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountDeleteIcon;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for the
   * view field.
   */
  @NonNull
  public final View accountDeleteView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final TextView bookmarkedArticle;

  @NonNull
  public final LinearLayout bookmarkedArticleContainer;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final ImageView imageCreate;

  @NonNull
  public final RelativeLayout layoutPremium;

  @NonNull
  public final ConstraintLayout layoutSignUp;

  /**
   * Holds a binding for the included profile header, built by NavHeaderMainBinding.bind from the
   * view carrying this id, not the raw view itself.
   */
  @NonNull
  public final NavHeaderMainBinding layoutUserProfile;

  @NonNull
  public final ImageView logoutIcon;

  /**
   * Likewise a binding for the included app bar, built by AppBarWithUserPicBinding.bind.
   */
  @NonNull
  public final AppBarWithUserPicBinding moreAppBar;

  @NonNull
  public final TextView myApp;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationList;

  @NonNull
  public final LinearLayout notificationListContainer;

  @NonNull
  public final ImageView privacyPolicyIcon;

  @NonNull
  public final SwitchCompat scDarkModeMore;

  @NonNull
  public final ImageView termsIcon;

  @NonNull
  public final TextView tvAccountDelete;

  @NonNull
  public final LinearLayout tvAccountDeleteContainer;

  @NonNull
  public final TextView tvChangePass;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateSub;

  @NonNull
  public final TextView tvLanguageMore;

  @NonNull
  public final TextView tvLanguageMoreT;

  @NonNull
  public final TextView tvLogIn;

  @NonNull
  public final LinearLayout tvLogInContainer;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final LinearLayout tvLogOutContainer;

  @NonNull
  public final TextView tvPrivacyPolicy;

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

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind. It stores every reference in parameter order with
   * no checks, so bind's argument order must match this signature; many neighbouring parameters
   * share a type, so a swap would still compile.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountDeleteIcon, @NonNull View accountDeleteView,
      @NonNull ImageView bookmarkIcon, @NonNull TextView bookmarkedArticle,
      @NonNull LinearLayout bookmarkedArticleContainer, @NonNull TextView btnSignUp,
      @NonNull ImageView imageCreate, @NonNull RelativeLayout layoutPremium,
      @NonNull ConstraintLayout layoutSignUp, @NonNull NavHeaderMainBinding layoutUserProfile,
      @NonNull ImageView logoutIcon, @NonNull AppBarWithUserPicBinding moreAppBar,
      @NonNull TextView myApp, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationList, @NonNull LinearLayout notificationListContainer,
      @NonNull ImageView privacyPolicyIcon, @NonNull SwitchCompat scDarkModeMore,
      @NonNull ImageView termsIcon, @NonNull TextView tvAccountDelete,
      @NonNull LinearLayout tvAccountDeleteContainer, @NonNull TextView tvChangePass,
      @NonNull TextView tvCreate,
      @NonNull TextView tvCreateSub, @NonNull TextView tvLanguageMore,
      @NonNull TextView tvLanguageMoreT, @NonNull TextView tvLogIn,
      @NonNull LinearLayout tvLogInContainer, @NonNull TextView tvLogOut,
      @NonNull LinearLayout tvLogOutContainer, @NonNull TextView tvPrivacyPolicy,
      @NonNull EditText tvSearch, @NonNull TextView tvSubsSubTitle, @NonNull TextView tvSubsTitle,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTerms, @NonNull View view) {
    this.rootView = rootView;
    this.accountDeleteIcon = accountDeleteIcon;
    this.accountDeleteView = accountDeleteView;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkedArticle = bookmarkedArticle;
    this.bookmarkedArticleContainer = bookmarkedArticleContainer;
    this.btnSignUp = btnSignUp;
    this.imageCreate = imageCreate;
    this.layoutPremium = layoutPremium;
    this.layoutSignUp = layoutSignUp;
    this.layoutUserProfile = layoutUserProfile;
    this.logoutIcon = logoutIcon;
    this.moreAppBar = moreAppBar;
    this.myApp = myApp;
    this.notificationIcon = notificationIcon;
    this.notificationList = notificationList;
    this.notificationListContainer = notificationListContainer;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.scDarkModeMore = scDarkModeMore;
    this.termsIcon = termsIcon;
    this.tvAccountDelete = tvAccountDelete;
    this.tvAccountDeleteContainer = tvAccountDeleteContainer;
    this.tvChangePass = tvChangePass;
    this.tvCreate = tvCreate;
    this.tvCreateSub = tvCreateSub;
    this.tvLanguageMore = tvLanguageMore;
    this.tvLanguageMoreT = tvLanguageMoreT;
    this.tvLogIn = tvLogIn;
    this.tvLogInContainer = tvLogInContainer;
    this.tvLogOut = tvLogOut;
    this.tvLogOutContainer = tvLogOutContainer;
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
    // Returns the narrower LinearLayout type, which still satisfies the View-returning getRoot of
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params and the inflated
    // layout, not the parent, is what gets returned and bound.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so inflate passes the same NullPointerException on to its
    // caller.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as rootView is a LinearLayout with every
   * id below somewhere beneath it.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path below and skips construction.
    // Because id is set just before each lookup, it names the view that failed, and when several
    // are absent only the first in this order is reported.
    missingId: {
      id = R.id.accountDeleteIcon;
      // findChildViewById is generic, so the declared local type decides the cast; a view of
      // another type under this id fails with ClassCastException rather than the missing-view
      // error.
      ImageView accountDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteIcon == null) {
        break missingId;
      }

      id = R.id.accountDeleteView;
      View accountDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteView == null) {
        break missingId;
      }

      id = R.id.bookmarkIcon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmarkedArticle;
      TextView bookmarkedArticle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkedArticle == null) {
        break missingId;
      }

      id = R.id.bookmarkedArticleContainer;
      LinearLayout bookmarkedArticleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkedArticleContainer == null) {
        break missingId;
      }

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

      id = R.id.layoutPremium;
      RelativeLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layoutSignUp;
      ConstraintLayout layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }

      id = R.id.layoutUserProfile;
      View layoutUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProfile == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped only after the null check, so
      // NavHeaderMainBinding.bind never receives null; the same order holds for moreAppBar below.
      NavHeaderMainBinding binding_layoutUserProfile = NavHeaderMainBinding.bind(layoutUserProfile);

      id = R.id.logoutIcon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.moreAppBar;
      View moreAppBar = ViewBindings.findChildViewById(rootView, id);
      if (moreAppBar == null) {
        break missingId;
      }
      AppBarWithUserPicBinding binding_moreAppBar = AppBarWithUserPicBinding.bind(moreAppBar);

      id = R.id.myApp;
      TextView myApp = ViewBindings.findChildViewById(rootView, id);
      if (myApp == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationList;
      TextView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.notificationListContainer;
      LinearLayout notificationListContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationListContainer == null) {
        break missingId;
      }

      id = R.id.privacyPolicyIcon;
      ImageView privacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.scDarkModeMore;
      SwitchCompat scDarkModeMore = ViewBindings.findChildViewById(rootView, id);
      if (scDarkModeMore == null) {
        break missingId;
      }

      id = R.id.termsIcon;
      ImageView termsIcon = ViewBindings.findChildViewById(rootView, id);
      if (termsIcon == null) {
        break missingId;
      }

      id = R.id.tvAccountDelete;
      TextView tvAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDelete == null) {
        break missingId;
      }

      id = R.id.tvAccountDeleteContainer;
      LinearLayout tvAccountDeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeleteContainer == null) {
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

      id = R.id.tvLogInContainer;
      LinearLayout tvLogInContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvLogInContainer == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvLogOutContainer;
      LinearLayout tvLogOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOutContainer == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSearch;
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

      // This is the last lookup, so reaching the constructor below means every id above resolved.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a LinearLayout
      // surfaces as ClassCastException only once all children are present.
      return new ActivitySettingsBinding((LinearLayout) rootView, accountDeleteIcon,
          accountDeleteView, bookmarkIcon, bookmarkedArticle, bookmarkedArticleContainer, btnSignUp,
          imageCreate, layoutPremium, layoutSignUp, binding_layoutUserProfile, logoutIcon,
          binding_moreAppBar, myApp, notificationIcon, notificationList, notificationListContainer,
          privacyPolicyIcon, scDarkModeMore, termsIcon, tvAccountDelete, tvAccountDeleteContainer,
          tvChangePass, tvCreate, tvCreateSub, tvLanguageMore, tvLanguageMoreT, tvLogIn, tvLogInContainer,
          tvLogOut, tvLogOutContainer, tvPrivacyPolicy, tvSearch, tvSubsSubTitle, tvSubsTitle,
          tvSubscribe, tvTerms, view);
    }
    // Example: if tvTerms is absent, id still holds R.id.tvTerms from its assignment,
    // getResourceName returns it in package:id/tvTerms form, and the message reads Missing
    // required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return honest; a caller never
    // receives a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
