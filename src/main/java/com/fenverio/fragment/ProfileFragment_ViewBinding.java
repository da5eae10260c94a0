/*
 * Binds ProfileFragment's views by id and attaches debounced click listeners that forward to the
 * fragment's logout and screen-opening methods. The constructor does all lookups, and unbind
 * reverses them by clearing the fragment's fields and removing every listener it attached. The
 * five view fields hold the clickable views so that their listeners can be detached later. After
 * unbind the binding is spent, and a second call throws.
 */
package com.fenverio.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenverio.R;
import com.fenverio.customview.GraphView;
import com.fenverio.customview.NormalTabLayout;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so it also marks whether the bindings are still live.
   */
  private ProfileFragment target;

  /**
   * Each of these five fields holds one view that got a click listener here, so unbind can remove
   * that listener.
   */
  private View view2131363251;

  private View view2131361941;

  private View view2131362583;

  private View view2131361825;

  private View view2131361828;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup before it is copied into its own field.
    View view;
    // Each required lookup throws if the id is absent or the view is not the requested class. The
    // quoted text names the field in that error.
    target.tvLabelReadNews = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'tvLabelReadNews'", TextView.class);
    target.textViewFeedback = Utils.findRequiredViewAsType(source, R.id.textViewFeedback, "field 'textViewFeedback'", TextView.class);
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    target.textViewLastLogin = Utils.findRequiredViewAsType(source, R.id.textViewLastLogin, "field 'textViewLastLogin'", TextView.class);
    target.textViewBookmarkCount = Utils.findRequiredViewAsType(source, R.id.textViewBookmarkCount, "field 'textViewBookmarkCount'", TextView.class);
    target.textViewCommentCount = Utils.findRequiredViewAsType(source, R.id.textViewComment, "field 'textViewCommentCount'", TextView.class);
    target.textViewJoinDate = Utils.findRequiredViewAsType(source, R.id.textViewJoinDate, "field 'textViewJoinDate'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", ViewGroup.class);
    // findRequiredView without a type, so this and the other untyped lookups are plain View
    // fields.
    target.fragmentContainer = Utils.findRequiredView(source, R.id.fragmentContainerProfile, "field 'fragmentContainer'");
    // The same view is both stored as anchorView and wired to onLogoutClick, so the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.textView8, "field 'anchorView' and method 'onLogoutClick'");
    target.anchorView = view;
    view2131363251 = view;
    // Debouncing drops repeat clicks that arrive before the current one is handled, so a double
    // tap calls onLogoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'tabLayout'", NormalTabLayout.class);
    target.graphView = Utils.findRequiredViewAsType(source, R.id.graphView, "field 'graphView'", GraphView.class);
    target.viewNoGraphData = Utils.findRequiredViewAsType(source, R.id.textViewNoGraphData, "field 'viewNoGraphData'", TextView.class);
    target.social_layout = Utils.findRequiredView(source, R.id.social_layout, "field 'social_layout'");
    target.fbImageView = Utils.findRequiredView(source, R.id.fbImageView, "field 'fbImageView'");
    target.linkedInImageView = Utils.findRequiredView(source, R.id.linkedInImageView, "field 'linkedInImageView'");
    target.twitterImageView = Utils.findRequiredView(source, R.id.twitterImageView, "field 'twitterImageView'");
    target.infoContainer = Utils.findRequiredView(source, R.id.infoContainer, "field 'infoContainer'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollViewProfileFragment, "field 'scrollView'", ScrollView.class);
    target.tvArticleCount = Utils.findRequiredViewAsType(source, R.id.textViewArticleCount, "field 'tvArticleCount'", TextView.class);
    target.tvBookmarkLabel = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'tvBookmarkLabel'", TextView.class);
    target.tvLekhLabel = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'tvLekhLabel'", TextView.class);
    target.tvCommentLabel = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tvCommentLabel'", TextView.class);
    target.tvStat = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'tvStat'", TextView.class);
    target.tvLastLabel = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'tvLastLabel'", TextView.class);
    target.tvProfileInfo = Utils.findRequiredViewAsType(source, R.id.tvProfileInfo, "field 'tvProfileInfo'", TextView.class);
    // This and the later click-only views are kept only in this binding's fields, not on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.containerBookmark, "method 'openBookmarkActivity'");
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBookmarkActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.containerComment, "method 'openUserCommentActivity'");
    view2131362583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserCommentActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBack, "method 'openFeedbackActivity'");
    view2131361825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFeedbackActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.containerArticle, "method 'openArticleActivity'");
    view2131361828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openArticleActivity();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the destroyed view tree be released while the fragment lives
    // on.
    target.tvLabelReadNews = null;
    target.textViewFeedback = null;
    target.imageViewProfile = null;
    target.textViewName = null;
    target.textViewDescription = null;
    target.textViewEmail = null;
    target.textViewLastLogin = null;
    target.textViewBookmarkCount = null;
    target.textViewCommentCount = null;
    target.textViewJoinDate = null;
    target.mainContainer = null;
    target.fragmentContainer = null;
    target.anchorView = null;
    target.tabLayout = null;
    target.graphView = null;
    target.viewNoGraphData = null;
    target.social_layout = null;
    target.fbImageView = null;
    target.linkedInImageView = null;
    target.twitterImageView = null;
    target.infoContainer = null;
    target.scrollView = null;
    target.tvArticleCount = null;
    target.tvBookmarkLabel = null;
    target.tvLekhLabel = null;
    target.tvCommentLabel = null;
    target.tvStat = null;
    target.tvLastLabel = null;
    target.tvProfileInfo = null;

    // The listeners capture target, so each must be removed, or the views would keep the fragment
    // reachable.
    view2131363251.setOnClickListener(null);
    view2131363251 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131362583.setOnClickListener(null);
    view2131362583 = null;
    view2131361825.setOnClickListener(null);
    view2131361825 = null;
    view2131361828.setOnClickListener(null);
    view2131361828 = null;
  }
}
