/*
 * Binds layout_chat_string: a ConstraintLayout root with a chat TextView and a timer ImageView and
 * TextView. inflate builds the tree and passes the root to bind. bind looks up the children by id
 * and stops at the first missing one with a NullPointerException naming it. Unlike the other
 * bindings here, one field, layoutChat, is the root itself rather than a child.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class LayoutChatStringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTimer;

  /**
   * Refers to the same object as the private rootView, so layoutChat and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout layoutChat;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvTimer;

  private LayoutChatStringBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTimer,
      @NonNull ConstraintLayout layoutChat, @NonNull TextView tvChat, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.imgTimer = imgTimer;
    this.layoutChat = layoutChat;
    this.tvChat = tvChat;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatStringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgTimer;
      ImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      // No lookup is done for layoutChat, because findChildViewById searches only below the root,
      // so the root is taken by a cast instead. A root that is not a ConstraintLayout fails here
      // with ClassCastException before tvChat is checked.
      ConstraintLayout layoutChat = (ConstraintLayout) rootView;

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new LayoutChatStringBinding((ConstraintLayout) rootView, imgTimer, layoutChat, tvChat,
          tvTimer);
    }
    // The reported id can only be imgTimer, tvChat or tvTimer, whichever lookup failed; layoutChat
    // is never searched, so it never appears here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
