/*
 * Binds layout R.layout.P into text, image and title-bar views under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind finds each child by id in order, reuses the
 * root as contentLayout, and returns the binding or throws a NullPointerException naming the first
 * id not found. The final fields and getRoot give callers typed access to those views.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evlero.mcth.R;

public final class UiActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView logoImage;

  /**
   * This is the same object as rootView. bind assigns it from the cast root instead of finding it
   * as a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView linkText;

  public UiActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView versionText, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TitleBar titleBar,
      @NonNull TextView nameText, @NonNull TextView descriptionText, @NonNull TextView linkText) {
    this.rootView = rootView;
    this.versionText = versionText;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching happens separately. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.P, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Ids are searched in the order f, a0, n2, z2, F2, v. The first absent one ends the block, so
    // later ids are not looked up and do not appear in the message.
    missingId: {
      id = R.id.f;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.a0;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // This cast sits between the a0 and n2 lookups. If f and a0 are found but the root is not a
      // ConstraintLayout, a ClassCastException is thrown before n2 is checked, even when later
      // views are missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.n2;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.z2;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.F2;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from a different package's R class. The lookup still
      // searches this rootView, and if it fails the message gives that id's resource name.
      id = com.bytedance.gromore.R.id.v;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      return new UiActivityAboutUsBinding((ConstraintLayout) rootView, versionText, logoImage,
          contentLayout, titleBar, nameText, descriptionText, linkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
