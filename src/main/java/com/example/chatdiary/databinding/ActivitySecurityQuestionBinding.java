/*
 * Gives typed access to the views of the activity_security_question layout. The layout has a
 * question spinner, an answer edit text inside its own container, a Next button, labels, and
 * included ad and toolbar layouts. inflate builds the tree and calls bind. bind finds each view by
 * id in a fixed order, binds the two included layouts through their own binding classes, and
 * builds the object only when every view exists. A missing view ends binding with a
 * NullPointerException that names its id.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class ActivitySecurityQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * A nested ConstraintLayout found by id; it is a different view from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout containerAnswer;

  /**
   * The answer field; reading its text goes through getText, which returns an Editable rather than
   * a String.
   */
  @NonNull
  public final AppCompatEditText edtAnswer;

  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  /**
   * The question picker; its entries come from whatever adapter the caller sets, since bind sets
   * none.
   */
  @NonNull
  public final AppCompatSpinner questionSpinner;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestionTitle;

  private ActivitySecurityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout containerAnswer, @NonNull AppCompatEditText edtAnswer,
      @NonNull SplashNativeAdLayoutBinding nativeAdLayout,
      @NonNull AppCompatSpinner questionSpinner, @NonNull LayoutCustomToolbarBinding toolbar,
      @NonNull TextView tvAnswer, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.constraintLayout = constraintLayout;
    this.containerAnswer = containerAnswer;
    this.edtAnswer = edtAnswer;
    this.nativeAdLayout = nativeAdLayout;
    this.questionSpinner = questionSpinner;
    this.toolbar = toolbar;
    this.tvAnswer = tvAnswer;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; the add below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the first
    // missing view. Lookups run in the order written, so with several views absent only the
    // earliest is reported.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // Searched among the root's descendants, so this finds the inner layout and never the root
      // itself.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.containerAnswer;
      ConstraintLayout containerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer == null) {
        break missingId;
      }

      id = R.id.edtAnswer;
      AppCompatEditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // The ad area is found as a plain View and bound by its own binding; a fault inside it
      // throws from that call, not from the check below.
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.questionSpinner;
      AppCompatSpinner questionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (questionSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped the same way as the ad layout, so its views are reached through the
      // nested binding.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here.
      return new ActivitySecurityQuestionBinding((ConstraintLayout) rootView, btnNext,
          constraintLayout, containerAnswer, edtAnswer, binding_nativeAdLayout, questionSpinner,
          binding_toolbar, tvAnswer, tvQuestionTitle);
    }
    // getResourceName returns the package:id/entry form. For example, a missing answer field
    // yields a message ending in id/edtAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
