/*
 * This screen lets the signed-in user edit their name, description, profile URL, social links and
 * photo. onCreate fills the fields from User.getUser() and the intent extras. Tapping the photo
 * runs a permission check, a gallery pick and a square uCrop step, and the cropped file is kept in
 * resultUri. Submitting checks the name, locks the form and calls EditProfileService, with or
 * without the image. The reply comes back as an EventBus event on the main thread, which unlocks
 * the form, or updates User, broadcasts ProfileChangedEvent and closes the screen.
 */
package com.fenverio;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fenverio.apiservice.EditProfileService;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.fragment.AuthorNewsFragment;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProfileActivity extends BaseActivity {

  /**
   * This is the request code for the gallery chooser. onActivityResult tells it apart from
   * UCrop.REQUEST_CROP.
   */
  private static final int REQUEST_SELECT_PICTURE = 0x01;
  /**
   * pickFromGallery sends this code when asking for read access, and onRequestPermissionsResult
   * matches it to retry the pick.
   */
  protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
  protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

  @BindView(R.id.imageViewProfile)
  ImageView imageViewProfile;

  @BindView(R.id.editTextFullName)
  EditText etFullName;

  @BindView(R.id.editTextDescription)
  EditText etDesc;

  @BindView(R.id.editTextEmail)
  EditText etEmail;

  /**
   * This row is hidden together with etEmail for Facebook accounts.
   */
  @BindView(R.id.emailNoEdit)
  View emailNoEdit;

  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  @BindView(R.id.editTextUsername)
  EditText etUserName;

  /**
   * Social links
   **/
  @BindView(R.id.fbEditText)
  EditText fbEditText;

  @BindView(R.id.linkedInEditText)
  EditText linkedInEditText;

  @BindView(R.id.twitterEditText)
  EditText twitterEditText;

  /**
   * Holds the last dialog made by showAlertDialog, so that onStop can dismiss it.
   */
  private AlertDialog mAlertDialog;

  private String imageUrl;

  @BindView(R.id.textView)
  TextView tvSocialInfo;

  @BindView(R.id.editTextName)
  TextInputLayout tiEditTextName;

  @BindView(R.id.editTextLayoutDescription)
  TextInputLayout tiUserDetail;

  @BindView(R.id.editTextLayoutEmail)
  TextInputLayout tiEmail;

  @BindView(R.id.tvEmailCannotEditInfo)
  TextView tvEmailInfo;

  @BindView(R.id.textView3)
  TextView tvTitle;

  @BindView(R.id.btnEditProfile)
  TextView btnEditProfile;

  /**
   * Read from an intent extra keyed by the simple class name of AuthorSocialLink.
   */
  private AuthorNewsFragment.AuthorSocialLink authorSocialLink = null;

  /**
   * Set by handleCropResult. When it is non-null, editProfile chooses the upload call that
   * includes the image file.
   */
  private Uri resultUri;


  /**
   * Carries no data. It is posted after a successful save so that other subscribers know the
   * profile changed.
   */
  public static class ProfileChangedEvent extends MessageEvent {
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_profile);
    ButterKnife.bind(this);
    // Must be registered before a save is started, or the service's result events would have no
    // receiver. It is unregistered in onDestroy.
    EventBus.getDefault()
        .register(this);
    setViewAccordingToLangage(PrefUtilityNoUser.getInstance()
        .getLanguageMode());
    // Both branches tint the loading spinner black. Below API 21 this goes through a
    // DrawableCompat wrapper; otherwise an SRC_IN color filter is used.
    if (Build.VERSION.SDK_INT < 21) {
      final Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
      final Drawable wrappedDrawable = DrawableCompat.wrap(indeterminateDrawable);
      DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getApplicationContext(), R.color.black));
      progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(wrappedDrawable));
    } else {
      progressBar.getIndeterminateDrawable()
          .setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black), PorterDuff.Mode.SRC_IN);
    }
    // Facebook accounts have the email field and its info row hidden.
    if (User.getUser().isFacebookUser()) {
      etEmail.setVisibility(View.GONE);
      emailNoEdit.setVisibility(View.GONE);
      imageUrl = Utility.getFacebookImageUrl(User.getUser().getFacebookId());
    }
    // The photo shown is the one from the imageUrl intent extra.
    imageUrl = getIntent().getStringExtra("imageUrl");
    Glide.with(this)
        .load(imageUrl)
        .apply(GlideImageLoader.getUserPhotoRequestOption(this))
        .into(imageViewProfile);
    authorSocialLink = getIntent().getParcelableExtra(AuthorNewsFragment.AuthorSocialLink.class.getSimpleName());
    if (authorSocialLink != null) {
      // The social fields set here are set again below from the user's own stored links.
      fbEditText.setText(authorSocialLink.getFacebook());
      twitterEditText.setText(authorSocialLink.getTwitter());
      linkedInEditText.setText(authorSocialLink.getLinkedin());
    }

    // The email can only be viewed. progressBarDisabled never turns this field back on.
    etEmail.setEnabled(false);
    etEmail.setText(User.getUser().getUserEmail());
    etFullName.setText(User.getUser().getFullName());

    // Null values from User are shown as empty text. The username field shows the stored profile
    // URL.
    etDesc.setText(User.getUser().getUserDescription() == null ? "" : User.getUser().getUserDescription());
    etUserName.setText(User.getUser().getProfileUrl() == null ? "" : User.getUser().getProfileUrl());
    fbEditText.setText(User.getUser().getFacebookLink() == null ? "" : User.getUser().getFacebookLink());
    linkedInEditText.setText(User.getUser().getLinkedinLink() == null ? "" : User.getUser().getLinkedinLink());
    twitterEditText.setText(User.getUser().getTwitterLink() != null ? User.getUser().getTwitterLink() : "");

    imageViewProfile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        pickFromGallery();
      }
    });
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The dialog is dismissed when the activity stops, so it does not stay attached to a window
    // that is no longer visible.
    if (mAlertDialog != null && mAlertDialog.isShowing()) {
      mAlertDialog.dismiss();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault()
        .unregister(this);
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only the read-storage code is handled here. An empty grantResults array counts as a denial,
    // and a grant reruns pickFromGallery, whose permission check now passes.
    switch (requestCode) {
      case REQUEST_STORAGE_READ_ACCESS_PERMISSION: {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          pickFromGallery();
        } else {
          Toast.makeText(this, R.string.permission_read_storage_rationale, Toast.LENGTH_SHORT)
              .show();
        }
        break;
      }
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The transition is set after super.onBackPressed, which starts the finish; the close button
    // uses the same path.
    overridePendingTransition(R.anim.exit_anim_for_slideup_reverse, R.anim.slide_out_up);
  }

  @OnClick(R.id.closeEditProfile)
  public void backButton() {
    onBackPressed();
  }

  @OnClick(R.id.btnEditProfile)
  public void editProfile() {
    // Only the full name is checked. The other fields are sent exactly as typed, even when empty.
    if (isNameValid()) {
      // The form stays locked until an error or success event arrives.
      progressBarEnabled();
      if (resultUri != null) {
        // resultUri is a file URI in the cache directory, so its path names the cropped JPEG that
        // is uploaded. The user id is turned into a string by adding "".
        EditProfileService.editUserProfile(new File(resultUri.getPath()), User.getUser()
            .getId() + "", etFullName.getText()
                .toString(),
            etDesc.getText()
                .toString(),
            etUserName.getText()
                .toString(),
            fbEditText.getText()
                .toString(),
            linkedInEditText.getText()
                .toString(),
            twitterEditText.getText()
                .toString());
      } else {
        EditProfileService.postEditProfile(User.getUser()
                .getId() + "", etFullName.getText()
                .toString(),
            etDesc.getText()
                .toString(),
            etUserName.getText()
                .toString(),
            fbEditText.getText()
                .toString(),
            linkedInEditText.getText()
                .toString(),
            twitterEditText.getText()
                .toString());
      }
    }

  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // A successful pick leads to cropping, and a successful crop stores the result. A crop error
    // is checked on its own because it does not come back as RESULT_OK.
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_SELECT_PICTURE) {
        final Uri selectedUri = data.getData();
        if (selectedUri != null) {
          startCropActivity(data.getData());
        } else {
          Toast.makeText(this, "Cannot retrieve selected image", Toast.LENGTH_SHORT)
              .show();
        }
      } else if (requestCode == UCrop.REQUEST_CROP) {
        handleCropResult(data);

      }
    }
    if (resultCode == UCrop.RESULT_ERROR) {
      handleCropError(data);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EditProfileService.PostEditProfileErrorEvent event) {
    // Unlocking the form lets the user retry. Any cropped image in resultUri is kept for the next
    // attempt.
    progressBarDisabled();
    Toast.makeText(getApplicationContext(), event.getErrorMessage(), Toast.LENGTH_SHORT)
        .show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EditProfileService.PostEditProfileSuccessEvent event) {
    progressBarDisabled();
    // The local User is updated from what is in the fields, not from the server reply; each setter
    // returns the User so the calls can be chained.
    User.getUser()
        .setFullName(etFullName.getText()
            .toString())
        .setUserDescription(etDesc.getText()
            .toString())
        .setProfileUrl(etUserName.getText()
            .toString())
        .setFacebookLink(fbEditText.getText()
            .toString())
        .setLinkedinLink(linkedInEditText.getText()
            .toString())
        .setTwitterLink(twitterEditText.getText()
            .toString());
    // The stored picture only changes when the reply includes a full path.
    if (event.getServerResponse()
        .getFullpath() != null) User.getUser()
        .setProfilePicture(event.getServerResponse()
            .getFullpath());

    Toast.makeText(getApplicationContext(), event.getServerResponse()
            .getMessage(),
        Toast.LENGTH_SHORT)
        .show();


    // The event is posted before finish, so screens that listen can refresh while this one closes.
    ProfileChangedEvent profileChangedEvent = new ProfileChangedEvent();
    EventBus.getDefault()
        .post(profileChangedEvent);

    finish();
  }

  private void setViewAccordingToLangage(int langMode) {
    // The English strings are used only for LANGUAGE_MODE_ENGLISH. Every other mode gets the
    // default string set.
    if (langMode == Constants.LANGUAGE_MODE_ENGLISH) {
      tvTitle.setText(R.string.edit_profile_en);
      tiEditTextName.setHint(getString(R.string.full_name_eng));
      tiUserDetail.setHint(getString(R.string.edit_profile_description_en));
      tiEmail.setHint(getString(R.string.email_eng));
      tvEmailInfo.setText(R.string.email_cannot_be_changed_en);
      tvSocialInfo.setText(R.string.socialInfo_en);
      btnEditProfile.setText(R.string.action_change_password_en);
    } else {
      tvTitle.setText(R.string.edit_profile);
      tiEditTextName.setHint(getString(R.string.full_name));
      tiUserDetail.setHint(getString(R.string.edit_profile_description));
      tiEmail.setHint(getString(R.string.email));
      tvEmailInfo.setText(R.string.email_cannot_be_changed);
      tvSocialInfo.setText(R.string.socialInfo);
      btnEditProfile.setText(R.string.action_change_password);
    }
  }

  private void pickFromGallery() {
    // Below JELLY_BEAN the check is skipped. Otherwise a missing grant starts the request and
    // returns, and onRequestPermissionsResult reopens the picker.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
        && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
      return;
    }
    Intent intent = new Intent();
    // This asks for any openable image through a chooser. The result comes back under
    // REQUEST_SELECT_PICTURE.
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_SELECT_PICTURE);
  }

  private void requestPermission(final String permission, String rationale, final int requestCode) {
    // A rationale dialog appears only when the system says one is due. Its positive button sends
    // the request, and its negative button has no listener, so it only closes the dialog.
    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
      showAlertDialog("परमीसन चाहिन्छ", rationale, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          ActivityCompat.requestPermissions(EditProfileActivity.this, new String[] {permission}, requestCode);
        }
      }, getString(R.string.ok), null, getString(R.string.cancel_in_nepali));
    } else {
      ActivityCompat.requestPermissions(this, new String[] {permission}, requestCode);
    }
  }

  protected void showAlertDialog(@Nullable String title, @Nullable String message, @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                 @NonNull String positiveText, @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                 @NonNull String negativeText) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
    builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
    // builder.show() both creates and shows the dialog. The reference is kept so that onStop can
    // dismiss it.
    mAlertDialog = builder.show();
  }

  private void startCropActivity(@NonNull Uri uri) {
    // A time-stamped name gives each crop its own file in the cache directory, for example
    // "croppedImage" plus the current millis plus ".jpg".
    String imageName = "croppedImage" + System.currentTimeMillis() + ".jpg";
    UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), imageName)));
    UCrop.Options options = new UCrop.Options();
    // The 1:1 ratio is the only option, at index 0, and the bottom controls are hidden, so the
    // crop stays square. The dimmed circle overlay previews a round photo.
    options.setAspectRatioOptions(0, new AspectRatio("", 1, 1));
    options.setCircleDimmedLayer(true);
    options.setHideBottomControls(true);
    options.setToolbarColor(Color.BLACK);
    options.setStatusBarColor(Color.BLACK);
    options.setToolbarTitle(getString(R.string.edit_photo));
    options.setToolbarWidgetColor(Color.GRAY);
    uCrop = uCrop.withOptions(options);
    uCrop.start(this);
  }

  private void handleCropError(@NonNull Intent result) {
    // UCrop may return no Throwable, and then a generic message is shown.
    final Throwable cropError = UCrop.getError(result);
    if (cropError != null) {
      Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG)
          .show();
    } else {
      Toast.makeText(this, "Unexpected error", Toast.LENGTH_SHORT)
          .show();
    }
  }

  private void handleCropResult(@NonNull Intent result) {
    // This is overwritten even when null, so a failed crop after an earlier successful one sends
    // the next save without an image.
    resultUri = UCrop.getOutput(result);
    if (resultUri != null) {
      Glide.with(this)
          .load(resultUri)
          .apply(GlideImageLoader.getUserPhotoRequestOption(this))
          .into(imageViewProfile);
    } else {
      Toast.makeText(this, "Edit failed", Toast.LENGTH_SHORT)
          .show();
    }
  }

  private boolean isNameValid() {
    // A name of only whitespace fails the check. Focus moves to the field and an error is shown on
    // it.
    if (etFullName.getText()
        .toString()
        .trim()
        .isEmpty()) {
      etFullName.requestFocus();
      etFullName.setError(getString(R.string.empty));
      return false;
    }
    return true;
  }

  /**
   * Name, description, username, the social link fields and the submit button are locked.
   */
  private void progressBarEnabled() {
    progressBar.setVisibility(View.VISIBLE);
    etFullName.setEnabled(false);
    etDesc.setEnabled(false);
    etUserName.setEnabled(false);
    fbEditText.setEnabled(false);
    linkedInEditText.setEnabled(false);
    twitterEditText.setEnabled(false);
    btnEditProfile.setEnabled(false);
  }

  /**
   * INVISIBLE keeps the spinner's layout space. The email field is not in this list, so it stays
   * disabled.
   */
  private void progressBarDisabled() {
    progressBar.setVisibility(View.INVISIBLE);
    etFullName.setEnabled(true);
    etDesc.setEnabled(true);
    etUserName.setEnabled(true);
    fbEditText.setEnabled(true);
    linkedInEditText.setEnabled(true);
    twitterEditText.setEnabled(true);
    btnEditProfile.setEnabled(true);
  }


}
