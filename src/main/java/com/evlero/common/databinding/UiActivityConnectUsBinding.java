/*
 * Binds the layoutId5 view tree, a ConstraintLayout root holding an ImageView, three
 * LinearLayouts, a TitleBar and four TextViews. inflate creates the tree detached, attaches it
 * only when asked, and delegates to bind. bind finds the nine children by id in a fixed order and
 * casts the root partway through. It returns a binding only when every lookup succeeds and
 * otherwise throws NullPointerException naming the first id not found.
 */
package com.evlero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evlero.common.R$id;
import com.evlero.common.R$layout;

public final class UiActivityConnectUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout adHelpLayout;

  @NonNull
  public final LinearLayout webHelpLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView billExamplesText;

  @NonNull
  public final TextView textFourth;

  /**
   * The eleven arguments must arrive in this exact order from bind; several share a type, so a
   * swap would compile yet bind the wrong views.
   */
  public UiActivityConnectUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout adHelpLayout, @NonNull LinearLayout webHelpLayout,
      @NonNull ConstraintLayout container, @NonNull TitleBar titleBar, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView billExamplesText, @NonNull TextView textFourth) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.layoutFirst = layoutFirst;
    this.adHelpLayout = adHelpLayout;
    this.webHelpLayout = webHelpLayout;
    this.container = container;
    this.titleBar = titleBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.billExamplesText = billExamplesText;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityConnectUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityConnectUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, keeping root valid for bind
    // whether or not it is attached afterwards.
    View root = inflater.inflate(R$layout.layoutId5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityConnectUsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so the break carries it out. For example, if
    // logoImage and layoutFirst are found but adHelpLayout is not, id holds R$id.viewId6 and the
    // message below names that resource.
    missingId: {
      id = R$id.viewId4;
      // findChildViewById is generic, so a view with this id but another type throws
      // ClassCastException rather than taking the missing-view path.
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R$id.viewId5;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R$id.viewId6;
      LinearLayout adHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (adHelpLayout == null) {
        break missingId;
      }

      id = R$id.viewId7;
      LinearLayout webHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (webHelpLayout == null) {
        break missingId;
      }

      // The root is cast only after the first four lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException here only when those four views exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R$id.viewId9;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R$id.viewId10;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R$id.viewId11;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R$id.viewId12;
      TextView billExamplesText = ViewBindings.findChildViewById(rootView, id);
      if (billExamplesText == null) {
        break missingId;
      }

      // textFourth is the last lookup, so a missing textFourth is reported only when all eight
      // earlier views were found.
      id = R$id.viewId18;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      return new UiActivityConnectUsBinding((ConstraintLayout) rootView, logoImage, layoutFirst,
          adHelpLayout, webHelpLayout, container, titleBar, textFirst, textSecond, billExamplesText,
          textFourth);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
