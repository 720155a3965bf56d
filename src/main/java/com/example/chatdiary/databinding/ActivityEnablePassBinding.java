/*
 * Binds the activity_enable_pass layout, which holds a password switch, a fingerprint switch, a
 * change-password button, a toolbar and a native ad slot, to one object with a typed field for
 * each view. Callers get an instance from inflate, which inflates and then binds, or from bind on
 * a tree they already have. bind finds each id inside the root in a fixed order. It wraps the two
 * included layouts, mediumAdLayout and toolbar, in their own binding classes,
 * SplashNativeAdLayoutBinding and LayoutCustomToolbarBinding. The first missing id ends the
 * process with a NullPointerException that carries that id's resource name.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

/**
 * The object stays unchanged once built; a fresh tree needs a fresh call to inflate or bind, since
 * the fields cannot be reassigned.
 */
public final class ActivityEnablePassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangePass;

  @NonNull
  public final ConstraintLayout containerEnableFingerprint;

  @NonNull
  public final ConstraintLayout containerSwPass;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ConstraintLayout fingerprintLayout;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ImageView ivPassword;

  /**
   * Nested binding for the included native ad layout, the same binding type the other screens use
   * for their ad slot.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding mediumAdLayout;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final SwitchCompat swEnable;

  @NonNull
  public final SwitchCompat switchFingerPrint;

  /**
   * Nested binding for the included custom toolbar; its own views are reached through this object.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvEnableFingerprint;

  @NonNull
  public final AppCompatTextView tvPassEnable;

  /**
   * Private so that no caller can build an instance with missing views; bind is the only caller.
   */
  private ActivityEnablePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangePass,
      @NonNull ConstraintLayout containerEnableFingerprint,
      @NonNull ConstraintLayout containerSwPass, @NonNull AppCompatTextView description,
      @NonNull ConstraintLayout fingerprintLayout, @NonNull ImageView ivFingerprint,
      @NonNull ImageView ivPassword, @NonNull SplashNativeAdLayoutBinding mediumAdLayout,
      @NonNull ConstraintLayout passwordLayout, @NonNull SwitchCompat swEnable,
      @NonNull SwitchCompat switchFingerPrint, @NonNull LayoutCustomToolbarBinding toolbar,
      @NonNull AppCompatTextView tvEnableFingerprint, @NonNull AppCompatTextView tvPassEnable) {
    this.rootView = rootView;
    this.btnChangePass = btnChangePass;
    this.containerEnableFingerprint = containerEnableFingerprint;
    this.containerSwPass = containerSwPass;
    this.description = description;
    this.fingerprintLayout = fingerprintLayout;
    this.ivFingerprint = ivFingerprint;
    this.ivPassword = ivPassword;
    this.mediumAdLayout = mediumAdLayout;
    this.passwordLayout = passwordLayout;
    this.swEnable = swEnable;
    this.switchFingerPrint = switchFingerPrint;
    this.toolbar = toolbar;
    this.tvEnableFingerprint = tvEnableFingerprint;
    this.tvPassEnable = tvPassEnable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnablePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a container; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnablePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the inflated root and not parent; with a
    // non-null parent the root still receives parent's layout params.
    View root = inflater.inflate(R.layout.activity_enable_pass, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; passing true with a null parent fails here,
      // because addView is then called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnablePassBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still set to the id that was being looked up.
    missingId: {
      id = R.id.btnChangePass;
      // Each result may be null when the id is absent from the tree, for example in a layout
      // variant that omits that view; the null check makes the failure fail fast rather than
      // produce a binding with a null field.
      AppCompatButton btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.container_enable_fingerprint;
      ConstraintLayout containerEnableFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (containerEnableFingerprint == null) {
        break missingId;
      }

      id = R.id.containerSwPass;
      ConstraintLayout containerSwPass = ViewBindings.findChildViewById(rootView, id);
      if (containerSwPass == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fingerprint_layout;
      ConstraintLayout fingerprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLayout == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint;
      ImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.mediumAdLayout;
      View mediumAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediumAdLayout == null) {
        break missingId;
      }
      // Only the include's root is found here; the nested bind resolves the views inside it, so
      // the outer binding does not list them.
      SplashNativeAdLayoutBinding binding_mediumAdLayout = SplashNativeAdLayoutBinding.bind(mediumAdLayout);

      id = R.id.password_layout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.swEnable;
      SwitchCompat swEnable = ViewBindings.findChildViewById(rootView, id);
      if (swEnable == null) {
        break missingId;
      }

      id = R.id.switch_finger_print;
      SwitchCompat switchFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerPrint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is resolved the same way, and it is bound before the last two text
      // views are checked, so lookup order follows the field order.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tv_enable_fingerprint;
      AppCompatTextView tvEnableFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableFingerprint == null) {
        break missingId;
      }

      id = R.id.tvPassEnable;
      AppCompatTextView tvPassEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvPassEnable == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded, so every argument is non-null.
      return new ActivityEnablePassBinding((ConstraintLayout) rootView, btnChangePass,
          containerEnableFingerprint, containerSwPass, description, fingerprintLayout,
          ivFingerprint, ivPassword, binding_mediumAdLayout, passwordLayout, swEnable,
          switchFingerPrint, binding_toolbar, tvEnableFingerprint, tvPassEnable);
    }
    // Turns the numeric id into a readable resource name; if btnChangePass were missing, the
    // message would end in id/btnChangePass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
