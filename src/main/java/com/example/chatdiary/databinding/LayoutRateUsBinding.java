/*
 * Binds the layout_rate_us layout: two AppCompatButtons, an AppCompatEditText, a MaterialRatingBar
 * and three TextViews are looked up under a ConstraintLayout root and held in final fields.
 * Instances come only from bind, reached directly or through the inflate overloads. bind either
 * returns a binding with every field set or throws, naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class LayoutRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edtFeedback;

  /**
   * MaterialRatingBar comes from a separate library, so the layout must declare that class or a
   * subclass under ratingBar. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvRateUsContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText edtFeedback, @NonNull MaterialRatingBar ratingBar,
      @NonNull TextView tvRateUs, @NonNull TextView tvRateUsContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.edtFeedback = edtFeedback;
    this.ratingBar = ratingBar;
    this.tvRateUs = tvRateUs;
    this.tvRateUsContent = tvRateUsContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root takes its layout params, and the
    // root is added by hand below. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateUsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and reaches the throw, with id set to the
    // lookup that returned null.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtFeedback;
      AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      // This id uses underscores while its neighbours are camel case; only the R.id constant ties
      // tvRateUsContent to the layout.
      id = R.id.tv_rate_us_content;
      TextView tvRateUsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUsContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRateUsBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          edtFeedback, ratingBar, tvRateUs, tvRateUsContent, tvTitle);
    }
    // With btnCancel absent, for example, the message ends in id/btnCancel, and none of the later
    // six lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
