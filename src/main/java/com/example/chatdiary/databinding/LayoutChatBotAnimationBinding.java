/*
 * Binds layout_chat_bot_animation, whose root is a ShimmerFrameLayout holding a
 * LottieAnimationView, a ConstraintLayout and two TextViews. inflate builds the tree and passes
 * its root to bind. bind finds the four children by id in declaration order and stops at the first
 * one missing. That failure is reported as a NullPointerException carrying the missing id's
 * resource name. The found views stay in final fields for the life of the instance.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.chatdiary.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutChatBotAnimationBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LottieAnimationView chatAnimation;

  @NonNull
  public final ConstraintLayout chatWithBot;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTapChatNow;

  private LayoutChatBotAnimationBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LottieAnimationView chatAnimation, @NonNull ConstraintLayout chatWithBot,
      @NonNull TextView tvStart, @NonNull TextView tvTapChatNow) {
    this.rootView = rootView;
    this.chatAnimation = chatAnimation;
    this.chatWithBot = chatWithBot;
    this.tvStart = tvStart;
    this.tvTapChatNow = tvTapChatNow;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBotAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBotAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs; the parent
    // only supplies LayoutParams, and attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.layout_chat_bot_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBotAnimationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the throw after the block reports the view that was
    // missing.
    missingId: {
      id = R.id.chat_animation;
      LottieAnimationView chatAnimation = ViewBindings.findChildViewById(rootView, id);
      if (chatAnimation == null) {
        break missingId;
      }

      id = R.id.chat_with_bot;
      ConstraintLayout chatWithBot = ViewBindings.findChildViewById(rootView, id);
      if (chatWithBot == null) {
        break missingId;
      }

      // The resource name is tv_Start with a capital S. A rename in the layout file has to be
      // matched by this R.id reference, or the code no longer compiles.
      id = R.id.tv_Start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tap_chat_now;
      TextView tvTapChatNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTapChatNow == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout, or this cast fails with ClassCastException after
      // all four children were found.
      return new LayoutChatBotAnimationBinding((ShimmerFrameLayout) rootView, chatAnimation,
          chatWithBot, tvStart, tvTapChatNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
