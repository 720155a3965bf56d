/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id, wraps the included toolbar in its
 * own binding, and hands everything to the private constructor. The root is a DrawerLayout, and
 * getRoot and the drawerLayout field return the same object. If any lookup fails, binding stops
 * with a NullPointerException that names the missing id, so an instance exists only when every
 * view was found.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.chatdiary.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout containerHome;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root itself instead of
   * searching for it by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final TextView navFooterTextview;

  @NonNull
  public final NavigationView navigationDrawer;

  /**
   * A binding for the included toolbar layout rather than a View; reach the toolbar's own views
   * through its fields, and the toolbar view itself through its getRoot.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LottieAnimationView animLoading, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout containerHome, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragment, @NonNull TextView navFooterTextview,
      @NonNull NavigationView navigationDrawer, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.animLoading = animLoading;
    this.bottomNavigationView = bottomNavigationView;
    this.containerHome = containerHome;
    this.drawerLayout = drawerLayout;
    this.fragment = fragment;
    this.navFooterTextview = navFooterTextview;
    this.navigationDrawer = navigationDrawer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the parent only
    // supplies layout params. The add happens below, and passing true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first view that was
    // not found. The order of the steps decides which name the error reports.
    missingId: {
      id = R.id.animLoading;
      LottieAnimationView animLoading = ViewBindings.findChildViewById(rootView, id);
      if (animLoading == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.containerHome;
      ConstraintLayout containerHome = ViewBindings.findChildViewById(rootView, id);
      if (containerHome == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, not the root, so the drawer is
      // taken by casting the root. A root of any other class fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.nav_footer_textview;
      TextView navFooterTextview = ViewBindings.findChildViewById(rootView, id);
      if (navFooterTextview == null) {
        break missingId;
      }

      id = R.id.navigationDrawer;
      NavigationView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then bound by its own binding, which can itself
      // throw if that layout lacks the views it needs.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      return new ActivityMainBinding((DrawerLayout) rootView, animLoading, bottomNavigationView,
          containerHome, drawerLayout, fragment, navFooterTextview, navigationDrawer,
          binding_toolbar);
    }
    // getResourceName returns the full package:id/entry form. For example, if the footer text view
    // is absent, the message ends in id/nav_footer_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
