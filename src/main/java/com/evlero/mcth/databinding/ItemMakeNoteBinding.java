/*
 * Binds layout R.layout.H into an ImageView and four TextViews under a ConstraintLayout root.
 * inflate builds the tree and hands its root to bind. bind finds each view by id in a fixed order
 * and either returns the binding or throws a NullPointerException naming the first id it could not
 * resolve. There is only the three-argument inflate, so every caller states the parent and whether
 * to attach.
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

public final class ItemMakeNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  public ItemMakeNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView dateText, @NonNull TextView contentText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.dateText = dateText;
    this.contentText = contentText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching waits for the next step, so bind receives
    // the layout's own root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.H, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run r0, P2, S2, T2, h3, and the first missing one ends the block. For example, if
    // the icon and title exist but S2 is missing, the message names S2 and T2 and h3 are never
    // searched.
    missingId: {
      id = R.id.r0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.P2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.S2;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.T2;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.h3;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five views are found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ItemMakeNoteBinding((ConstraintLayout) rootView, icon, titleText, dateText,
          contentText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
