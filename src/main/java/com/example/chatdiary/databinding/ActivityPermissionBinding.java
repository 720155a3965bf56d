/*
 * Gives typed access to every view of the activity_permission layout. The layout has two buttons,
 * four AppCompatImageView icons, a header ImageView, text views for each permission, and a
 * Guideline. inflate builds the tree and calls bind. bind looks up each view by id in a fixed
 * order and passes all of them to the private constructor in the same order as the fields. A
 * binding is returned only when all of them are present; otherwise a NullPointerException names
 * the first missing id.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAllow;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * A Guideline only positions other views, but bind still requires it to be present.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatImageView imgAudioRecording;

  @NonNull
  public final AppCompatImageView imgCamera;

  @NonNull
  public final AppCompatImageView imgFolder;

  @NonNull
  public final AppCompatImageView imgNotification;

  /**
   * Declared as a plain ImageView, unlike the four icons above; code that needs AppCompatImageView
   * methods on it must not assume that type.
   */
  @NonNull
  public final ImageView imgPermission;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAudioRecordingBody;

  @NonNull
  public final TextView tvAudioRecordingTitle;

  @NonNull
  public final TextView tvCameraPermissionContent;

  @NonNull
  public final TextView tvCameraPermissionTitle;

  @NonNull
  public final TextView tvNotificationBody;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final TextView tvStoragePermissionTitle;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAllow, @NonNull AppCompatButton btnCancel,
      @NonNull Guideline guideline5, @NonNull AppCompatImageView imgAudioRecording,
      @NonNull AppCompatImageView imgCamera, @NonNull AppCompatImageView imgFolder,
      @NonNull AppCompatImageView imgNotification, @NonNull ImageView imgPermission,
      @NonNull TextView textView5, @NonNull TextView tvAudioRecordingBody,
      @NonNull TextView tvAudioRecordingTitle, @NonNull TextView tvCameraPermissionContent,
      @NonNull TextView tvCameraPermissionTitle, @NonNull TextView tvNotificationBody,
      @NonNull TextView tvNotificationTitle, @NonNull TextView tvPermissionTitle,
      @NonNull TextView tvStoragePermissionTitle) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
    this.guideline5 = guideline5;
    this.imgAudioRecording = imgAudioRecording;
    this.imgCamera = imgCamera;
    this.imgFolder = imgFolder;
    this.imgNotification = imgNotification;
    this.imgPermission = imgPermission;
    this.textView5 = textView5;
    this.tvAudioRecordingBody = tvAudioRecordingBody;
    this.tvAudioRecordingTitle = tvAudioRecordingTitle;
    this.tvCameraPermissionContent = tvCameraPermissionContent;
    this.tvCameraPermissionTitle = tvCameraPermissionTitle;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvStoragePermissionTitle = tvStoragePermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, narrowing the return type of ViewBinding.getRoot so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params come only from its own
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; attachment is left to the check
    // below so that bind always runs on the same detached-or-added root.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break out of this block leaves id holding the
    // view that failed. For example, if btnCancel is absent, the block exits with id equal to
    // R.id.btnCancel.
    missingId: {
      id = R.id.btnAllow;
      // findChildViewById returns its result through an unchecked generic cast, so a view with
      // this id but of another class fails with ClassCastException at this assignment, not with
      // the missing-view error.
      AppCompatButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // The lookup is by id, so removing the Guideline from the layout breaks binding just as
      // removing a visible view would.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imgAudioRecording;
      AppCompatImageView imgAudioRecording = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioRecording == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      AppCompatImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgFolder;
      AppCompatImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      AppCompatImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgPermission;
      // Same unchecked cast as the other lookups: a view of another class here fails with
      // ClassCastException.
      ImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgPermission == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvAudioRecordingBody;
      TextView tvAudioRecordingBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioRecordingBody == null) {
        break missingId;
      }

      id = R.id.tvAudioRecordingTitle;
      TextView tvAudioRecordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioRecordingTitle == null) {
        break missingId;
      }

      id = R.id.tvCameraPermissionContent;
      TextView tvCameraPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPermissionContent == null) {
        break missingId;
      }

      id = R.id.tvCameraPermissionTitle;
      TextView tvCameraPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvNotificationBody;
      TextView tvNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvStoragePermissionTitle;
      TextView tvStoragePermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoragePermissionTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several are the same type, so a
      // swap would compile and put a view in the wrong field.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, btnAllow, btnCancel,
          guideline5, imgAudioRecording, imgCamera, imgFolder, imgNotification, imgPermission,
          textView5, tvAudioRecordingBody, tvAudioRecordingTitle, tvCameraPermissionContent,
          tvCameraPermissionTitle, tvNotificationBody, tvNotificationTitle, tvPermissionTitle,
          tvStoragePermissionTitle);
    }
    // getResourceName gives the package:id/entry form, so the message reads like "Missing required
    // view with ID: ...:id/btnCancel" for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
