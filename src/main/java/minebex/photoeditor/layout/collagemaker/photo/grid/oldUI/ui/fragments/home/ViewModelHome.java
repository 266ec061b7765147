/*
 * Runs the home screen's offer countdown: constructing the view model starts one
 * OfferCountDownTimer, which is given this view model. Observers get the countdown value through
 * getOfferTimeLiveData, which returns it as the read-only ObservableValue type.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home;

import android.os.CountDownTimer;

import unnamed.BaseViewModel;
import unnamed.MutableObservableValue;
import unnamed.ObservableValue;
import unnamed.OfferCountDownTimer;

public final class ViewModelHome extends BaseViewModel {
    /**
     * Guard for startTimer; once it is true, later calls return without creating a second timer.
     */
    private boolean isCountDownTimerCalled;
    public final MutableObservableValue _offerTimeLiveData = new MutableObservableValue();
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
        CountDownTimer timer = new OfferCountDownTimer(this);
        this.countDownTimer = timer;
        timer.start();
    }

    public final ObservableValue getOfferTimeLiveData() {
        return this._offerTimeLiveData;
    }
}
