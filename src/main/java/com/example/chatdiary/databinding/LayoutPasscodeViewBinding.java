/*
 * Binds the layout_passcode_view layout to twenty-three typed child views plus the root: two plain
 * Views, twelve TextViews, six ImageViews, and one each of LinearLayout, ConstraintLayout and
 * RelativeLayout. Callers reach bind directly or through either inflate overload. bind resolves
 * every child by id in a fixed order, so a returned binding has all fields non-null. If any id is
 * absent, bind throws a NullPointerException naming the first missing one.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class LayoutPasscodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the cursor id satisfies the lookup; the same holds
   * for lineBelow.
   */
  @NonNull
  public final View cursor;

  /**
   * Declared as TextView, so the view under et_password may be a TextView or any subclass. A view
   * of an unrelated type throws ClassCastException at the assignment in bind rather than yielding
   * null.
   */
  @NonNull
  public final TextView etPassword;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout layoutPsd;

  @NonNull
  public final View lineBelow;

  @NonNull
  public final TextView number0;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView number5;

  @NonNull
  public final TextView number6;

  @NonNull
  public final TextView number7;

  @NonNull
  public final TextView number8;

  @NonNull
  public final TextView number9;

  /**
   * numberB and numberOK are ImageViews, while number0 through number9 are TextViews, so text
   * calls apply only to the ten digit fields.
   */
  @NonNull
  public final ImageView numberB;

  @NonNull
  public final ImageView numberOK;

  /**
   * Found by id among the root's descendants, so this is a nested ConstraintLayout distinct from
   * the object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout passLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final ImageView useBiometric;

  @NonNull
  public final ImageView viewPassword;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument.
   */
  private LayoutPasscodeViewBinding(@NonNull ConstraintLayout rootView, @NonNull View cursor,
      @NonNull TextView etPassword, @NonNull ImageView ivLock, @NonNull ImageView ivOk,
      @NonNull LinearLayout layoutPsd, @NonNull View lineBelow, @NonNull TextView number0,
      @NonNull TextView number1, @NonNull TextView number2, @NonNull TextView number3,
      @NonNull TextView number4, @NonNull TextView number5, @NonNull TextView number6,
      @NonNull TextView number7, @NonNull TextView number8, @NonNull TextView number9,
      @NonNull ImageView numberB, @NonNull ImageView numberOK,
      @NonNull ConstraintLayout passLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvInputTip, @NonNull ImageView useBiometric,
      @NonNull ImageView viewPassword) {
    this.rootView = rootView;
    this.cursor = cursor;
    this.etPassword = etPassword;
    this.ivLock = ivLock;
    this.ivOk = ivOk;
    this.layoutPsd = layoutPsd;
    this.lineBelow = lineBelow;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberB = numberB;
    this.numberOK = numberOK;
    this.passLayout = passLayout;
    this.topLayout = topLayout;
    this.tvInputTip = tvInputTip;
    this.useBiometric = useBiometric;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasscodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasscodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root takes its layout params, and the
    // root is added by hand below. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_passcode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasscodeViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and lands on the throw after it, with id
    // still holding the view that failed.
    missingId: {
      // Searched in this fixed order, with the digit keys after the header views. The first id
      // that yields null is the one reported, and later ids are not tried.
      id = R.id.cursor;
      View cursor = ViewBindings.findChildViewById(rootView, id);
      if (cursor == null) {
        break missingId;
      }

      // The resource id is et_password while the field is etPassword. The lookup goes only by
      // R.id.et_password, so renaming the field does not affect it.
      id = R.id.et_password;
      TextView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.layout_psd;
      LinearLayout layoutPsd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPsd == null) {
        break missingId;
      }

      id = R.id.line_below;
      View lineBelow = ViewBindings.findChildViewById(rootView, id);
      if (lineBelow == null) {
        break missingId;
      }

      id = R.id.number0;
      TextView number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number5;
      TextView number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number6;
      TextView number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number7;
      TextView number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number8;
      TextView number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number9;
      TextView number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.numberB;
      ImageView numberB = ViewBindings.findChildViewById(rootView, id);
      if (numberB == null) {
        break missingId;
      }

      id = R.id.numberOK;
      ImageView numberOK = ViewBindings.findChildViewById(rootView, id);
      if (numberOK == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      ConstraintLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      // Must be a RelativeLayout; if the layout gives this id another ViewGroup type, the
      // assignment throws ClassCastException instead of breaking to the message.
      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.useBiometric;
      ImageView useBiometric = ViewBindings.findChildViewById(rootView, id);
      if (useBiometric == null) {
        break missingId;
      }

      id = R.id.view_password;
      ImageView viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many arguments share a type,
      // so swapping two TextViews such as number3 and number4 would still compile.
      return new LayoutPasscodeViewBinding((ConstraintLayout) rootView, cursor, etPassword, ivLock,
          ivOk, layoutPsd, lineBelow, number0, number1, number2, number3, number4, number5, number6,
          number7, number8, number9, numberB, numberOK, passLayout, topLayout, tvInputTip,
          useBiometric, viewPassword);
    }
    // The name from getResourceName ends in id/ and the entry name, such as id/numberOK, so the
    // exception names the missing child rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
