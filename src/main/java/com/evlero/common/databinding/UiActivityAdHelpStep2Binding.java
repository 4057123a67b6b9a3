/*
 * Binds the layoutId4 view tree, a ConstraintLayout root holding a TabLayout, a TitleBar and a
 * ViewPager2. inflate creates the tree without attaching, adds it to the parent if asked, then
 * calls bind. bind casts the root before any lookup and then finds tabLayout, titleBar and
 * viewPager in that order. The first one absent ends the search with a NullPointerException naming
 * its id.
 */
package com.evlero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.evlero.common.R$id;
import com.evlero.common.R$layout;

public final class UiActivityAdHelpStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  public UiActivityAdHelpStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityAdHelpStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityAdHelpStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root rather than the parent, which bind
    // depends on.
    View root = inflater.inflate(R$layout.layoutId4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityAdHelpStep2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root cast comes first, so a root of the wrong type throws ClassCastException before
      // any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R$id.viewId8;
      // The result is cast to the variable's type, so a view with this id that is not a TabLayout
      // throws ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // If tabLayout was found but titleBar is missing, id stays R$id.viewId9 when the break runs,
      // and the message names that resource.
      id = R$id.viewId9;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R$id.viewId19;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new UiActivityAdHelpStep2Binding((ConstraintLayout) rootView, container, tabLayout,
          titleBar, viewPager);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException before
    // the NullPointerException can be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
