/*
 * Wraps the inflated activity_chat tree and exposes its views as typed fields. inflate turns the
 * layout into views and passes the root to bind. bind looks up each required child by id in a
 * fixed order, binds the two included layouts (nativeAdLayout and toolbar) through their own
 * binding classes, and hands everything to the private constructor. A missing view ends bind with
 * a NullPointerException that names the id, so a binding object exists only when all its views
 * were found.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Holds the views of activity_chat, the chat screen of one diary. The root has the id root_view,
 * so the root field is named rootView_ and the public rootView is the same view.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the same cast of the bound view as the public rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView addAttachment;

  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final ConstraintLayout containerEmptyDiary;

  @NonNull
  public final EmojiEditText edtText;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgOpenCamera;

  /**
   * A nested binding over the included ad layout, not the raw view. Its own children are checked
   * by SplashNativeAdLayoutBinding.bind.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  /**
   * The layout root itself (id root_view), the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView addAttachment,
      @NonNull ImageView btnSendMessage, @NonNull ConstraintLayout containerEmptyDiary,
      @NonNull EmojiEditText edtText, @NonNull ImageView imgEmoji, @NonNull ImageView imgOpenCamera,
      @NonNull SplashNativeAdLayoutBinding nativeAdLayout, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChat, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView_ = rootView_;
    this.addAttachment = addAttachment;
    this.btnSendMessage = btnSendMessage;
    this.containerEmptyDiary = containerEmptyDiary;
    this.edtText = edtText;
    this.imgEmoji = imgEmoji;
    this.imgOpenCamera = imgOpenCamera;
    this.nativeAdLayout = nativeAdLayout;
    this.rootView = rootView;
    this.rvChat = rvChat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and
    // inflate returns the layout root rather than the parent. bind needs that root. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the one that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block straight to the exception below; the return at
    // its end runs only if every lookup succeeded. Checks run in declaration order, so if both
    // edtText and rvChat are absent, the message names edtText.
    missingId: {
      id = R.id.addAttachment;
      ImageView addAttachment = ViewBindings.findChildViewById(rootView, id);
      if (addAttachment == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      ImageView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.containerEmptyDiary;
      ConstraintLayout containerEmptyDiary = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyDiary == null) {
        break missingId;
      }

      id = R.id.edtText;
      EmojiEditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.imgEmoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.imgOpenCamera;
      ImageView imgOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenCamera == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // Binds the include's root. A missing child inside it throws from that nested bind, naming
      // the inner id rather than nativeAdLayout.
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      // This cast sits between lookups. A root that is not a ConstraintLayout fails here with
      // ClassCastException before rvChat and toolbar are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      return new ActivityChatBinding((ConstraintLayout) rootView, addAttachment, btnSendMessage,
          containerEmptyDiary, edtText, imgEmoji, imgOpenCamera, binding_nativeAdLayout, rootView_,
          rvChat, binding_toolbar);
    }
    // getResourceName gives the full name in package:id/rvChat form, and that name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
