/*
 * Binds the layoutId2 view tree, a ConstraintLayout root holding two AppCompatButtons and a
 * TitleBar. inflate creates the tree detached, attaches it on request, and passes it to bind. bind
 * looks each child up by id in a fixed order and builds the binding only when all are found.
 * Otherwise it throws NullPointerException naming the first absent id, and container is simply the
 * root cast a second time.
 */
package com.evlero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evlero.common.R$id;
import com.evlero.common.R$layout;

public final class UiActivityAdHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton webHelpButton;

  @NonNull
  public final AppCompatButton stepsButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TitleBar titleBar;

  public UiActivityAdHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton webHelpButton, @NonNull AppCompatButton stepsButton,
      @NonNull ConstraintLayout container, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.webHelpButton = webHelpButton;
    this.stepsButton = stepsButton;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityAdHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityAdHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view rather than the parent, so bind
    // always receives this layout's root.
    View root = inflater.inflate(R$layout.layoutId2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityAdHelpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break jumps past the return to the error code below. For example, if webHelpButton is
    // found but stepsButton is not, id is still R$id.viewId2 and the message names that resource.
    missingId: {
      id = R$id.viewId1;
      // findChildViewById is generic, so a view with this id but another type throws
      // ClassCastException here rather than the missing-view error.
      AppCompatButton webHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (webHelpButton == null) {
        break missingId;
      }

      id = R$id.viewId2;
      AppCompatButton stepsButton = ViewBindings.findChildViewById(rootView, id);
      if (stepsButton == null) {
        break missingId;
      }

      // No lookup is needed here, but a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R$id.viewId9;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new UiActivityAdHelpBinding((ConstraintLayout) rootView, webHelpButton, stepsButton,
          container, titleBar);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException in place
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
