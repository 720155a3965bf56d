/*
 * Maps dialog_font_size onto six typed fields. inflate creates the tree and calls bind, which
 * looks up all six views by id and passes them to the private constructor. bind throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never has a null
 * field.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

/**
 * Binding for the font size dialog: one clickable row per size, each with a check mark that is
 * shown for the selected size.
 */
public final class DialogFontSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three images are separate fields. Nothing here links one image to another or to a row, so
   * showing the mark only for the selected size is left to the caller.
   */
  @NonNull
  public final ImageView imgSelectedLarge;

  @NonNull
  public final ImageView imgSelectedMedium;

  @NonNull
  public final ImageView imgSelectedSmall;

  @NonNull
  public final ConstraintLayout layoutLarge;

  @NonNull
  public final ConstraintLayout layoutMedium;

  @NonNull
  public final ConstraintLayout layoutSmall;

  /**
   * Private; only bind builds instances, after all six lookups have succeeded.
   */
  private DialogFontSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelectedLarge, @NonNull ImageView imgSelectedMedium,
      @NonNull ImageView imgSelectedSmall, @NonNull ConstraintLayout layoutLarge,
      @NonNull ConstraintLayout layoutMedium, @NonNull ConstraintLayout layoutSmall) {
    this.rootView = rootView;
    this.imgSelectedLarge = imgSelectedLarge;
    this.imgSelectedMedium = imgSelectedMedium;
    this.imgSelectedSmall = imgSelectedSmall;
    this.layoutLarge = layoutLarge;
    this.layoutMedium = layoutMedium;
    this.layoutSmall = layoutSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root. Attaching, if asked, is done
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontSizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups check the images first, then the rows, and each null breaks to the exception with id
    // still set. If imgSelectedSmall and layoutLarge are both missing, the message names
    // imgSelectedSmall.
    missingId: {
      id = R.id.imgSelectedLarge;
      ImageView imgSelectedLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedLarge == null) {
        break missingId;
      }

      id = R.id.imgSelectedMedium;
      ImageView imgSelectedMedium = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedMedium == null) {
        break missingId;
      }

      id = R.id.imgSelectedSmall;
      ImageView imgSelectedSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedSmall == null) {
        break missingId;
      }

      id = R.id.layoutLarge;
      ConstraintLayout layoutLarge = ViewBindings.findChildViewById(rootView, id);
      if (layoutLarge == null) {
        break missingId;
      }

      id = R.id.layoutMedium;
      ConstraintLayout layoutMedium = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedium == null) {
        break missingId;
      }

      id = R.id.layoutSmall;
      ConstraintLayout layoutSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmall == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the root view is not a ConstraintLayout.
      return new DialogFontSizeBinding((ConstraintLayout) rootView, imgSelectedLarge,
          imgSelectedMedium, imgSelectedSmall, layoutLarge, layoutMedium, layoutSmall);
    }
    // Turns the id into its resource name, in package:id/layoutSmall form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
