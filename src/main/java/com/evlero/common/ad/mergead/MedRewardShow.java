/*
 * Declares an empty lifecycle observer with no callbacks, so it reacts to no lifecycle event.
 */
package com.evlero.common.ad.mergead;

import androidx.lifecycle.LifecycleObserver;

public final class MedRewardShow implements LifecycleObserver {
}
