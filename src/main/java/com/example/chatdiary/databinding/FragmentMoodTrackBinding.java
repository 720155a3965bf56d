/*
 * Binds the mood-tracking screen's layout to typed references, so callers reach its views without
 * their own id lookups. Callers either use one of the two inflate methods, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up every required child in a
 * fixed order and wraps each included sub-layout in its own nested binding object. It then either
 * returns a fully filled instance or throws, naming the first id it could not find. Every field is
 * final and set once by the private constructor, so an instance keeps the views it was built with.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * therefore non-null by the time a caller sees it, since bind never constructs an instance while
 * any lookup result is missing.
 */
public final class FragmentMoodTrackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerJournalStatus;

  @NonNull
  public final ConstraintLayout containerMoodChart;

  @NonNull
  public final ConstraintLayout containerMoodScore;

  @NonNull
  public final ConstraintLayout containerSeekbar;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView imgBad;

  @NonNull
  public final ImageView imgExcellent;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final ImageView imgOkay;

  @NonNull
  public final ImageView imgWorst;

  /**
   * These three fields, like the seekbar fields further down, hold nested binding objects for
   * included layouts rather than raw views. To reach a child inside one of those includes, go
   * through the nested object instead of searching this root.
   */
  @NonNull
  public final LayoutHorizontalSeekbarBinding layoutEmojisStatus;

  @NonNull
  public final LayoutHorizontalSeekbarBinding layoutImagesStatus;

  @NonNull
  public final LayoutHorizontalSeekbarBinding layoutJournalStatus;

  /**
   * Nested binding for the ad container. The same type also appears in the theme and ad-item
   * bindings, and each is bound from its own layout's nativeAdLayout view.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * There are five nested seekbar bindings, one per mood level from worst to excellent. Each is
   * bound from its own include view in bind.
   */
  @NonNull
  public final LayoutSeekbarBinding seekbarBad;

  @NonNull
  public final LayoutSeekbarBinding seekbarExcellent;

  @NonNull
  public final LayoutSeekbarBinding seekbarGood;

  @NonNull
  public final LayoutSeekbarBinding seekbarOkay;

  @NonNull
  public final LayoutSeekbarBinding seekbarWorst;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvBadCounter;

  @NonNull
  public final TextView tvExcellent;

  @NonNull
  public final TextView tvExcellentCounter;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvGoodCounter;

  @NonNull
  public final TextView tvJournalState;

  @NonNull
  public final TextView tvMoodChart;

  @NonNull
  public final TextView tvMoodContent;

  @NonNull
  public final TextView tvMoodScore;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvOkayCounter;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTimePeriod;

  @NonNull
  public final TextView tvWorst;

  @NonNull
  public final TextView tvWorstCounter;

  /**
   * Only bind calls this, and it stores each argument unchanged, relying on bind to have rejected
   * any null. Argument order must match the field list exactly, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentMoodTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerJournalStatus,
      @NonNull ConstraintLayout containerMoodChart, @NonNull ConstraintLayout containerMoodScore,
      @NonNull ConstraintLayout containerSeekbar, @NonNull Flow flow, @NonNull ImageView imgBad,
      @NonNull ImageView imgExcellent, @NonNull ImageView imgGood, @NonNull ImageView imgOkay,
      @NonNull ImageView imgWorst,
      @NonNull LayoutHorizontalSeekbarBinding layoutEmojisStatus,
      @NonNull LayoutHorizontalSeekbarBinding layoutImagesStatus,
      @NonNull LayoutHorizontalSeekbarBinding layoutJournalStatus,
      @NonNull SplashNativeAdLayoutBinding nativeAdLayout, @NonNull ScrollView scrollView2,
      @NonNull LayoutSeekbarBinding seekbarBad,
      @NonNull LayoutSeekbarBinding seekbarExcellent, @NonNull LayoutSeekbarBinding seekbarGood,
      @NonNull LayoutSeekbarBinding seekbarOkay, @NonNull LayoutSeekbarBinding seekbarWorst,
      @NonNull TextView textView4, @NonNull TextView tvAllTime, @NonNull TextView tvBad,
      @NonNull TextView tvBadCounter, @NonNull TextView tvExcellent,
      @NonNull TextView tvExcellentCounter, @NonNull TextView tvGood,
      @NonNull TextView tvGoodCounter, @NonNull TextView tvJournalState,
      @NonNull TextView tvMoodChart, @NonNull TextView tvMoodContent,
      @NonNull TextView tvMoodScore, @NonNull TextView tvOkay, @NonNull TextView tvOkayCounter,
      @NonNull TextView tvScore, @NonNull TextView tvTimePeriod, @NonNull TextView tvWorst,
      @NonNull TextView tvWorstCounter) {
    this.rootView = rootView;
    this.containerJournalStatus = containerJournalStatus;
    this.containerMoodChart = containerMoodChart;
    this.containerMoodScore = containerMoodScore;
    this.containerSeekbar = containerSeekbar;
    this.flow = flow;
    this.imgBad = imgBad;
    this.imgExcellent = imgExcellent;
    this.imgGood = imgGood;
    this.imgOkay = imgOkay;
    this.imgWorst = imgWorst;
    this.layoutEmojisStatus = layoutEmojisStatus;
    this.layoutImagesStatus = layoutImagesStatus;
    this.layoutJournalStatus = layoutJournalStatus;
    this.nativeAdLayout = nativeAdLayout;
    this.scrollView2 = scrollView2;
    this.seekbarBad = seekbarBad;
    this.seekbarExcellent = seekbarExcellent;
    this.seekbarGood = seekbarGood;
    this.seekbarOkay = seekbarOkay;
    this.seekbarWorst = seekbarWorst;
    this.textView4 = textView4;
    this.tvAllTime = tvAllTime;
    this.tvBad = tvBad;
    this.tvBadCounter = tvBadCounter;
    this.tvExcellent = tvExcellent;
    this.tvExcellentCounter = tvExcellentCounter;
    this.tvGood = tvGood;
    this.tvGoodCounter = tvGoodCounter;
    this.tvJournalState = tvJournalState;
    this.tvMoodChart = tvMoodChart;
    this.tvMoodContent = tvMoodContent;
    this.tvMoodScore = tvMoodScore;
    this.tvOkay = tvOkay;
    this.tvOkayCounter = tvOkayCounter;
    this.tvScore = tvScore;
    this.tvTimePeriod = tvTimePeriod;
    this.tvWorst = tvWorst;
    this.tvWorstCounter = tvWorstCounter;
  }

  /**
   * Satisfies ViewBinding by returning the root that was passed to bind, already typed, so a
   * caller gets the top view without its own cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The result is not attached anywhere and gets no layout params
   * from a container, so the caller must add getRoot() to a parent itself if it needs one.
   */
  @NonNull
  public static FragmentMoodTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. parent is still handed to the inflater so it can build layout
   * params, but attaching is done separately below so that bind always receives the layout's own
   * root.
   */
  @NonNull
  public static FragmentMoodTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated layout root. Passing true would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_mood_track, parent, false);
    // Attaching happens only on request, and parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child and returns a binding only if all of them are present. Lookups
   * search beneath rootView's children rather than rootView itself. rootView must be the layout's
   * ConstraintLayout root, because it is cast at the end and any other view type throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMoodTrackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup sets id before searching, so the first failing check leaves id naming that view.
    // For example, if only tvWorstCounter is absent, every earlier lookup succeeds and the error
    // names tvWorstCounter. If both imgBad and tvScore are absent, only imgBad is reported.
    missingId: {
      id = R.id.containerJournalStatus;
      ConstraintLayout containerJournalStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerJournalStatus == null) {
        break missingId;
      }

      id = R.id.containerMoodChart;
      ConstraintLayout containerMoodChart = ViewBindings.findChildViewById(rootView, id);
      if (containerMoodChart == null) {
        break missingId;
      }

      id = R.id.containerMoodScore;
      ConstraintLayout containerMoodScore = ViewBindings.findChildViewById(rootView, id);
      if (containerMoodScore == null) {
        break missingId;
      }

      id = R.id.containerSeekbar;
      ConstraintLayout containerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (containerSeekbar == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.imgBad;
      ImageView imgBad = ViewBindings.findChildViewById(rootView, id);
      if (imgBad == null) {
        break missingId;
      }

      id = R.id.imgExcellent;
      ImageView imgExcellent = ViewBindings.findChildViewById(rootView, id);
      if (imgExcellent == null) {
        break missingId;
      }

      id = R.id.imgGood;
      ImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.imgOkay;
      ImageView imgOkay = ViewBindings.findChildViewById(rootView, id);
      if (imgOkay == null) {
        break missingId;
      }

      id = R.id.imgWorst;
      ImageView imgWorst = ViewBindings.findChildViewById(rootView, id);
      if (imgWorst == null) {
        break missingId;
      }

      // For an include, the view that was found is passed to the nested type's bind, which
      // resolves that sub-layout's own children. Any exception from that call propagates out of
      // this method unchanged, because nothing here catches it.
      id = R.id.layoutEmojisStatus;
      View layoutEmojisStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmojisStatus == null) {
        break missingId;
      }
      LayoutHorizontalSeekbarBinding binding_layoutEmojisStatus = LayoutHorizontalSeekbarBinding.bind(layoutEmojisStatus);

      id = R.id.layoutImagesStatus;
      View layoutImagesStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagesStatus == null) {
        break missingId;
      }
      LayoutHorizontalSeekbarBinding binding_layoutImagesStatus = LayoutHorizontalSeekbarBinding.bind(layoutImagesStatus);

      id = R.id.layoutJournalStatus;
      View layoutJournalStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutJournalStatus == null) {
        break missingId;
      }
      LayoutHorizontalSeekbarBinding binding_layoutJournalStatus = LayoutHorizontalSeekbarBinding.bind(layoutJournalStatus);

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The seekbar ids use underscores (seekbar_bad) while their fields use camel case
      // (seekbarBad). Search the layout by the id, not by the field name.
      id = R.id.seekbar_bad;
      View seekbarBad = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBad == null) {
        break missingId;
      }
      LayoutSeekbarBinding binding_seekbarBad = LayoutSeekbarBinding.bind(seekbarBad);

      id = R.id.seekbar_excellent;
      View seekbarExcellent = ViewBindings.findChildViewById(rootView, id);
      if (seekbarExcellent == null) {
        break missingId;
      }
      LayoutSeekbarBinding binding_seekbarExcellent = LayoutSeekbarBinding.bind(seekbarExcellent);

      id = R.id.seekbar_good;
      View seekbarGood = ViewBindings.findChildViewById(rootView, id);
      if (seekbarGood == null) {
        break missingId;
      }
      LayoutSeekbarBinding binding_seekbarGood = LayoutSeekbarBinding.bind(seekbarGood);

      id = R.id.seekbar_okay;
      View seekbarOkay = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOkay == null) {
        break missingId;
      }
      LayoutSeekbarBinding binding_seekbarOkay = LayoutSeekbarBinding.bind(seekbarOkay);

      id = R.id.seekbar_worst;
      View seekbarWorst = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWorst == null) {
        break missingId;
      }
      LayoutSeekbarBinding binding_seekbarWorst = LayoutSeekbarBinding.bind(seekbarWorst);

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvAllTime;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tvBad;
      TextView tvBad = ViewBindings.findChildViewById(rootView, id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tvBadCounter;
      TextView tvBadCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCounter == null) {
        break missingId;
      }

      id = R.id.tvExcellent;
      TextView tvExcellent = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellent == null) {
        break missingId;
      }

      id = R.id.tvExcellentCounter;
      TextView tvExcellentCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellentCounter == null) {
        break missingId;
      }

      id = R.id.tvGood;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvGoodCounter;
      TextView tvGoodCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCounter == null) {
        break missingId;
      }

      id = R.id.tvJournalState;
      TextView tvJournalState = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalState == null) {
        break missingId;
      }

      id = R.id.tvMoodChart;
      TextView tvMoodChart = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodChart == null) {
        break missingId;
      }

      id = R.id.tvMoodContent;
      TextView tvMoodContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodContent == null) {
        break missingId;
      }

      id = R.id.tvMoodScore;
      TextView tvMoodScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodScore == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvOkayCounter;
      TextView tvOkayCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvOkayCounter == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTimePeriod;
      TextView tvTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePeriod == null) {
        break missingId;
      }

      id = R.id.tvWorst;
      TextView tvWorst = ViewBindings.findChildViewById(rootView, id);
      if (tvWorst == null) {
        break missingId;
      }

      id = R.id.tvWorstCounter;
      TextView tvWorstCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvWorstCounter == null) {
        break missingId;
      }

      // Reached only when all 38 lookups above found their views. The cast here is where a root of
      // another type fails.
      return new FragmentMoodTrackBinding((ConstraintLayout) rootView, containerJournalStatus,
          containerMoodChart, containerMoodScore, containerSeekbar, flow, imgBad, imgExcellent,
          imgGood, imgOkay, imgWorst, binding_layoutEmojisStatus, binding_layoutImagesStatus,
          binding_layoutJournalStatus, binding_nativeAdLayout, scrollView2, binding_seekbarBad,
          binding_seekbarExcellent, binding_seekbarGood, binding_seekbarOkay, binding_seekbarWorst,
          textView4, tvAllTime, tvBad, tvBadCounter, tvExcellent, tvExcellentCounter, tvGood,
          tvGoodCounter, tvJournalState, tvMoodChart, tvMoodContent, tvMoodScore, tvOkay,
          tvOkayCounter, tvScore, tvTimePeriod, tvWorst, tvWorstCounter);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message is readable rather than a bare integer. This local
    // shares the label's name, which compiles because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
