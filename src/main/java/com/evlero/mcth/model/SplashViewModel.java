package com.evlero.mcth.model;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {
    final MutableLiveData<Integer> countTime = new MutableLiveData<>();
    final MutableLiveData<Boolean> _isCountdownFinished = new MutableLiveData<>();
    private CountDownTimer countDownTimer;

    private final void startTimer(long j) {
        this.countDownTimer = new SplashViewModel$startTimer$1(j, this).start();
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
        return this._isCountdownFinished;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the timer so it cannot post after the ViewModel is cleared.
        cancelCountdown();
    }

    public final void restartCountdown() {
        cancelCountdown();
        // postValue allows calls from any thread. Observers may see only the latest of quick
        // successive values.
        this.countTime.postValue(0);
        startCountdown();
    }

    public final void startCountdown() {
        // Cancels first so only one timer ever posts values.
        cancelCountdown();
        this._isCountdownFinished.postValue(false);
        // 10000 ms, ticking every 100 ms, gives a count starting near 100.
        startTimer(10000);
    }
}
