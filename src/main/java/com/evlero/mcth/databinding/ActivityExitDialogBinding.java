/*
 * Exposes a LinearLayout root through getRoot, which returns the public rootLayout field as is,
 * null until assigned.
 */
package com.evlero.mcth.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityExitDialogBinding implements ViewBinding {
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public LinearLayout rootLayout;
}
