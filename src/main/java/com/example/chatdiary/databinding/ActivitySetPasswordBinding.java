/*
 * Gives typed access to the set-password screen's views, so callers need not look them up by id
 * each time. inflate builds the view tree from R.layout.activity_set_password and hands it to
 * bind. bind resolves the ad block, the passcode view and the toolbar in that order, and fails
 * fast if any is absent. The ad block and the toolbar are wrapped in their own binding classes as
 * soon as their root is found.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;
import com.example.chatdiary.utils.passcodeview.PasscodeView;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included ad layout, not a View; reach the view itself through
   * mediumAdLayout.getRoot().
   */
  @NonNull
  public final SplashNativeAdLayoutBinding mediumAdLayout;

  @NonNull
  public final PasscodeView passcodeView;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding mediumAdLayout,
      @NonNull PasscodeView passcodeView, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mediumAdLayout = mediumAdLayout;
    this.passcodeView = passcodeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params; the root is added by
   * hand when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view for the message below.
    missingId: {
      id = R.id.mediumAdLayout;
      View mediumAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediumAdLayout == null) {
        break missingId;
      }
      SplashNativeAdLayoutBinding binding_mediumAdLayout = SplashNativeAdLayoutBinding.bind(mediumAdLayout);

      id = R.id.passcodeView;
      PasscodeView passcodeView = ViewBindings.findChildViewById(rootView, id);
      if (passcodeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, binding_mediumAdLayout,
          passcodeView, binding_toolbar);
    }
    // getResourceName yields a name like "com.example.chatdiary:id/toolbar", which ends up in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
