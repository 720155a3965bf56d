/*
 * Binds the fragment_home layout, giving typed access to the diary list, search bar, empty-state
 * views, an arrow animation and two included sub-layouts. The included layouts are not stored as
 * plain views: bind finds each include's root by id and wraps it in that layout's own binding
 * class, so their inner views are reached through chatWithBot and nativeAdLayout. Construction
 * always passes through bind, whether from inflate or from an existing root. bind stops at the
 * first view it cannot find and reports that view's resource name in a NullPointerException.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.chatdiary.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animArrowDown;

  /**
   * Holds a nested binding built in bind from the view with the chat_with_bot id, not the raw view
   * itself.
   */
  @NonNull
  public final LayoutChatBotAnimationBinding chatWithBot;

  @NonNull
  public final ScrollView containerEmpty;

  @NonNull
  public final ConstraintLayout containerSearch;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgEmptyScreen;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Nested binding built in bind from the view with the nativeAdLayout id.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final RecyclerView rvDiaryItems;

  @NonNull
  public final TextView tvContent;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animArrowDown,
      @NonNull LayoutChatBotAnimationBinding chatWithBot, @NonNull ScrollView containerEmpty,
      @NonNull ConstraintLayout containerSearch, @NonNull AppCompatEditText edtSearch,
      @NonNull ImageView imgEmptyScreen, @NonNull ImageView imgSearch,
      @NonNull SplashNativeAdLayoutBinding nativeAdLayout, @NonNull RecyclerView rvDiaryItems,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.animArrowDown = animArrowDown;
    this.chatWithBot = chatWithBot;
    this.containerEmpty = containerEmpty;
    this.containerSearch = containerSearch;
    this.edtSearch = edtSearch;
    this.imgEmptyScreen = imgEmptyScreen;
    this.imgSearch = imgSearch;
    this.nativeAdLayout = nativeAdLayout;
    this.rvDiaryItems = rvDiaryItems;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, parent must be
    // non-null, since addView is called on it after binding's input is inflated.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.animArrowDown;
      LottieAnimationView animArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (animArrowDown == null) {
        break missingId;
      }

      // The include's root is found by id first, so a missing include is reported like any other
      // missing view. Only then is it handed to LayoutChatBotAnimationBinding.bind.
      id = R.id.chat_with_bot;
      View chatWithBot = ViewBindings.findChildViewById(rootView, id);
      if (chatWithBot == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged, skipping
      // the missing-id message below, and the lookups after this point never run.
      LayoutChatBotAnimationBinding binding_chatWithBot = LayoutChatBotAnimationBinding.bind(chatWithBot);

      id = R.id.containerEmpty;
      ScrollView containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = R.id.containerSearch;
      ConstraintLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgEmptyScreen;
      ImageView imgEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyScreen == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      // Same two-step handling as chat_with_bot. The lookup failing reports nativeAdLayout, while
      // a failure inside the nested bind stops this method before rvDiaryItems and tvContent are
      // checked.
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.rvDiaryItems;
      RecyclerView rvDiaryItems = ViewBindings.findChildViewById(rootView, id);
      if (rvDiaryItems == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The nested bindings, not the raw include views, go to the constructor. The root cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, animArrowDown,
          binding_chatWithBot, containerEmpty, containerSearch, edtSearch, imgEmptyScreen, imgSearch,
          binding_nativeAdLayout, rvDiaryItems, tvContent);
    }
    // Reached only after a break, so id holds the first missing view in lookup order. For example,
    // if only rvDiaryItems is absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
