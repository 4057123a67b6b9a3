/*
 * Binds a layout made of a cover image, six positioned image views and a title, under a
 * ConstraintLayout root, to final fields. inflate inflates the layout resource and passes the root
 * to bind, which can also be called directly on an inflated root. bind checks each ID in a set
 * order and either returns a fully populated binding or throws naming the first ID that was not
 * found. getRoot returns the bound root.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

public final class FragmentFreshCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ImageView while the six corner and side images are AppCompatImageView, so only this
   * slot accepts any ImageView class in the layout.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final AppCompatImageView ivTopLeft;

  @NonNull
  public final AppCompatImageView ivTopRight;

  @NonNull
  public final AppCompatImageView ivMiddleLeft;

  @NonNull
  public final AppCompatImageView ivMiddleRight;

  @NonNull
  public final AppCompatImageView ivBottomLeft;

  @NonNull
  public final AppCompatImageView ivBottomRight;

  @NonNull
  public final TextView tvTitle;

  public FragmentFreshCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull AppCompatImageView ivTopLeft, @NonNull AppCompatImageView ivTopRight,
      @NonNull AppCompatImageView ivMiddleLeft, @NonNull AppCompatImageView ivMiddleRight,
      @NonNull AppCompatImageView ivBottomLeft, @NonNull AppCompatImageView ivBottomRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.ivMiddleLeft = ivMiddleLeft;
    this.ivMiddleRight = ivMiddleRight;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreshCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreshCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is set, so bind sees the layout
    // root rather than the parent. That branch requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fresh_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreshCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break reports the first missing view in this order.
    // For example, with iv_cover and iv_top_left present and iv_top_right absent, the message
    // names iv_top_right.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Searches only under rootView. A view with this ID but not an AppCompatImageView throws
      // ClassCastException on assignment instead of breaking.
      id = R.id.iv_top_left;
      AppCompatImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      AppCompatImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.iv_middle_left;
      AppCompatImageView ivMiddleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleLeft == null) {
        break missingId;
      }

      id = R.id.iv_middle_right;
      AppCompatImageView ivMiddleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleRight == null) {
        break missingId;
      }

      id = R.id.iv_bottom_left;
      AppCompatImageView ivBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right;
      AppCompatImageView ivBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentFreshCollectionBinding((ConstraintLayout) rootView, ivCover, ivTopLeft, ivTopRight,
          ivMiddleLeft, ivMiddleRight, ivBottomLeft, ivBottomRight, tvTitle);
    }
    // Builds the message from the failed ID's resource name, ending with for example
    // id/iv_top_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
