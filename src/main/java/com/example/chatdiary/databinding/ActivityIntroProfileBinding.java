/*
 * Binds the activity_intro_profile layout to typed fields for its name field, profile image,
 * add-photo area, back and skip controls and next button. Callers use inflate to inflate the
 * layout and bind it in one step, or bind on an already-inflated root. bind looks up each of the
 * eight ids in turn and builds the instance only when all are found; otherwise it throws, naming
 * the first id it could not find. The layout has no included layouts, so every field is a plain
 * view.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * All references are final and fixed at construction, so an instance stays tied to the one view
 * tree it was bound from.
 */
public final class ActivityIntroProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addPhoto;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * The name input; reading its text is left to the caller, and nothing here checks or limits what
   * is entered.
   */
  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final TextView enterName;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * ShapeableImageView from the Material library, which can clip the profile picture to a shape
   * set in the layout.
   */
  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private: the only path to an instance is bind, which guarantees that every argument is
   * non-null.
   */
  private ActivityIntroProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addPhoto, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatEditText edtName, @NonNull TextView enterName,
      @NonNull AppCompatImageView imgBack, @NonNull ShapeableImageView imgProfile,
      @NonNull TextView textView7, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.btnNext = btnNext;
    this.edtName = edtName;
    this.enterName = enterName;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.textView7 = textView7;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the root
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs; true would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_intro_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and a null parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroProfileBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: a null lookup breaks out while id still holds the
    // failing id, and the success path returns from inside.
    missingId: {
      id = R.id.addPhoto;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      ConstraintLayout addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtName;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.enterName;
      TextView enterName = ViewBindings.findChildViewById(rootView, id);
      if (enterName == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it runs only after all eight
      // lookups succeed.
      return new ActivityIntroProfileBinding((ConstraintLayout) rootView, addPhoto, btnNext,
          edtName, enterName, imgBack, imgProfile, textView7, tvSkip);
    }
    // getResourceName expands the id for the message; a missing tvSkip, for example, gives text
    // ending in id/tvSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
