/*
 * Binds subscription_layout_1 to its root and one image. inflate creates the layout and calls
 * bind, which looks up iv_cancel and builds the object. If iv_cancel is absent, bind throws a
 * NullPointerException naming that id.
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
 * Binding for the paywall header included in activity_subscription as sub_layout. Only the cancel
 * icon is looked up.
 */
public final class SubscriptionLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Private; bind calls it only after iv_cancel was found.
   */
  private SubscriptionLayout1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is not asked to attach, so it returns the layout root for bind. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionLayout1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // A ClassCastException is thrown if the root is not a ConstraintLayout, the type that
      // getRoot returns.
      return new SubscriptionLayout1Binding((ConstraintLayout) rootView, ivCancel);
    }
    // Reached only when iv_cancel is missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
