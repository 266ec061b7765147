/*
 * Counts down two minutes in one-second ticks and posts the remaining time as mm:ss to the view
 * model's LiveData.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.Arrays;
import java.util.Locale;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.ViewModelHome;

public final class OfferCountdownTimer extends CountDownTimer {
    public final ViewModelHome viewModel;

    public OfferCountdownTimer(ViewModelHome homeViewModel) {
        super(120000, 1000);
        this.viewModel = homeViewModel;
    }

    /**
     * Posts the final 00:00, then cancels and clears the view model's timer reference so that a
     * new timer can be started.
     */
    public final void onFinish() {
        ViewModelHome viewModel = this.viewModel;
        viewModel._offerTimeLiveData.postValue("00:00");
        CountDownTimer timer = viewModel.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        viewModel.countDownTimer = null;
    }

    public final void onTick(long millisUntilFinished) {
        // Seconds are truncated: 65400 ms gives 65 seconds, which formats as "01:05".
        long seconds = millisUntilFinished / 1000L;
        String text = String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{seconds / 60L, seconds % 60L}, 2));
        ViewModelHome viewModel = this.viewModel;
        viewModel._offerTimeLiveData.postValue(text);
    }
}
