/*
 * Binds the layout_chat_multiple_images layout: four ShapeableImageViews with their containers, a
 * blur view, a guideline, a count TextView and three included timer layouts. inflate builds the
 * tree and passes its root to bind. bind looks up every child by id in a fixed order, leaves the
 * labeled block at the first one missing and throws with that id's resource name. Each timer
 * include is found as a plain View and then wrapped by LayoutTimeBinding.bind, so the three timer
 * fields are nested bindings, not views. All fields are final and set once by the private
 * constructor, called only from bind.
 */
package com.example.chatdiary.databinding;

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

import com.example.chatdiary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutChatMultipleImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout containerFirstImage;

  @NonNull
  public final ConstraintLayout containerImage4;

  @NonNull
  public final ConstraintLayout containerMultiImages;

  @NonNull
  public final ConstraintLayout containerSecondImage;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, yet it is still required: if
   * its id is absent, bind throws like it does for any other field.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ShapeableImageView imgChatImage1;

  @NonNull
  public final ShapeableImageView imgChatImage2;

  @NonNull
  public final ShapeableImageView imgChatImage3;

  @NonNull
  public final ShapeableImageView imgChatImage4;

  /**
   * These three fields hold LayoutTimeBinding objects rather than views, so callers reach the
   * timer's inner views through the nested bindings.
   */
  @NonNull
  public final LayoutTimeBinding timerLayout1;

  @NonNull
  public final LayoutTimeBinding timerLayout2;

  @NonNull
  public final LayoutTimeBinding timerLayout3;

  @NonNull
  public final TextView tvImagesNumber;

  private LayoutChatMultipleImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blurView, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout containerFirstImage, @NonNull ConstraintLayout containerImage4,
      @NonNull ConstraintLayout containerMultiImages,
      @NonNull ConstraintLayout containerSecondImage, @NonNull Guideline guideline3,
      @NonNull ShapeableImageView imgChatImage1, @NonNull ShapeableImageView imgChatImage2,
      @NonNull ShapeableImageView imgChatImage3, @NonNull ShapeableImageView imgChatImage4,
      @NonNull LayoutTimeBinding timerLayout1, @NonNull LayoutTimeBinding timerLayout2,
      @NonNull LayoutTimeBinding timerLayout3, @NonNull TextView tvImagesNumber) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.constraintLayout3 = constraintLayout3;
    this.containerFirstImage = containerFirstImage;
    this.containerImage4 = containerImage4;
    this.containerMultiImages = containerMultiImages;
    this.containerSecondImage = containerSecondImage;
    this.guideline3 = guideline3;
    this.imgChatImage1 = imgChatImage1;
    this.imgChatImage2 = imgChatImage2;
    this.imgChatImage3 = imgChatImage3;
    this.imgChatImage4 = imgChatImage4;
    this.timerLayout1 = timerLayout1;
    this.timerLayout2 = timerLayout2;
    this.timerLayout3 = timerLayout3;
    this.tvImagesNumber = tvImagesNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMultipleImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMultipleImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind; the parent only
    // supplies LayoutParams, and addView attaches it when requested.
    View root = inflater.inflate(R.layout.layout_chat_multiple_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMultipleImagesBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the failed lookup, so the throw below can
    // name it.
    missingId: {
      id = R.id.blurView;
      // Because the target type is View, this lookup only fails when no view carries the id, never
      // on a class mismatch.
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.containerFirstImage;
      ConstraintLayout containerFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (containerFirstImage == null) {
        break missingId;
      }

      id = R.id.containerImage4;
      ConstraintLayout containerImage4 = ViewBindings.findChildViewById(rootView, id);
      if (containerImage4 == null) {
        break missingId;
      }

      id = R.id.containerMultiImages;
      ConstraintLayout containerMultiImages = ViewBindings.findChildViewById(rootView, id);
      if (containerMultiImages == null) {
        break missingId;
      }

      id = R.id.containerSecondImage;
      ConstraintLayout containerSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (containerSecondImage == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imgChatImage1;
      ShapeableImageView imgChatImage1 = ViewBindings.findChildViewById(rootView, id);
      if (imgChatImage1 == null) {
        break missingId;
      }

      id = R.id.imgChatImage2;
      ShapeableImageView imgChatImage2 = ViewBindings.findChildViewById(rootView, id);
      if (imgChatImage2 == null) {
        break missingId;
      }

      id = R.id.imgChatImage3;
      ShapeableImageView imgChatImage3 = ViewBindings.findChildViewById(rootView, id);
      if (imgChatImage3 == null) {
        break missingId;
      }

      id = R.id.imgChatImage4;
      ShapeableImageView imgChatImage4 = ViewBindings.findChildViewById(rootView, id);
      if (imgChatImage4 == null) {
        break missingId;
      }

      id = R.id.timerLayout1;
      // The include is first found as a View under its own id, and only after the null check is it
      // passed to LayoutTimeBinding.bind, so a missing include is reported here with timerLayout1
      // in the message.
      View timerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout1 == null) {
        break missingId;
      }
      // Each nested binding is built right after its own lookup, so the three are made in order 1,
      // 2, 3, all before tvImagesNumber is checked.
      LayoutTimeBinding binding_timerLayout1 = LayoutTimeBinding.bind(timerLayout1);

      id = R.id.timerLayout2;
      View timerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout2 == null) {
        break missingId;
      }
      LayoutTimeBinding binding_timerLayout2 = LayoutTimeBinding.bind(timerLayout2);

      id = R.id.timerLayout3;
      View timerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout3 == null) {
        break missingId;
      }
      LayoutTimeBinding binding_timerLayout3 = LayoutTimeBinding.bind(timerLayout3);

      id = R.id.tvImagesNumber;
      TextView tvImagesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesNumber == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw include views; the root cast
      // requires a ConstraintLayout, or it fails with ClassCastException.
      return new LayoutChatMultipleImagesBinding((ConstraintLayout) rootView, blurView,
          constraintLayout3, containerFirstImage, containerImage4, containerMultiImages,
          containerSecondImage, guideline3, imgChatImage1, imgChatImage2, imgChatImage3,
          imgChatImage4, binding_timerLayout1, binding_timerLayout2, binding_timerLayout3,
          tvImagesNumber);
    }
    // Reports the first id whose lookup returned null, in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
