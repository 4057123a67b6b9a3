/*
 * Wraps the layoutId1 view in a binding whose root is a LinearLayout. inflate builds the view
 * detached, attaches it to the parent on request, then hands it to bind. bind only casts the root,
 * and container is that same object, so the layout needs no child lookups and cannot report a
 * missing view.
 */
package com.evlero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlero.common.R$layout;

public final class ActivityWebBrowerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  public ActivityWebBrowerBinding(@NonNull LinearLayout root, @NonNull LinearLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebBrowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBrowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from returning the parent. That keeps root pointing at the
    // inflated view even when the next step attaches it by hand.
    View root = inflater.inflate(R$layout.layoutId1, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent set to true, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBrowerBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message "rootView" rather than failing
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the inflated root is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    return new ActivityWebBrowerBinding((LinearLayout) rootView, container);
  }
}
