/*
 * Binds the activity_splash layout, whose root is a ConstraintLayout, to nine typed fields.
 * inflate parses the layout, optionally adds it to a parent and calls bind. bind looks up eight
 * child views by id in a fixed order and breaks out of its labelled block at the first absent one.
 * It then throws a NullPointerException carrying that view's resource name; otherwise it passes
 * all eight views to the constructor.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in bind's lookup order, top_frame through splash_title_text, which differs
   * from the field order. Swapping two arguments of the same type, such as the two FrameLayouts or
   * the two AppCompatImageViews, would still compile.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout topFrame,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView splashImage,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout bottomFrame,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView iconImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.fragmentContainer = fragmentContainer;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.splashImage = splashImage;
    this.topFrame = topFrame;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, since
    // there is no container to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's top view rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in order, so when several views are absent only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.top_frame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The title is bound from splash_title_text, so the field name titleText and the layout id
      // differ.
      id = R.id.splash_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // here, after all eight lookups have succeeded.
      return new ActivitySplashBinding((ConstraintLayout) rootView, topFrame, fragmentContainer,
          splashImage, progressBar, bottomFrame, logoImage, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name; for example, a layout lacking progress_bar
    // gives a message ending in id/progress_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
