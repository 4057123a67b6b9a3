/*
 * Binds layout R.layout.U into a FrameLayout and a TitleBar under a LinearLayout root. inflate
 * creates the tree and passes its root to bind. bind finds W and then n2, and returns the binding
 * or throws a NullPointerException naming the first id not found.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evlero.mcth.R;

public final class UiActivityWebBrowerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final TitleBar titleBar;

  public UiActivityWebBrowerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityWebBrowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityWebBrowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.U, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityWebBrowerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // W is checked before n2, so a layout missing both reports W, and n2 is never searched.
    missingId: {
      id = R.id.W;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.n2;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast follows both lookups, so a root of another type throws
      // ClassCastException after they succeed.
      return new UiActivityWebBrowerBinding((LinearLayout) rootView, webContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
