/*
 * Binds the view tree inflated from R.layout.b, whose root must be a ConstraintLayout, to thirteen
 * children found by id and to the root itself. bind checks the ids in a fixed order and stops at
 * the first one absent with an exception naming it; otherwise it builds the binding. The root is
 * handed to the constructor twice, so bindings built by bind keep rootLayout and mainLayout on the
 * same object, which getRoot returns.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

public final class ActivityAllProductsBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;

    public final AppCompatImageView firstImageView;

    public final AppCompatImageView fourthImageView;

    public final ImageView imageView;

    public final LinearLayout linearLayout;

    public final RecyclerView recyclerView;

    public final AppCompatImageView secondImageView;

    public final AppCompatTextView secondTextView;

    public final AppCompatTextView firstTextView;

    public final AppCompatTextView thirdTextView;

    public final AppCompatTextView fourthTextView;

    public final AppCompatTextView fifthTextView;

    public final AppCompatImageView thirdImageView;

    // The root view, held a second time as a child binding
    public final ConstraintLayout mainLayout;

    public final ConstraintLayout rootLayout;

    public static ActivityAllProductsBinding bind(View view) {
        int viewId;
        // viewId is overwritten before every lookup. A break out of this block therefore carries
        // the id that just failed down to the throw, and ids further down the list are never
        // tried.
        missingId:
        {
            viewId = R.id.i;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, viewId);
            if (constraintLayout == null) {
                break missingId;
            }

            viewId = R.id.F0;
            AppCompatImageView firstImageView = ViewBindings.findChildViewById(view, viewId);
            if (firstImageView == null) {
                break missingId;
            }

            viewId = R.id.N0;
            AppCompatImageView secondImageView = ViewBindings.findChildViewById(view, viewId);
            if (secondImageView == null) {
                break missingId;
            }

            viewId = R.id.U0;
            AppCompatImageView thirdImageView = ViewBindings.findChildViewById(view, viewId);
            if (thirdImageView == null) {
                break missingId;
            }

            viewId = R.id.Y0;
            AppCompatImageView fourthImageView = ViewBindings.findChildViewById(view, viewId);
            if (fourthImageView == null) {
                break missingId;
            }

            viewId = R.id.c1;
            ImageView imageView = ViewBindings.findChildViewById(view, viewId);
            if (imageView == null) {
                break missingId;
            }

            viewId = R.id.g1;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, viewId);
            if (linearLayout == null) {
                break missingId;
            }

            // The cast sits between lookups. A root of another type fails with ClassCastException
            // only after the first seven ids were found, and before R1 and the ids after it are
            // tried.
            ConstraintLayout rootLayout = (ConstraintLayout) view;

            viewId = R.id.R1;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
            if (recyclerView == null) {
                break missingId;
            }

            viewId = R.id.y2;
            AppCompatTextView firstTextView = ViewBindings.findChildViewById(view, viewId);
            if (firstTextView == null) {
                break missingId;
            }

            viewId = R.id.E2;
            AppCompatTextView secondTextView = ViewBindings.findChildViewById(view, viewId);
            if (secondTextView == null) {
                break missingId;
            }

            viewId = R.id.K2;
            AppCompatTextView thirdTextView = ViewBindings.findChildViewById(view, viewId);
            if (thirdTextView == null) {
                break missingId;
            }

            viewId = R.id.M2;
            AppCompatTextView fourthTextView = ViewBindings.findChildViewById(view, viewId);
            if (fourthTextView == null) {
                break missingId;
            }

            viewId = R.id.A3;
            AppCompatTextView fifthTextView = ViewBindings.findChildViewById(view, viewId);
            if (fifthTextView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which differs from the field
            // order. The root goes first and again ninth, where it becomes mainLayout, and the
            // four numbered image views come before the plain imageView.
            return new ActivityAllProductsBinding(rootLayout, constraintLayout, firstImageView, secondImageView, thirdImageView, fourthImageView, imageView, linearLayout, rootLayout, recyclerView, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView);
        }
        // getResourceName turns the failing numeric id into its package:type/entry name, so the
        // message names the missing view instead of showing a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ActivityAllProductsBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActivityAllProductsBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only the layout params come from viewGroup; attachment is done by hand below, so bind
        // works on the inflated root whether or not it was attached.
        View view = layoutInflater.inflate(R.layout.b, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true; inflate meets this by
            // passing null with false.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Each argument is stored as given, with no null or identity check. The non-null rule and the
     * rule that the root equals mainLayout hold only for bindings built through bind.
     */
    public ActivityAllProductsBinding(ConstraintLayout rootLayout, ConstraintLayout constraintLayout, AppCompatImageView firstImageView, AppCompatImageView secondImageView, AppCompatImageView thirdImageView, AppCompatImageView fourthImageView, ImageView imageView, LinearLayout linearLayout, ConstraintLayout mainLayout, RecyclerView recyclerView, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }
}
