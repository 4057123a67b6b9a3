/*
 * Binds the feature_activity_login layout, whose root is a LinearLayout, to typed fields. These
 * cover the account and password inputs, the remember checkbox, the login and register buttons, a
 * logo, text views and two nested layouts. inflate parses the layout, optionally adds it to a
 * parent and calls bind. bind looks up eleven child views in a fixed order, starting with the
 * checkbox, and throws a NullPointerException naming the first id it cannot find. Otherwise it
 * hands all eleven views to the constructor.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.evlero.mcth.R;

public final class FeatureActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final MaterialCheckBox rememberCheckBox;

  @NonNull
  public final Button registerButton;

  /**
   * Parameter order mirrors bind's lookups, not the fields. The two EditTexts, the two Buttons and
   * several TextViews share types, so a swap here would compile yet wire the wrong view.
   */
  public FeatureActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox rememberCheckBox, @NonNull EditText accountInput,
      @NonNull Button loginButton, @NonNull ImageView logoImage, @NonNull Button registerButton,
      @NonNull EditText passwordInput, @NonNull LinearLayout optionsLayout,
      @NonNull TextView forgotText, @NonNull TextView agreementText, @NonNull TextView hintText,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.agreementText = agreementText;
    this.footerLayout = footerLayout;
    this.forgotText = forgotText;
    this.hintText = hintText;
    this.loginButton = loginButton;
    this.logoImage = logoImage;
    this.passwordInput = passwordInput;
    this.optionsLayout = optionsLayout;
    this.rememberCheckBox = rememberCheckBox;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root itself, which the cast in bind relies on;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.feature_activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only the first absent view is reported; views after it in this sequence are not checked.
    missingId: {
      // The checkbox is typed MaterialCheckBox, so the layout must declare that class, or a
      // subclass, under remember_check_box; the generic lookup casts at assignment.
      id = R.id.remember_check_box;
      MaterialCheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.account_input;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // logoImage is read from the id image_view, so the field name does not match its layout id.
      id = R.id.image_view;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.forgot_text;
      TextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups pass, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new FeatureActivityLoginBinding((LinearLayout) rootView, rememberCheckBox,
          accountInput, loginButton, logoImage, registerButton, passwordInput, optionsLayout,
          forgotText, agreementText, hintText, footerLayout);
    }
    // If accountInput is missing, for example, id still holds account_input and the message ends
    // in id/account_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
