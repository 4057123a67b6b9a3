/*
 * Exposes a constraint layout as a view binding; getRoot returns whatever root holds, null until
 * assigned.
 */
package com.evlero.mcth.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UiUnlockDialogUnlockBinding implements ViewBinding {
    public ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
