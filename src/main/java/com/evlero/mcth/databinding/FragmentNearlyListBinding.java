/*
 * Binds a LinearLayout root and its one RecyclerView to final fields. inflate creates the layout
 * and passes it to bind, which finds the list by ID and throws if it is absent. getRoot returns
 * the root that was bound.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

public final class FragmentNearlyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNearbyList;

  public FragmentNearlyListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNearbyList) {
    this.rootView = rootView;
    this.rvNearbyList = rvNearbyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearlyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearlyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating, so bind gets the layout's own root. A
    // null parent then fails.
    View root = inflater.inflate(R.layout.fragment_nearly_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearlyListBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed: a failed lookup throws at once with
    // that ID's resource name.
    int id = R.id.rv_nearby_list;
    RecyclerView rvNearbyList = ViewBindings.findChildViewById(rootView, id);
    if (rvNearbyList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casts the root without a check, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new FragmentNearlyListBinding((LinearLayout) rootView, rvNearbyList);
  }
}
