/*
 * Runs a ten-second splash countdown and publishes its progress through LiveData. startCountdown
 * clears the finished flag and starts a timer whose ticks post the remaining time, and the timer
 * posts zero and true when it ends. Each start cancels the previous timer, and clearing the model
 * cancels it too, so at most one timer posts values.
 */
package com.evlero.mcth.model;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.core.math.MathUtils;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {
    /**
     * Package-visible so the nested timer can post to it; observers receive it only as read-only
     * LiveData.
     */
    final MutableLiveData<Integer> countTime = new MutableLiveData<>();
    final MutableLiveData<Boolean> countdownFinished = new MutableLiveData<>();
    private CountDownTimer countDownTimer;

    private final void startTimer(long millisInFuture) {
        this.countDownTimer = new SplashCountdown(millisInFuture, this).start();
    }

    public final void cancelCountdown() {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.countDownTimer = null;
    }

    public final LiveData<Integer> getCountdownTime() {
        return this.countTime;
    }

    public final LiveData<Boolean> isCountdownFinished() {
        return this.countdownFinished;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancelCountdown();
    }

    public final void restartCountdown() {
        cancelCountdown();
        // Resets observers to zero before the new timer's first tick arrives.
        this.countTime.postValue(0);
        startCountdown();
    }

    public final void startCountdown() {
        cancelCountdown();
        this.countdownFinished.postValue(false);
        // 10000 ms with 100 ms ticks makes tick values fall from about 100 to 0.
        startTimer(10000);
    }

    private static final class SplashCountdown extends CountDownTimer {
        final SplashViewModel viewModel;

        SplashCountdown(long millisInFuture, SplashViewModel viewModel) {
            super(millisInFuture, 100L);
            this.viewModel = viewModel;
        }

        @Override
        public void onFinish() {
            Log.d("Splash", "time_finish");
            viewModel.countTime.postValue(0);
            viewModel.countdownFinished.postValue(Boolean.TRUE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining time in 100 ms steps, kept within 0..100.
            long ticks = MathUtils.clamp(millisUntilFinished / 100, 0L, 100L);
            viewModel.countTime.postValue((int) ticks);
        }
    }
}
