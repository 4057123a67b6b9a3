/*
 * Gives typed access to the views of layout R.layout.i: five radio buttons, their RadioGroup, four
 * FrameLayouts and a ViewPager2, all under a ConstraintLayout root. inflate creates the view tree
 * and passes the root to bind. bind looks up every child by id and stops with a
 * NullPointerException at the first one that is absent; otherwise it builds the binding through
 * the constructor. The constructor only stores references, so everything it receives must already
 * have been checked by bind.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evlero.mcth.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout pageChatFrame;

  @NonNull
  public final FrameLayout pageHomeFrame;

  @NonNull
  public final FrameLayout pageMineFrame;

  @NonNull
  public final FrameLayout pageNoteFrame;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RadioButton tabMineButton;

  @NonNull
  public final RadioButton tabFreshButton;

  @NonNull
  public final RadioButton tabNearbyButton;

  @NonNull
  public final RadioButton tabHomeButton;

  @NonNull
  public final RadioButton tabOrderButton;

  @NonNull
  public final RadioGroup tabGroup;

  /**
   * Arguments arrive in bind's lookup order, not field order. With five RadioButton and four
   * FrameLayout parameters, a swapped pair of the same type compiles and binds the wrong view to a
   * field.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RadioButton tabFreshButton, @NonNull RadioButton tabHomeButton,
      @NonNull RadioButton tabMineButton, @NonNull RadioButton tabNearbyButton,
      @NonNull RadioButton tabOrderButton, @NonNull FrameLayout pageHomeFrame,
      @NonNull FrameLayout pageNoteFrame, @NonNull FrameLayout pageChatFrame,
      @NonNull RadioGroup tabGroup, @NonNull FrameLayout pageMineFrame,
      @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.pageChatFrame = pageChatFrame;
    this.pageHomeFrame = pageHomeFrame;
    this.pageMineFrame = pageMineFrame;
    this.pageNoteFrame = pageNoteFrame;
    this.pager = pager;
    this.tabMineButton = tabMineButton;
    this.tabFreshButton = tabFreshButton;
    this.tabNearbyButton = tabNearbyButton;
    this.tabHomeButton = tabHomeButton;
    this.tabOrderButton = tabOrderButton;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so the
    // returned view is the new root rather than the parent, and bind gets the same root either
    // way.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching. If, for example, both R.id.n and R.id.s are absent,
      // the exception names R.id.n because it is checked first.
      id = R.id.n;
      RadioButton tabFreshButton = ViewBindings.findChildViewById(rootView, id);
      if (tabFreshButton == null) {
        break missingId;
      }

      id = R.id.q;
      RadioButton tabHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeButton == null) {
        break missingId;
      }

      id = R.id.s;
      RadioButton tabMineButton = ViewBindings.findChildViewById(rootView, id);
      if (tabMineButton == null) {
        break missingId;
      }

      id = R.id.t;
      RadioButton tabNearbyButton = ViewBindings.findChildViewById(rootView, id);
      if (tabNearbyButton == null) {
        break missingId;
      }

      id = R.id.w;
      RadioButton tabOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderButton == null) {
        break missingId;
      }

      id = R.id.S;
      // findChildViewById returns the view typed as the variable it is assigned to. A view with
      // this id but of another type throws ClassCastException instead of being reported as
      // missing.
      FrameLayout pageHomeFrame = ViewBindings.findChildViewById(rootView, id);
      if (pageHomeFrame == null) {
        break missingId;
      }

      id = R.id.T;
      FrameLayout pageNoteFrame = ViewBindings.findChildViewById(rootView, id);
      if (pageNoteFrame == null) {
        break missingId;
      }

      id = R.id.V;
      FrameLayout pageChatFrame = ViewBindings.findChildViewById(rootView, id);
      if (pageChatFrame == null) {
        break missingId;
      }

      id = R.id.P1;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.j2;
      FrameLayout pageMineFrame = ViewBindings.findChildViewById(rootView, id);
      if (pageMineFrame == null) {
        break missingId;
      }

      id = R.id.b4;
      // The pager is checked last, so its absence is reported only when every earlier view was
      // found.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, but only after all children were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, tabFreshButton, tabHomeButton,
          tabMineButton, tabNearbyButton, tabOrderButton, pageHomeFrame, pageNoteFrame,
          pageChatFrame, tabGroup, pageMineFrame, pager);
    }
    // Reached only by a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
