/*
 * Binds layout R.layout.T into two FrameLayouts, an image, a TextView and a ProgressBar under a
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind looks up each
 * child by id and returns the binding, or throws a NullPointerException with the first missing
 * id's resource name. There is only the three-argument inflate, so callers always supply a parent
 * and attach flag.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

public final class UiActivitySplashAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout skipContainer;

  @NonNull
  public final AppCompatImageView adImage;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ProgressBar progressBar;

  public UiActivitySplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout skipContainer,
      @NonNull AppCompatImageView adImage, @NonNull TextView countdownText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.skipContainer = skipContainer;
    this.adImage = adImage;
    this.countdownText = countdownText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, and adding to the parent is a separate
    // step. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.T, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivitySplashAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The five ids are checked as c, d, D1, E1, O1. For example, if c and d are found but D1 is
    // absent, the block exits with id set to D1, so the message names D1 and E1 and O1 are not
    // searched.
    missingId: {
      id = R.id.c;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.d;
      FrameLayout skipContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipContainer == null) {
        break missingId;
      }

      id = R.id.D1;
      AppCompatImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.E1;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.O1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five lookups succeed, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new UiActivitySplashAdBinding((ConstraintLayout) rootView, adContainer, skipContainer,
          adImage, countdownText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
