/*
 * Binds the view tree inflated from R.layout.d, whose root must be a ConstraintLayout, to seven
 * children found by id and to the root. bind checks the ids in order and throws on the first one
 * absent. Otherwise it builds the binding with the root given twice, so in bindings built by bind
 * rootLayout and mainLayout refer to the same view.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

public final class ActivityBookKeepingBinding implements ViewBinding {
    public final Button addButton;

    public final ConstraintLayout constraintLayout;

    public final ImageView firstImageView;

    public final RecyclerView recyclerView;

    public final RelativeLayout emptyLayout;

    public final ImageView backIcon;

    public final AppCompatTextView textView;

    // The root view, held a second time as a child binding
    public final ConstraintLayout mainLayout;

    public final ConstraintLayout rootLayout;

    public static ActivityBookKeepingBinding bind(View view) {
        int viewId;
        // Every lookup sets viewId first, so a break out of this block brings the id that just
        // failed to the throw and skips the later ids.
        missingId:
        {
            viewId = R.id.h;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, viewId);
            if (constraintLayout == null) {
                break missingId;
            }

            viewId = R.id.u;
            Button addButton = ViewBindings.findChildViewById(view, viewId);
            if (addButton == null) {
                break missingId;
            }

            viewId = R.id.C0;
            ImageView firstImageView = ViewBindings.findChildViewById(view, viewId);
            if (firstImageView == null) {
                break missingId;
            }

            viewId = R.id.c1;
            ImageView backIcon = ViewBindings.findChildViewById(view, viewId);
            if (backIcon == null) {
                break missingId;
            }

            // This is an unchecked cast made after four lookups have passed; a root of another
            // type throws ClassCastException before T1, f2 and M2 are searched.
            ConstraintLayout rootLayout = (ConstraintLayout) view;

            viewId = R.id.T1;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
            if (recyclerView == null) {
                break missingId;
            }

            viewId = R.id.f2;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(view, viewId);
            if (emptyLayout == null) {
                break missingId;
            }

            viewId = R.id.M2;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, viewId);
            if (textView == null) {
                break missingId;
            }

            // The root fills the first and sixth constructor slots, and the sixth is stored as
            // mainLayout. addButton comes before firstImageView and backIcon here, matching the
            // parameter list rather than the field list.
            return new ActivityBookKeepingBinding(rootLayout, constraintLayout, addButton, firstImageView, backIcon, rootLayout, recyclerView, emptyLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ActivityBookKeepingBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static ActivityBookKeepingBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup lends its layout params only; attaching is handled below, so bind sees the
        // inflated root either way.
        View view = layoutInflater.inflate(R.layout.d, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent set to true throws here.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Stores the arguments as given. The non-null and shared-root rules come from bind, not from
     * this constructor.
     */
    public ActivityBookKeepingBinding(ConstraintLayout rootLayout, ConstraintLayout constraintLayout, Button addButton, ImageView firstImageView, ImageView backIcon, ConstraintLayout mainLayout, RecyclerView recyclerView, RelativeLayout emptyLayout, AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.addButton = addButton;
        this.firstImageView = firstImageView;
        this.backIcon = backIcon;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.textView = textView;
    }
}
