/*
 * Looks up eleven required children of the payment layout by id and wraps them with the root. Both
 * inflate overloads end in bind, which checks the ids in field order and throws on the first one
 * missing, so a binding either holds every view or is never made.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

/**
 * Binding for R.layout.activity_payment: the views its activity reads, all required below the root.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view that bind receives.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSixth;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final TextView labelSeventh;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText textInput;

  /**
   * Looked up as a TextView despite its icon name, so it holds text, not a drawable.
   */
  @NonNull
  public final TextView iconFirst;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final Button submitButton;

  /**
   * Argument order matches the call at the end of bind; any reorder must change both.
   */
  public ActivityPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconSixth, @NonNull ImageView iconSecond, @NonNull TextView labelSeventh, @NonNull TextView labelThird, @NonNull EditText passwordInput, @NonNull EditText phoneInput, @NonNull EditText textInput, @NonNull TextView iconFirst, @NonNull EditText codeInput, @NonNull TextView labelSecond, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.iconSixth = iconSixth;
    this.iconSecond = iconSecond;
    this.labelSeventh = labelSeventh;
    this.labelThird = labelThird;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.textInput = textInput;
    this.iconFirst = iconFirst;
    this.codeInput = codeInput;
    this.labelSecond = labelSecond;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, so bind gets the layout root rather than the parent
    // that inflate would return.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the error after the block can name it.
    int id;
    missingId: {
      // Each lookup assigns id first; a null result breaks out with that id still set, e.g. a
      // missing phone_input leaves id = R.id.phone_input.
      id = R.id.icon_sixth;
      ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.label_seventh;
      TextView labelSeventh = ViewBindings.findChildViewById(rootView, id);
      if (labelSeventh == null) {
        break missingId;
      }

      id = R.id.label_third;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.icon_first;
      // A view of another class under this id fails the implicit cast with ClassCastException.
      TextView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // Last check; reaching the return means all eleven views were found.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, iconSixth, iconSecond, labelSeventh, labelThird, passwordInput, phoneInput, textInput, iconFirst, codeInput, labelSecond, submitButton);
    }
    // getResourceName gives package:type/name, e.g. com.evlero.mcth:id/submit_button, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view, not for a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
