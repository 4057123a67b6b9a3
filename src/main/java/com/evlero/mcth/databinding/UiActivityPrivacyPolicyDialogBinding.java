/*
 * Binds layout R.layout.R into agree and disagree buttons and two TextViews under a LinearLayout
 * root. inflate builds the tree and passes the root to bind. bind finds the views by id in order
 * and returns the binding, or throws a NullPointerException that names the first id it could not
 * find. Callers reach the buttons and text through the final fields.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

public final class UiActivityPrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton agreeButton;

  @NonNull
  public final AppCompatButton disagreeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  public UiActivityPrivacyPolicyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton agreeButton, @NonNull AppCompatButton disagreeButton,
      @NonNull TextView titleText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back detached, with no layout params from a
    // container. The caller places it afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityPrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is done separately. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.R, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityPrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Ids are checked as G, J, L, M. If both buttons are present but L and M are missing, the
    // message names only L.
    missingId: {
      id = R.id.G;
      AppCompatButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.J;
      AppCompatButton disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.L;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.M;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The LinearLayout cast follows all four lookups, so a root of another type throws
      // ClassCastException after they pass.
      return new UiActivityPrivacyPolicyDialogBinding((LinearLayout) rootView, agreeButton,
          disagreeButton, titleText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
