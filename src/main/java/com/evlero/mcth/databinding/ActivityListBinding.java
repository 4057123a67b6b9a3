/*
 * Gives typed access to the views of layout R.layout.h, whose root must be a ConstraintLayout.
 * inflate builds the view tree and hands its root to bind, and bind can also be used on a root
 * inflated elsewhere. bind finds each required child by id in a fixed order. It throws
 * NullPointerException naming the first id it cannot find; otherwise it hands the views to the
 * constructor, which only stores them.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Parameters follow bind's lookup order, not field order. Three ConstraintLayouts and two
   * ImageViews are passed by position, so swapping a same-typed pair still compiles and binds the
   * wrong views.
   */
  public ActivityListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout titleBar,
      @NonNull Button actionButton, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView itemList,
      @NonNull AppCompatTextView emptyText) {
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.actionButton = actionButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view itself rather than the parent, which is
    // what bind needs; the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.h;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.B;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.i0;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.c1;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child, so it and rootLayout are the same
      // view. A root that is not a ConstraintLayout throws ClassCastException here, before
      // itemList and emptyText are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.S1;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.M2;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ActivityListBinding((ConstraintLayout) rootView, titleBar, actionButton, leftIcon,
          rightIcon, contentLayout, itemList, emptyText);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
