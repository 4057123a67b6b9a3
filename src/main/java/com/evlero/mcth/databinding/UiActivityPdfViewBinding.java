/*
 * getRoot returns the public LinearLayoutCompat rootView, which this class never assigns, so
 * callers must set it before use.
 */
package com.evlero.mcth.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class UiActivityPdfViewBinding implements ViewBinding {
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
