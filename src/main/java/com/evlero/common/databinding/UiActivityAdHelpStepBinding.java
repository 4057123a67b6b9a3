/*
 * Binds the layoutId3 view tree, a ScrollView root holding a TitleBar, two ImageViews and two
 * TextViews. inflate builds the tree detached, optionally attaches it, and passes it to bind. bind
 * casts the root, then looks up the five children in a fixed order. It either returns a fully
 * filled binding or throws NullPointerException naming the first id not found, and container
 * refers to the same object as rootView.
 */
package com.evlero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evlero.common.R$id;
import com.evlero.common.R$layout;

public final class UiActivityAdHelpStepBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameters follow the order bind passes them, with titleBar third, not the order the
   * fields are declared; swapping two same-typed arguments would compile but bind the wrong views.
   */
  public UiActivityAdHelpStepBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView container, @NonNull TitleBar titleBar, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityAdHelpStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityAdHelpStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the new ScrollView, not the parent, so bind casts the
    // right view.
    View root = inflater.inflate(R$layout.layoutId3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityAdHelpStepBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // A root that is not a ScrollView throws ClassCastException here, before any child is
      // searched.
      ScrollView container = (ScrollView) rootView;

      id = R$id.viewId9;
      // Lookups run in the order titleBar, imageFirst, imageSecond, textFirst, textSecond; only
      // the first missing one is reported.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R$id.viewId14;
      // A view with this id that is not an ImageView throws ClassCastException on assignment
      // instead of reaching the missing-view path.
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R$id.viewId15;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R$id.viewId16;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      // If all earlier views exist but textSecond does not, id remains R$id.viewId17 after the
      // break, and the message names it.
      id = R$id.viewId17;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      return new UiActivityAdHelpStepBinding((ScrollView) rootView, container, titleBar, imageFirst,
          imageSecond, textFirst, textSecond);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
    // of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
