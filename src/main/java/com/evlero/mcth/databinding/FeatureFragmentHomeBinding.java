/*
 * Gives typed access to the home screen layout, whose root is a CoordinatorLayout holding a
 * banner, icons, category rows, a recommendation list and title-bar containers. Callers get an
 * instance from inflate, which inflates the layout resource and passes the root to bind, or call
 * bind on a root they inflated themselves. bind resolves every field in sequence and refuses to
 * return a partial binding: any missing view ends in a NullPointerException that names its ID. The
 * object keeps no state beyond these final references.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;
import com.youth.banner.Banner;

public final class FeatureFragmentHomeBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind gets it by casting the view it was given, never by an ID
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llRanking;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMore;

  /**
   * Does no checks of its own. The guarantee that no field is null comes from bind, which calls
   * this only after every lookup has succeeded.
   */
  public FeatureFragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivLocation, @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llDiscount, @NonNull LinearLayout llRanking,
      @NonNull RecyclerView rvRecommend, @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvCity, @NonNull TextView tvTitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivLocation = ivLocation;
    this.ivMessage = ivMessage;
    this.ivSearch = ivSearch;
    this.llCategory = llCategory;
    this.llDiscount = llDiscount;
    this.llRanking = llRanking;
    this.rvRecommend = rvRecommend;
    this.rlSearch = rlSearch;
    this.rlTitleBar = rlTitleBar;
    this.tvCity = tvCity;
    this.tvTitle = tvTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView rather than by the inflater, so bind inspects the returned
    // root and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.feature_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and reaches the throw with id still holding the failed ID. The
    // lookups run in field order, so when several views are missing, the first in this sequence
    // (for example banner) is the one reported.
    missingId: {
      id = R.id.banner;
      // The search is limited to this root's subtree, so R.id.banner, which the shop binding also
      // uses, only matches inside this layout.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_ranking;
      LinearLayout llRanking = ViewBindings.findChildViewById(rootView, id);
      if (llRanking == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      // The declared type sets the cast applied to the lookup result. A different view class at
      // rv_recommend makes this line throw ClassCastException rather than take the break.
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // R.id.tv_title also appears in other bindings here. Searching under rootView keeps the
      // match within this screen.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose root is not a CoordinatorLayout throws
      // ClassCastException here even after every child was found.
      return new FeatureFragmentHomeBinding((CoordinatorLayout) rootView, banner, ivLocation, ivMessage,
          ivSearch, llCategory, llDiscount, llRanking, rvRecommend, rlSearch, rlTitleBar, tvCity, tvTitle,
          tvMore);
    }
    // Reached only through a break. For example, if only tv_more is absent, the message ends with
    // id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
