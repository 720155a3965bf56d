/*
 * Turns the activity_chat_bot layout into a typed set of views. inflate builds the view tree and
 * passes its root to bind. bind finds each required view by id in a fixed order, wraps the
 * included toolbar in its own LayoutCustomToolbarBinding and builds the object through the private
 * constructor. If any view is missing, bind throws a NullPointerException naming that id, so every
 * field of a returned binding is non-null.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.chatdiary.R;

/**
 * Holds the views of activity_chat_bot, the AI chat screen. The toolbar is an included layout kept
 * as its own binding.
 */
public final class ActivityChatBotBinding implements ViewBinding {
  /**
   * The bound root, cast to ConstraintLayout in bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationMessage;

  @NonNull
  public final LottieAnimationView animationMic;

  @NonNull
  public final EditText etUserMessage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * A nested binding for the included toolbar; its child views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolBar;

  @NonNull
  public final TextView tvCreditsLeft;

  private ActivityChatBotBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationMessage, @NonNull LottieAnimationView animationMic,
      @NonNull EditText etUserMessage, @NonNull ImageView ivSend, @NonNull ImageView ivSpeak,
      @NonNull RecyclerView rvChat, @NonNull LayoutCustomToolbarBinding toolBar,
      @NonNull TextView tvCreditsLeft) {
    this.rootView = rootView;
    this.animationMessage = animationMessage;
    this.animationMic = animationMic;
    this.etUserMessage = etUserMessage;
    this.ivSend = ivSend;
    this.ivSpeak = ivSpeak;
    this.rvChat = rvChat;
    this.toolBar = toolBar;
    this.tvCreditsLeft = tvCreditsLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root instead of the
    // parent; the flag is applied by hand afterwards. A true flag needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_chat_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBotBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the exception after the block, with id still set to that
    // view's id. Order decides the message: if both iv_send and rv_chat are missing, it names
    // iv_send.
    missingId: {
      id = R.id.animation_message;
      LottieAnimationView animationMessage = ViewBindings.findChildViewById(rootView, id);
      if (animationMessage == null) {
        break missingId;
      }

      id = R.id.animation_mic;
      LottieAnimationView animationMic = ViewBindings.findChildViewById(rootView, id);
      if (animationMic == null) {
        break missingId;
      }

      id = R.id.et_user_message;
      EditText etUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (etUserMessage == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_speak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is bound before tvCreditsLeft is looked up. A problem inside the toolbar
      // layout is therefore reported first, by LayoutCustomToolbarBinding.bind, even when
      // tvCreditsLeft is missing too.
      LayoutCustomToolbarBinding binding_toolBar = LayoutCustomToolbarBinding.bind(toolBar);

      id = R.id.tvCreditsLeft;
      TextView tvCreditsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsLeft == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a ConstraintLayout, and
      // only after all lookups have passed.
      return new ActivityChatBotBinding((ConstraintLayout) rootView, animationMessage, animationMic,
          etUserMessage, ivSend, ivSpeak, rvChat, binding_toolBar, tvCreditsLeft);
    }
    // Resolves the numeric id to its resource name, in package:id/tvCreditsLeft form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
