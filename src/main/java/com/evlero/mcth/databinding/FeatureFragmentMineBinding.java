/*
 * Binds the profile-style layout, with a ConstraintLayout root, to typed fields for its text
 * entries, avatar frame, menu container and user-info block. inflate turns the layout resource
 * into views and hands the root to bind; bind can also be called on a root inflated elsewhere.
 * bind looks up each child by ID in declaration order, collecting references in locals, and builds
 * the binding only when all of them exist. Otherwise it throws with the name of the first absent
 * ID. After construction the fields never change, and getRoot returns the root that was bound.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

public final class FeatureFragmentMineBinding implements ViewBinding {
  /**
   * getRoot returns this view. It comes from casting bind's argument, so it is never one of the
   * IDs searched.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final AppCompatTextView tvCollection;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvSettings;

  /**
   * Typed as a plain TextView, so the layout may use any TextView subclass here. The fields typed
   * AppCompatTextView need that class or a subclass at bind time, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Only stores the references. Their non-null state is ensured by bind, which reaches this call
   * only once every lookup has returned a view.
   */
  public FeatureFragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvAbout,
      @NonNull AppCompatTextView tvAccount, @NonNull FrameLayout flAvatar,
      @NonNull LinearLayout llMenu, @NonNull RelativeLayout rlUserInfo, @NonNull AppCompatTextView tvCollection,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvHistory,
      @NonNull AppCompatTextView tvSettings, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvCoupon,
      @NonNull AppCompatTextView tvPoints, @NonNull TextView tvNickname, @NonNull AppCompatTextView tvLogout,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.flAvatar = flAvatar;
    this.llMenu = llMenu;
    this.rlUserInfo = rlUserInfo;
    this.tvCollection = tvCollection;
    this.tvFeedback = tvFeedback;
    this.tvHistory = tvHistory;
    this.tvSettings = tvSettings;
    this.tvTitle = tvTitle;
    this.tvCoupon = tvCoupon;
    this.tvPoints = tvPoints;
    this.tvNickname = tvNickname;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater's own flag, so bind
    // receives the inflated root instead of the parent. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.feature_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and the break lands at the throw below. For example,
    // if tv_about and tv_account exist but fl_avatar does not, id equals R.id.fl_avatar at the
    // break, and the views after it are never searched.
    missingId: {
      id = R.id.tv_about;
      // findChildViewById searches below rootView and skips rootView itself. It returns null when
      // the ID is absent, which sends control to the throw.
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // The avatar is held as its FrameLayout container, not as an image, so any child image must
      // be reached through this field.
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      AppCompatTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_points;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casts the root without checking it, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here even though every child was found.
      return new FeatureFragmentMineBinding((ConstraintLayout) rootView, tvAbout, tvAccount, flAvatar,
          llMenu, rlUserInfo, tvCollection, tvFeedback, tvHistory, tvSettings, tvTitle, tvCoupon, tvPoints,
          tvNickname, tvLogout, tvVersion);
    }
    // Turns the failed ID into its package:type/entry resource name for the message, for example
    // one ending in id/fl_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
