/*
 * Binds the view tree inflated from R.layout.a, whose root must be a LinearLayout, to five
 * required children found by id. inflate and inflateWithParent build the tree and pass it to bind,
 * which checks each id in turn and only then creates the binding, so every public field of a
 * returned binding is non-null.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.evlero.mcth.R;

public final class ActivityAddressSelectBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;

    public final ImageView imageView;

    public final MapView mapView;

    public final RecyclerView recyclerView;

    public final AppCompatTextView textView;

    public final LinearLayout rootLayout;

    public static ActivityAddressSelectBinding bind(View view) {
        int viewId;
        // Each step stores its id in viewId before searching. A break out of this labeled block
        // therefore leaves viewId on the first id not found, skips the return, and falls through
        // to the throw below.
        missingId:
        {
            viewId = R.id.i;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, viewId);
            if (constraintLayout == null) {
                break missingId;
            }

            viewId = R.id.c1;
            ImageView imageView = ViewBindings.findChildViewById(view, viewId);
            if (imageView == null) {
                break missingId;
            }

            viewId = R.id.G1;
            MapView mapView = ViewBindings.findChildViewById(view, viewId);
            if (mapView == null) {
                break missingId;
            }

            viewId = R.id.K1;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
            if (recyclerView == null) {
                break missingId;
            }

            viewId = R.id.M2;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, viewId);
            if (textView == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout topped by any other view type fails
            // here with ClassCastException instead of the missing-view message.
            return new ActivityAddressSelectBinding((LinearLayout) view, constraintLayout, imageView, mapView, recyclerView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ActivityAddressSelectBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActivityAddressSelectBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the inflater can give the root its layout params, but attaching
        // is left to the step below, so bind always gets the layout's own root.
        View view = layoutInflater.inflate(R.layout.a, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws here; inflate avoids this by
            // passing null together with false.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public ActivityAddressSelectBinding(LinearLayout rootLayout, ConstraintLayout constraintLayout, ImageView imageView, MapView mapView, RecyclerView recyclerView, AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
