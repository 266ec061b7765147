/*
 * Runs the home screen's offer countdown: constructing the view model starts one
 * OfferCountDownTimer, which is given this view model. Observers get the countdown value through
 * getOfferTimeLiveData, which returns it as the read-only LiveData type.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.OfferCountdownTimer;

public final class ViewModelHome extends ViewModel {
    /**
     * Guard for startTimer; once it is true, later calls return without creating a second timer.
     */
    private boolean isCountDownTimerCalled;
    public final MutableLiveData<String> _offerTimeLiveData = new MutableLiveData<>();
    public CountDownTimer countDownTimer;

    public ViewModelHome() {
        startTimer();
    }

    // The offer countdown is started only once per view model.
    private final void startTimer() {
        if (this.isCountDownTimerCalled) {
            return;
        }
        this.isCountDownTimerCalled = true;
        CountDownTimer timer = new OfferCountdownTimer(this);
        this.countDownTimer = timer;
        timer.start();
    }

    public final LiveData<String> getOfferTimeLiveData() {
        return this._offerTimeLiveData;
    }

    @Override
    protected void onCleared() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onCleared();
    }
}
