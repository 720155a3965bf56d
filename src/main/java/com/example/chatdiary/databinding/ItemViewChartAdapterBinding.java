/*
 * Holds direct references to the views of the item_view_chart_adapter layout, so callers avoid
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up fifteen child views by id in a fixed order and hands them to the private constructor.
 * bind can also wrap a view that was inflated elsewhere. The root must be a ConstraintLayout and
 * every listed id must exist below it, or bind throws. All fields are final and set once, so an
 * instance mirrors one view tree for its whole life.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class ItemViewChartAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatReciever;

  @NonNull
  public final ConstraintLayout chatSender;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutReceiver;

  @NonNull
  public final ConstraintLayout layoutSender;

  @NonNull
  public final ImageView recieverCopy;

  @NonNull
  public final ImageView recieverShare;

  @NonNull
  public final ImageView recieverSpeak;

  @NonNull
  public final ConstraintLayout recieverTools;

  @NonNull
  public final ImageView senderCopy;

  @NonNull
  public final ImageView senderShare;

  @NonNull
  public final ImageView senderSpeak;

  @NonNull
  public final ConstraintLayout senderTools;

  @NonNull
  public final TextView tvInput;

  /**
   * Unlike tvInput, which is a plain TextView, the view under this id must be an AppCompatTextView
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvOutput;

  private ItemViewChartAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatReciever, @NonNull ConstraintLayout chatSender,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layoutReceiver,
      @NonNull ConstraintLayout layoutSender, @NonNull ImageView recieverCopy,
      @NonNull ImageView recieverShare, @NonNull ImageView recieverSpeak,
      @NonNull ConstraintLayout recieverTools, @NonNull ImageView senderCopy,
      @NonNull ImageView senderShare, @NonNull ImageView senderSpeak,
      @NonNull ConstraintLayout senderTools, @NonNull TextView tvInput,
      @NonNull AppCompatTextView tvOutput) {
    this.rootView = rootView;
    this.chatReciever = chatReciever;
    this.chatSender = chatSender;
    this.imageView = imageView;
    this.layoutReceiver = layoutReceiver;
    this.layoutSender = layoutSender;
    this.recieverCopy = recieverCopy;
    this.recieverShare = recieverShare;
    this.recieverSpeak = recieverSpeak;
    this.recieverTools = recieverTools;
    this.senderCopy = senderCopy;
    this.senderShare = senderShare;
    this.senderSpeak = senderSpeak;
    this.senderTools = senderTools;
    this.tvInput = tvInput;
    this.tvOutput = tvOutput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChartAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChartAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true inflate would return the parent instead
    // of the layout's own root, and bind needs that root; passing parent still lets the inflater
    // build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.item_view_chart_adapter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChartAdapterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that was missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw; lookups
    // stop at the first missing view, so later ids are never checked.
    missingId: {
      id = R.id.chat_reciever;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type, so a view of another class under this id causes a
      // ClassCastException, not a null.
      ConstraintLayout chatReciever = ViewBindings.findChildViewById(rootView, id);
      if (chatReciever == null) {
        break missingId;
      }

      id = R.id.chat_sender;
      ConstraintLayout chatSender = ViewBindings.findChildViewById(rootView, id);
      if (chatSender == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_receiver;
      ConstraintLayout layoutReceiver = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiver == null) {
        break missingId;
      }

      id = R.id.layout_sender;
      ConstraintLayout layoutSender = ViewBindings.findChildViewById(rootView, id);
      if (layoutSender == null) {
        break missingId;
      }

      id = R.id.reciever_copy;
      ImageView recieverCopy = ViewBindings.findChildViewById(rootView, id);
      if (recieverCopy == null) {
        break missingId;
      }

      id = R.id.reciever_share;
      ImageView recieverShare = ViewBindings.findChildViewById(rootView, id);
      if (recieverShare == null) {
        break missingId;
      }

      id = R.id.reciever_speak;
      ImageView recieverSpeak = ViewBindings.findChildViewById(rootView, id);
      if (recieverSpeak == null) {
        break missingId;
      }

      id = R.id.reciever_tools;
      ConstraintLayout recieverTools = ViewBindings.findChildViewById(rootView, id);
      if (recieverTools == null) {
        break missingId;
      }

      id = R.id.sender_copy;
      ImageView senderCopy = ViewBindings.findChildViewById(rootView, id);
      if (senderCopy == null) {
        break missingId;
      }

      id = R.id.sender_share;
      ImageView senderShare = ViewBindings.findChildViewById(rootView, id);
      if (senderShare == null) {
        break missingId;
      }

      id = R.id.sender_speak;
      ImageView senderSpeak = ViewBindings.findChildViewById(rootView, id);
      if (senderSpeak == null) {
        break missingId;
      }

      id = R.id.sender_tools;
      ConstraintLayout senderTools = ViewBindings.findChildViewById(rootView, id);
      if (senderTools == null) {
        break missingId;
      }

      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvOutput;
      AppCompatTextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; otherwise it fails
      // with ClassCastException even though every child was found.
      return new ItemViewChartAdapterBinding((ConstraintLayout) rootView, chatReciever, chatSender,
          imageView, layoutReceiver, layoutSender, recieverCopy, recieverShare, recieverSpeak,
          recieverTools, senderCopy, senderShare, senderSpeak, senderTools, tvInput, tvOutput);
    }
    // getResourceName returns the full package:type/entry name, so if only chat_sender were absent
    // the message would end in id/chat_sender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
