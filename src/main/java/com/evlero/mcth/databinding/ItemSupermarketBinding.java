/*
 * getRoot returns the public rootView ConstraintLayout field, which this class never assigns, so
 * callers must set it before use.
 */
package com.evlero.mcth.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSupermarketBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
