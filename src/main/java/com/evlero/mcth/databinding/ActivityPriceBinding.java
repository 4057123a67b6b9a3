/*
 * Binds the price layout's image, its two value texts and its one label to fields. inflate creates
 * the tree, and bind finds each child by id, throwing with the name of the first one absent.
 * getRoot returns the root for setContentView.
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

import com.evlero.mcth.R;

/**
 * Binding for R.layout.activity_price: the views its activity reads, all required below the root.
 */
public final class ActivityPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView labelOne;

  public ActivityPriceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFour, @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView labelOne) {
    this.rootView = rootView;
    this.imageFour = imageFour;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.labelOne = labelOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater gives the root layout params that match that parent even when
   * it is not attached. A true attachToParent then adds the root with addView and needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image_four, value_one, value_two, then label_one. The first null jumps past the
    // return to the throw with id still set, so if value_one and label_one are both absent, only
    // value_one is reported.
    missingId: {
      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.value_one;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.value_two;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityPriceBinding((ConstraintLayout) rootView, imageFour, valueOne, valueTwo, labelOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
