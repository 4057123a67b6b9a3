/*
 * Binds the view tree inflated from R.layout.e, whose root must be a ConstraintLayout, to three
 * children found by id (h, c1 and M2) plus the root. bind throws on the first id it cannot find
 * and otherwise passes the root in twice, so bindings it builds hold the same view in rootLayout
 * and mainLayout.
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

public final class ActivityColourfulFruitsBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;

    public final ImageView imageView;

    public final AppCompatTextView textView;

    // The root view, held a second time as a child binding
    public final ConstraintLayout mainLayout;

    public final ConstraintLayout rootLayout;

    public static ActivityColourfulFruitsBinding bind(View view) {
        int viewId;
        // viewId is set before each search, so a break hands the failing id to the throw and
        // leaves any later ids untried.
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

            // The cast comes after h and c1 are found; a root of another type throws
            // ClassCastException before M2 is searched.
            ConstraintLayout rootLayout = (ConstraintLayout) view;

            viewId = R.id.M2;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, viewId);
            if (textView == null) {
                break missingId;
            }

            // The first and fourth arguments are both the root; the fourth becomes mainLayout.
            return new ActivityColourfulFruitsBinding(rootLayout, constraintLayout, imageView, rootLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ActivityColourfulFruitsBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActivityColourfulFruitsBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies only layout params; attaching is done below, so bind always receives
        // the inflated root.
        View view = layoutInflater.inflate(R.layout.e, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup when attachToParent is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public ActivityColourfulFruitsBinding(ConstraintLayout rootLayout, ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout mainLayout, AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.mainLayout = mainLayout;
        this.textView = textView;
    }
}
