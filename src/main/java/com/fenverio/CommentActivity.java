/*
 * Shows the comments on one news item and lets the user post a new one. onCreate reads the news
 * id, the date and an optional comment id from the Intent, wires the input watchers and buttons,
 * subscribes to EventBus and asks CommentService for the comments. Results come back as EventBus
 * events handled on the main thread. Logged-in users post from the compose row. Guests first fill
 * the name and e-mail form, and both paths pass a reCAPTCHA check before
 * CommentService.postComment. The setScene methods switch the inputs, buttons and progress bars
 * between the sending, failed and succeeded states.
 */
package com.fenverio;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.safetynet.SafetyNet;
import com.fenverio.adapter.CommentAdapter;
import com.fenverio.apiservice.CommentService;
import com.fenverio.customview.CustomEditText;
import com.fenverio.fragment.JoinKantipurBottomSheetFragment;
import com.fenverio.model.Comment;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three callbacks. Clicks are handled only for the close button, keyboard collapse on
 * the three CustomEditText fields swaps between the compose row and the guest details form, and a
 * button in the bottom sheet opens the login screen.
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener,
    CustomEditText.SoftInputCollapsed, JoinKantipurBottomSheetFragment.ButtonClickedListener {

  @BindView(R.id.closeComment)
  TextView closeButton;

  @BindView(R.id.sendButton)
  TextView sendButton;

  @BindView(R.id.writeComment)
  CustomEditText writeComment;

  @BindView(R.id.recyclerViewComment)
  RecyclerView recyclerViewComment;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.sendButtonFinal)
  TextView sendButtonFinal;

  @BindView(R.id.fullName)
  CustomEditText fullName;

  @BindView(R.id.email)
  CustomEditText email;

  @BindView(R.id.textView3)
  TextView textViewTitle;

  @BindView(R.id.userDetails)
  ConstraintLayout userDetails;

  @BindView(R.id.textViewTotalComment)
  TextView textViewTotalComment;

  @BindView(R.id.progressBarFinal)
  View progressBarFinal;

  @BindView(R.id.progressBar)
  View progressBarLoggedUserComment;

  @BindView(R.id.relativeLayout)
  RelativeLayout relativeLayout;

  @BindView(R.id.viewNoComment)
  View viewNoComment;

  @BindView(R.id.progressBarMain)
  View progressBarMain;

  @BindView(R.id.textView2)
  TextView textViewCommentSubmitInfo;

  @BindView(R.id.noCommentFoundTextView)
  TextView textViewNoCommentFound;

  private static final String TAG = "CommentActivity";

  /**
   * Holds the string form of the long Intent extra, so a missing extra becomes "-1"; it is the key
   * for both loading and posting.
   */
  private String newsId;

  LayoutInflater layoutInflater;

  private CommentAdapter commentAdapter;

  private static final String TAG_JOIN_KANTIPUR_DIALOG = "joinKantipurDialog";

  /**
   * Passed unchanged to CommentService.postComment; it is null when the Intent carries no
   * NEWS_DATE extra.
   */
  private String newsDate;

  /**
   * Read once in onCreate; the value 1 selects the English labels, error toasts and count text,
   * and any other value selects Nepali.
   */
  private int language;

  public static final String DATA_UNPUBLISHED = "dataUnpublished";

  /**
   * Intent extra key for the id of a comment to scroll to once the list has loaded.
   */
  public static final String DATA_COMMENT = "dataCommentId";

  /**
   * Stays null when the extra is absent, and then onGetCommentSuccess does no scrolling.
   */
  private String commentData = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comment);
    // Must follow setContentView, because CommentActivity_ViewBinding looks the views up in the
    // inflated layout; every @BindView field is null before this call.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    closeButton.setOnClickListener(this);
    // Starts disabled because the compose field is empty; the watcher below enables it once the
    // text is no longer blank.
    sendButton.setEnabled(false);
    layoutInflater = getLayoutInflater();
    newsId = String.valueOf(getIntent().getLongExtra(Constants.ID, -1));
    newsDate = getIntent().getStringExtra(Constants.NEWS_DATE);
    commentData = getIntent().getStringExtra(DATA_COMMENT);
    writeComment.setSoftInputCollapsedListener(this);
    fullName.setSoftInputCollapsedListener(this);
    email.setSoftInputCollapsedListener(this);
    writeComment.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The trim means whitespace-only input counts as empty, so typing "   " keeps the button
        // disabled and grey (38% black instead of 87%).
        if (charSequence.toString().trim().length() == 0) {
          sendButton.setEnabled(false);
          sendButton.setTextColor(ContextCompat.getColor(CommentActivity.this, R.color.black_38_opacity));
        } else {
          sendButton.setEnabled(true);
          sendButton.setTextColor(ContextCompat.getColor(CommentActivity.this, R.color.black_87_opacity));
        }

      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    fullName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The e-mail field is enabled only while the name is non-blank, so clearing the name
        // disables it again.
        if (s.toString().trim().length() == 0) {
          email.setEnabled(false);
        } else {
          email.setEnabled(true);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    email.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes only the colour; sendButtonFinal stays clickable, and its click handler does the
        // real validation.
        if (s.toString().trim().length() == 0) {
          sendButtonFinal.setTextColor(ContextCompat.getColor(CommentActivity.this, R.color.black_38_opacity));
        } else {
          sendButtonFinal.setTextColor(ContextCompat.getColor(CommentActivity.this, R.color.colorSecondary));
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    // Stays hidden until the first successful load sets its text and shows it.
    textViewTotalComment.setVisibility(View.GONE);

    sendButtonFinal.setOnClickListener(view -> {
      String emailAddress = email.getText().toString();
      String fullNameStr = fullName.getText().toString().trim();
      if (fullNameStr.isEmpty()) {
        fullName.requestFocus();
        fullName.setError(getString(R.string.required_nepali));
        return;
      }
      if (emailAddress.trim().isEmpty()) {
        email.requestFocus();
        email.setError(getString(R.string.required_nepali));
        return;
      }
      if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
        email.requestFocus();
        email.setError(getString(R.string.invalid_email));
        return;
      }
      if (email.toString() != null && fullName.toString() != null) {
        // false selects the guest scene, which disables name and e-mail and swaps sendButtonFinal
        // for its progress bar while the post is in flight.
        setSceneFroSendingComment(false);
        postCommentInternal(newsId, fullNameStr, emailAddress,
                writeComment.getText().toString(), User.getUser().getId(), newsDate);
      }
    });
    sendButton.setOnClickListener(view -> {
      // Logged-in users post at once using their profile name. Guests instead get the compose row
      // hidden and the details form shown, and they then post through sendButtonFinal.
      if (User.getUser().isLoggedIn()) {
        String fullName = User.getUser().getFullName();
        // user type 2 is a Facebook login, identified by its Facebook id instead of an e-mail
        String emailAddressOrFacebookId = (User.getUser().getUserType() == 2) ? User.getUser().getFacebookId() : User.getUser().getUserEmail();
        Utility.hideSoftInputFromWindow(writeComment);
        setSceneFroSendingComment(true);
        postCommentInternal(newsId, fullName, emailAddressOrFacebookId,
                writeComment.getText().toString(), User.getUser().getId(), newsDate);
      } else {
        relativeLayout.setVisibility(View.GONE);
        setUserDetailVisibility(View.VISIBLE);
        fullName.requestFocus();
      }
    });

    commentAdapter = new CommentAdapter();
    recyclerViewComment.setAdapter(commentAdapter);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
    recyclerViewComment.setLayoutManager(linearLayoutManager);
    recyclerViewComment.setItemAnimator(new DefaultItemAnimator());
    final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dividerPaint.setStrokeWidth(Utility.dpToPixed(1.0F));
    dividerPaint.setColor(ContextCompat.getColor(this, R.color.black_12_opacity));
    // Gives every item except position 0 a 16dp top gap, then draws a 1px-wide-per-dp line across
    // the top of that gap. The line starts at the left edge of the item's R.id.comment view and
    // runs to the item's full width, so it is indented to the comment text.
    recyclerViewComment.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
          View child = parent.getChildAt(i);
          int adapterPosition = parent.getChildAdapterPosition(child);
          if (adapterPosition != 0) {
            int left = child.findViewById(R.id.comment).getLeft();
            int right = child.getWidth();
            int top = child.getTop();
            canvas.drawLine(left, top, right, top, dividerPaint);
          }

        }
      }

      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition != 0) {
          outRect.top = Utility.dpToPixed(16.0F);
        }
      }
    });
    // language must be set before setViewAccordingToLanguage and before any result arrives,
    // because onGetCommentSuccess and the error toasts read it.
    language = PrefUtilityNoUser.getInstance().getLanguageMode();
    setViewAccordingToLanguage(language);
    // Subscribes before getComment, so the activity is registered by the time CommentService posts
    // its result event.
    EventBus.getDefault().register(this);
    getComment();
  }


  /**
   * Runs a SafetyNet reCAPTCHA check with the site key from resources. A non-empty token is
   * forwarded with all the arguments to CommentService.postComment, whose outcome returns as a
   * PostComment event. An empty token or a failed check shows a localized toast and restores the
   * inputs for the current login state. The listeners are bound to this activity, so the Task API
   * drops them when the activity stops.
   */
  private void postCommentInternal(String newsId, String fullName, String emailAddress, String comment, String user_id, String newsDate) {
    SafetyNet.getClient(this).verifyWithRecaptcha(getString(R.string.capcha_site_key))
        .addOnSuccessListener(this,
            response -> {
              String userResponseToken = response.getTokenResult();
              if (!userResponseToken.isEmpty()) {
                CommentService.postComment(newsId, fullName, emailAddress, comment, user_id, newsDate, userResponseToken);
              } else {
                Toast.makeText(getApplicationContext(), getString(language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.error_msg_eng : R.string.error_msg), Toast.LENGTH_SHORT).show();
                setSceneForCommentError(User.getUser().isLoggedIn());
              }
            })
        .addOnFailureListener(this, e -> {
          Toast.makeText(getApplicationContext(), getString(language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.error_msg_eng : R.string.error_msg), Toast.LENGTH_SHORT).show();
          setSceneForCommentError(User.getUser().isLoggedIn());
        });
  }

  /**
   * Only LANGUAGE_MODE_ENGLISH gets the English strings; every other mode falls through to the
   * Nepali strings.
   */
  private void setViewAccordingToLanguage(final int mode) {
    if (mode == Constants.LANGUAGE_MODE_ENGLISH) {
      textViewTitle.setText(R.string.comment_in_eng);
      writeComment.setHint(R.string.comment_write_in_eng);
      fullName.setHint(R.string.full_name_eng);
      textViewCommentSubmitInfo.setText(R.string.user_comment_top_detail_eng);
      email.setHint(R.string.email_eng);
      textViewNoCommentFound.setText(R.string.no_comment_available_eng);
    } else {
      textViewCommentSubmitInfo.setText(R.string.user_comment_top_detail);
      textViewTitle.setText(R.string.comment_in_nepali);
      writeComment.setHint(R.string.comment_write_in_nepali);
      fullName.setHint(R.string.full_name);
      email.setHint(R.string.email);
      textViewNoCommentFound.setText(R.string.no_comment_available);
    }
  }

  /**
   * Logged-in users also send their user id with the request; guests send only the news id.
   */
  private void getComment() {
    if (!User.getUser().isLoggedIn()) {
      CommentService.getComment(newsId);
    } else {
      CommentService.getComment(newsId, User.getUser().getId());
    }
  }

  /**
   * Disables the compose field and hides the active send button behind its progress bar. INVISIBLE
   * keeps the button's space in the layout, so the progress bar takes its place without shifting
   * the layout. The flag chooses between the guest pair (form and sendButtonFinal) and the
   * logged-in pair (sendButton).
   */
  private void setSceneFroSendingComment(boolean userLoggedIn) {
    writeComment.setEnabled(false);
    if (!userLoggedIn) {
      fullName.setEnabled(false);
      email.setEnabled(false);
      progressBarFinal.setVisibility(View.VISIBLE);
      sendButtonFinal.setVisibility(View.INVISIBLE);
    } else {
      progressBarLoggedUserComment.setVisibility(View.VISIBLE);
      sendButton.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Exact reverse of setSceneFroSendingComment for the same flag, so the user can edit and retry.
   */
  private void setSceneForCommentError(boolean userLoggedIn) {
    writeComment.setEnabled(true);
    if (!userLoggedIn) {
      fullName.setEnabled(true);
      email.setEnabled(true);
      progressBarFinal.setVisibility(View.INVISIBLE);
      sendButtonFinal.setVisibility(View.VISIBLE);
    } else {
      progressBarLoggedUserComment.setVisibility(View.INVISIBLE);
      sendButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Resets both the guest and the logged-in controls whatever the login state, clearing all text
   * and closing the details form.
   */
  private void setSceneForCommentSuccess() {
    writeComment.setText("");
    email.setText("");
    fullName.setText("");
    writeComment.setVisibility(View.VISIBLE);
    sendButton.setVisibility(View.VISIBLE);
    userDetails.setVisibility(View.GONE);
    progressBarFinal.setVisibility(View.INVISIBLE);
    sendButtonFinal.setVisibility(View.VISIBLE);
    progressBarLoggedUserComment.setVisibility(View.GONE);
    // These must come after the setText calls. Clearing fullName fires its watcher, which disables
    // the e-mail field, and email.setEnabled(true) below turns it back on.
    writeComment.setEnabled(true);
    fullName.setEnabled(true);
    email.setEnabled(true);
  }

  /**
   * Removes any sheet already tagged "dialog" before showing a new one, so repeated successful
   * posts do not stack bottom sheets.
   */
  private void showSuccessDialog() {
    Fragment prevFragment = getSupportFragmentManager().findFragmentByTag("dialog");
    if (prevFragment != null) {
      getSupportFragmentManager().beginTransaction().remove(prevFragment).commit();
    }
    JoinKantipurBottomSheetFragment joinDialog = new JoinKantipurBottomSheetFragment();
    joinDialog.show(getSupportFragmentManager(), "dialog");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreate; without it EventBus would keep delivering events
    // to a destroyed activity.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.closeComment) {
      onBackPressed();
    }
  }

  @Override
  public void onBackPressed() {
    // Back navigation, with the slide-out animation, happens only when isVisible() returns true;
    // otherwise the press is ignored.
    if (isVisible()) {
      super.onBackPressed();
      overridePendingTransition(R.anim.exit_anim_for_slideup_reverse, R.anim.slide_out_up);
    }
  }

  /**
   * A failed load shows the service's message and hides the main progress bar; the list and the
   * count keep whatever they showed before.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CommentService.CommentErrorEvent commentErrorEvent) {
    Toast.makeText(this, commentErrorEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();
    progressBarMain.setVisibility(View.GONE);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CommentService.CommentSuccessEvent commentSuccessEvent) {
    // Skips UI work when the activity is already finishing, because the event can arrive after the
    // user has left.
    if (!isFinishing()) {
      progressBarMain.setVisibility(View.GONE);
      onGetCommentSuccess(commentSuccessEvent.getLists());
    }
  }

  /**
   * Passes the list to the adapter even when it is null and treats null like an empty list. In
   * English a count below 2 uses the singular, so 0 gives "0 Comment", 1 gives "1 Comment" and 5
   * gives "5 Comments". In Nepali the count goes through DateUtility.convertToNepali before the
   * label.
   */
  private void onGetCommentSuccess(List<Comment> comments) {
    commentAdapter.setList(comments);
    if (comments == null || comments.isEmpty()) {
      viewNoComment.setVisibility(View.VISIBLE);
    } else {
      viewNoComment.setVisibility(View.GONE);
    }

    int count = comments == null ? 0 : comments.size();
    if (language == Constants.LANGUAGE_MODE_NEPALI) {
      textViewTotalComment.setText(DateUtility.convertToNepali(count + " ") + getString(R.string.comment_in_nepali));
    } else {
      if (count < 2) {
        textViewTotalComment.setText(count + " Comment");
      } else {
        textViewTotalComment.setText(count + " Comments");
      }
    }
    textViewTotalComment.setVisibility(View.VISIBLE);

    // Runs on every load, including the reload after a successful post. For example, if the
    // comment ids are "a", "b", "c" and commentData is "b", the index stops at 1.
    if (commentData != null && comments != null) {
      // scrolls to the matching comment, or past the last one when none matches
      int index = 0;
      while (index < comments.size() && !commentData.equals(comments.get(index).getCommentId())) {
        index++;
      }
      recyclerViewComment.scrollToPosition(index);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CommentService.PostCommentErrorEvent postCommentErrorEvent) {
    // The toast is shown even while finishing, but the inputs are restored only while the activity
    // is still live.
    Toast.makeText(getApplicationContext(), postCommentErrorEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();
    if (!isFinishing()) {
      setSceneForCommentError(User.getUser().isLoggedIn());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CommentService.PostCommentSuccessEvent postCommentSuccessEvent) {
    if (!isFinishing()) {
      // Resets the inputs, then shows the bottom sheet, then reloads, so the list and the count
      // reflect the server's current state.
      setSceneForCommentSuccess();
      showSuccessDialog();
      getComment();
    }

  }

  /**
   * When the compose field collapses, the compose row is hidden only if the details form is open.
   * When the name or e-mail field collapses, the form closes and the compose row returns. Other
   * ids are ignored.
   */
  @Override
  public void onCollapse(EditText editText) {
    switch (editText.getId()) {
      case R.id.writeComment:
        if ((userDetails.getVisibility() == View.VISIBLE)) {
          relativeLayout.setVisibility(View.GONE);
        }
        break;

      case R.id.email:
      case R.id.fullName:
        setUserDetailVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        break;
    }
  }

  private void setUserDetailVisibility(int visiblity) {
    userDetails.setVisibility(visiblity);
  }

  /**
   * Ignores which button was pressed. It opens LoginActivity with NEW_TASK and CLEAR_TOP, then
   * leaves this screen through onBackPressed, which still applies its isVisible() check.
   */
  @Override
  public void onButtonClicked(int clickedButton) {
    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    onBackPressed();
  }
}
