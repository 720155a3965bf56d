/*
 * Gives typed access to a diary list item laid out in a ConstraintLayout: an inner
 * ConstraintLayout, diary and emoji images, and a title text. inflate builds the tree and calls
 * bind, which finds each of the four children by ID, throws on the first one missing and otherwise
 * builds the binding around the root. All references are final and fixed at bind time.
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

public final class LayoutDiaryItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imgDiary;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final TextView tvDiaryTitle;

  private LayoutDiaryItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imgDiary,
      @NonNull ImageView imgEmoji, @NonNull TextView tvDiaryTitle) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.imgDiary = imgDiary;
    this.imgEmoji = imgEmoji;
    this.tvDiaryTitle = tvDiaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiaryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiaryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_diary_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiaryItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found;
      // this order decides which ID is reported when several are absent.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imgDiary;
      ImageView imgDiary = ViewBindings.findChildViewById(rootView, id);
      if (imgDiary == null) {
        break missingId;
      }

      id = R.id.imgEmoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.tvDiaryTitle;
      TextView tvDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutDiaryItemsBinding((ConstraintLayout) rootView, constraintLayout2, imgDiary,
          imgEmoji, tvDiaryTitle);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
