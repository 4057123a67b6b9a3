/*
 * Implements ViewBinding with a LinearLayout root kept in a public, non-final field; getRoot
 * returns that field unchanged.
 */
package com.evlero.mcth.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FeatureActivityOpenPageBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
