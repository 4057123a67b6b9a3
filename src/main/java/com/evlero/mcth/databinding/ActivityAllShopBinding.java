/*
 * Binds the view tree inflated from R.layout.c, whose root must be a ConstraintLayout, to nine
 * children found by id. bind tries the ids in a fixed order and throws on the first absent one;
 * otherwise it creates the binding with the root in two slots. As a result, in bindings built by
 * bind the constraintLayout field is the root itself, identical to rootLayout, and not a looked-up
 * child.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

public final class ActivityAllShopBinding implements ViewBinding {
    public final Button button;

    public final ConstraintLayout constraintLayout;

    public final ImageView imageView;

    public final LinearLayout firstLinearLayout;

    public final LinearLayout secondLinearLayout;

    public final RelativeLayout relativeLayout;

    public final LinearLayout thirdLinearLayout;

    public final ImageView secondImageView;

    public final TextView secondTextView;

    public final TextView firstTextView;

    public final ConstraintLayout rootLayout;

    public static ActivityAllShopBinding bind(View view) {
        int viewId;
        // Each lookup first records its id in viewId. A break jumps past the return to the throw,
        // reporting that id, and leaves the remaining ids unchecked.
        missingId:
        {
            viewId = R.id.g;
            ImageView imageView = ViewBindings.findChildViewById(view, viewId);
            if (imageView == null) {
                break missingId;
            }

            viewId = R.id.p;
            Button button = ViewBindings.findChildViewById(view, viewId);
            if (button == null) {
                break missingId;
            }

            viewId = R.id.q0;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, viewId);
            if (relativeLayout == null) {
                break missingId;
            }

            viewId = R.id.c1;
            ImageView secondImageView = ViewBindings.findChildViewById(view, viewId);
            if (secondImageView == null) {
                break missingId;
            }

            viewId = R.id.m1;
            LinearLayout firstLinearLayout = ViewBindings.findChildViewById(view, viewId);
            if (firstLinearLayout == null) {
                break missingId;
            }

            viewId = R.id.s1;
            LinearLayout secondLinearLayout = ViewBindings.findChildViewById(view, viewId);
            if (secondLinearLayout == null) {
                break missingId;
            }

            viewId = R.id.y1;
            LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(view, viewId);
            if (thirdLinearLayout == null) {
                break missingId;
            }

            // This local is the root, not a child. The cast follows seven successful lookups and
            // throws ClassCastException if the root is another type. It is passed below as both
            // rootLayout and constraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;

            viewId = R.id.u3;
            TextView firstTextView = ViewBindings.findChildViewById(view, viewId);
            if (firstTextView == null) {
                break missingId;
            }

            viewId = R.id.S3;
            TextView secondTextView = ViewBindings.findChildViewById(view, viewId);
            if (secondTextView == null) {
                break missingId;
            }

            // Argument order matches the constructor parameters, not the field declarations.
            // imageView (id g) precedes button (id p), and the root fills the first and ninth
            // slots.
            return new ActivityAllShopBinding(constraintLayout, imageView, button, relativeLayout, secondImageView, firstLinearLayout, secondLinearLayout, thirdLinearLayout, constraintLayout, firstTextView, secondTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ActivityAllShopBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActivityAllShopBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params here; attaching happens separately below, so bind
        // always receives the inflated root.
        View view = layoutInflater.inflate(R.layout.c, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Fields are assigned straight from the arguments. Nothing here enforces non-null values or
     * that constraintLayout equals rootLayout; only bind guarantees those.
     */
    public ActivityAllShopBinding(ConstraintLayout rootLayout, ImageView imageView, Button button, RelativeLayout relativeLayout, ImageView secondImageView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, ConstraintLayout constraintLayout, TextView firstTextView, TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.button = button;
        this.relativeLayout = relativeLayout;
        this.secondImageView = secondImageView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.constraintLayout = constraintLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
