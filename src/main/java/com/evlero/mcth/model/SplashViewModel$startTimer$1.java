package com.evlero.mcth.model;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.core.math.MathUtils;

public final class SplashViewModel$startTimer$1 extends CountDownTimer {
    final SplashViewModel viewModel;

    public SplashViewModel$startTimer$1(long millisInFuture, SplashViewModel viewModel) {
        super(millisInFuture, 100L);
        this.viewModel = viewModel;
    }

    @Override
    public void onFinish() {
        Log.d("Splash", "time_finish");
        // The last onTick may fire above zero, so finishing forces the count to 0.
        viewModel.countTime.postValue(0);
        viewModel._isCountdownFinished.postValue(Boolean.TRUE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining time in 100 ms steps, kept within 0..100.
        long ticks = MathUtils.clamp(millisUntilFinished / 100, 0L, 100L);
        viewModel.countTime.postValue((int) ticks);
    }
}
