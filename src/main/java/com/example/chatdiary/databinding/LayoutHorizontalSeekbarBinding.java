/*
 * Gives typed access to a seek bar row: a ConstraintLayout root holding a horizontal SeekBar, an
 * icon and a count text. inflate builds the tree and passes it to bind, which finds the three
 * children by ID in order and throws NullPointerException naming the first absent one; otherwise
 * it wraps them together with the root.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class LayoutHorizontalSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar horizontalSeekBar;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvCount;

  private LayoutHorizontalSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar horizontalSeekBar, @NonNull ImageView imgIcon, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.horizontalSeekBar = horizontalSeekBar;
    this.imgIcon = imgIcon;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_horizontal_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalSeekbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // After a break out of this block, id still holds the ID whose lookup failed, so if several
      // views are missing, the seek bar is reported before the icon and the count.
      id = R.id.horizontalSeekBar;
      SeekBar horizontalSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeekBar == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new LayoutHorizontalSeekbarBinding((ConstraintLayout) rootView, horizontalSeekBar,
          imgIcon, tvCount);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
