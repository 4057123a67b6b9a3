/*
 * Exposes the nearby screen's views, including a tab strip, a ViewPager2, a container frame,
 * toolbar icons and a locate button, all under a CoordinatorLayout root. inflate creates the
 * layout and delegates to bind; bind can also be given a root that already exists. bind resolves
 * each ID in turn and only constructs the binding when all are present. Otherwise it throws with
 * the first missing ID's resource name. The binding holds nothing beyond these fixed view
 * references.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evlero.mcth.R;

public final class FeatureFragmentNearbyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnLocate;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLocation;

  /**
   * Only the reference is kept. Connecting it to tabLayout, for example with a tab mediator, is
   * left to the code using the binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public FeatureFragmentNearbyBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnLocate,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivFilter, @NonNull ImageView ivSort,
      @NonNull RelativeLayout rlToolbar, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvLocation, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLocate = btnLocate;
    this.flContainer = flContainer;
    this.ivFilter = ivFilter;
    this.ivSort = ivSort;
    this.rlToolbar = rlToolbar;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvLocation = tvLocation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params, for callers that attach
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureFragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually when asked, so the value passed to bind is
    // always the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.feature_fragment_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFragmentNearbyBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, a break leaves it on the failing view. With only
    // tab_layout missing, btn_locate through rl_toolbar are found, id is R.id.tab_layout, and
    // tv_title onward are skipped.
    missingId: {
      id = R.id.btn_locate;
      Button btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The generic lookup result is cast to TabLayout on assignment, so another view class under
      // tab_layout throws ClassCastException rather than taking the break.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The unchecked root cast means a layout with a non-CoordinatorLayout root fails here with
      // ClassCastException.
      return new FeatureFragmentNearbyBinding((CoordinatorLayout) rootView, btnLocate, flContainer, ivFilter,
          ivSort, rlToolbar, tabLayout, tvTitle, tvLocation, viewPager);
    }
    // Runs only after a break and builds the message from the failed ID's resource name, for
    // example ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
