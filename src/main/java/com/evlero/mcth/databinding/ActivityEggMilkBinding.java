/*
 * Binds the view tree inflated from R.layout.g, whose root must be a ConstraintLayout, to three
 * children looked up by the ids h, c1 and M2, along with the root. bind throws on the first
 * missing id; when all are present, the root is given twice, so rootLayout and mainLayout name the
 * same view.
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

public final class ActivityEggMilkBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;

    public final ImageView imageView;

    public final AppCompatTextView textView;

    // The root view, held a second time as a child binding
    public final ConstraintLayout mainLayout;

    public final ConstraintLayout rootLayout;

    public static ActivityEggMilkBinding bind(View view) {
        int viewId;
        // Each search writes its id to viewId first, so a break delivers the id that failed to the
        // throw without trying the ones after it.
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

            // The cast happens after h and c1 succeed; a root of another type raises
            // ClassCastException before M2 is tried.
            ConstraintLayout rootLayout = (ConstraintLayout) view;

            viewId = R.id.M2;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, viewId);
            if (textView == null) {
                break missingId;
            }

            // The root is both the first argument and the fourth, the latter kept as mainLayout.
            return new ActivityEggMilkBinding(rootLayout, constraintLayout, imageView, rootLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ActivityEggMilkBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActivityEggMilkBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup here only yields layout params; the view is attached separately below,
        // so bind always works on the inflated root.
        View view = layoutInflater.inflate(R.layout.g, viewGroup, false);
        if (attachToParent) {
            // Requires viewGroup to be non-null when attachToParent is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public ActivityEggMilkBinding(ConstraintLayout rootLayout, ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout mainLayout, AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.mainLayout = mainLayout;
        this.textView = textView;
    }
}
