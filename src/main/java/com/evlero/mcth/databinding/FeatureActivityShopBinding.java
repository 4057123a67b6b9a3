/*
 * Holds the shop layout's views in typed final fields, so callers can reach each one without
 * another lookup. Both inflate methods inflate the layout and end in bind, and code that already
 * has an inflated root calls bind directly. bind finds each required child by ID in a fixed order.
 * It either returns a binding with every field set or throws, naming the first ID it could not
 * find. getRoot then returns the same root bind was given.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;
import com.youth.banner.Banner;

public final class FeatureActivityShopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final ImageView ivShopLogo;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * looking up a child.
   */
  @NonNull
  public final LinearLayout featureActivityShop;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvPhone;

  public FeatureActivityShopBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatButton btnBuy, @NonNull ImageView ivShopLogo,
      @NonNull LinearLayout featureActivityShop, @NonNull RatingBar ratingBar, @NonNull TextView tvAddress,
      @NonNull ImageView ivCall, @NonNull TextView tvShopName, @NonNull TextView tvScore,
      @NonNull TextView tvBusinessHours, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBuy = btnBuy;
    this.ivShopLogo = ivShopLogo;
    this.featureActivityShop = featureActivityShop;
    this.ratingBar = ratingBar;
    this.tvAddress = tvAddress;
    this.ivCall = ivCall;
    this.tvShopName = tvShopName;
    this.tvScore = tvScore;
    this.tvBusinessHours = tvBusinessHours;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes, so the returned root
    // has no XML layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand keeps the layout params taken from
    // parent. It also means bind gets the inflated root, not the parent that inflate returns when
    // it attaches. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.feature_activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureActivityShopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // with banner found and btn_buy absent, the message names btn_buy and the later IDs are never
    // checked.
    missingId: {
      id = R.id.banner;
      // The search covers only rootView's descendants. The generic result is cast on assignment,
      // so a view of another class under this ID throws ClassCastException instead of breaking.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      ImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLogo == null) {
        break missingId;
      }

      LinearLayout featureActivityShop = (LinearLayout) rootView;

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_business_hours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new FeatureActivityShopBinding((LinearLayout) rootView, banner, btnBuy, ivShopLogo,
          featureActivityShop, ratingBar, tvAddress, ivCall, tvShopName, tvScore, tvBusinessHours, tvPhone);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/btn_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
