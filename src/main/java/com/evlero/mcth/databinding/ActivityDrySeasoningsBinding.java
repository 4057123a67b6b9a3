/*
 * Binds the view tree inflated from R.layout.f, whose root must be a ConstraintLayout, to the
 * children with ids h, c1 and M2 and to the root. The first id not found ends bind with an
 * exception naming it. Otherwise the root is passed twice, so bindings built by bind keep
 * mainLayout and rootLayout as one object.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

public final class ActivityDrySeasoningsBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;

    public final ImageView imageView;

    public final AppCompatTextView textView;

    // The root view, held a second time as a child binding
    public final ConstraintLayout mainLayout;

    public final ConstraintLayout rootLayout;

    public static ActivityDrySeasoningsBinding bind(View view) {
        int viewId;
        // The id goes into viewId before each search; breaking out carries that id to the throw,
        // and later ids are not checked.
        missingId:
        {
            viewId = R.id.h;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, viewId);
            if (constraintLayout == null) {
                break missingId;
            }

            viewId = R.id.c1;
            ImageView imageView = ViewBindings.findChildViewById(view, viewId);
            if (imageView == null) {
                break missingId;
            }

            // The root cast runs once h and c1 have been found. A non-ConstraintLayout root throws
            // ClassCastException before M2 is looked up.
            ConstraintLayout rootLayout = (ConstraintLayout) view;

            viewId = R.id.M2;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, viewId);
            if (textView == null) {
                break missingId;
            }

            // The root goes in as the first argument and again as the fourth, which the
            // constructor stores as mainLayout.
            return new ActivityDrySeasoningsBinding(rootLayout, constraintLayout, imageView, rootLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ActivityDrySeasoningsBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActivityDrySeasoningsBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only provides layout params for the root; attachment is left to the next
        // step, so bind gets the inflated root itself.
        View view = layoutInflater.inflate(R.layout.f, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup throws here if attachToParent is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public ActivityDrySeasoningsBinding(ConstraintLayout rootLayout, ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout mainLayout, AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.mainLayout = mainLayout;
        this.textView = textView;
    }
}
