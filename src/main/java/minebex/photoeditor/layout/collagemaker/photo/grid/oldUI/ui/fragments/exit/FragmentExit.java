/*
 * Exit screen that logs an EXIT_SCREEN event and asks the native-ad view model to load the EXIT
 * ad. It observes both the ad-view and load-failed streams, handled by ExitFragmentAction tags 0 and
 * 1, for as long as the view lives. It then wires the exit, cancel and toolbar back buttons, with
 * the cancel button debounced.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.exit;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;

import unnamed.Analytics;
import unnamed.ClickUtils;
import unnamed.ExitDialogClickListener;
import unnamed.ExitFragmentAction;
import unnamed.FragmentExitBinding;

public final class FragmentExit extends BaseFragmentStable<FragmentExitBinding> {

    /**
     * LazyThreadSafetyMode.NONE creates the view model without locking, which holds only while it
     * is read from the main thread, as setupViews does. Held by this fragment (ViewModelFactory 28).
     */
    public final Lazy<ViewModelNative> viewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(ViewModelNative.class), null, () -> this, null, null, null);

    public FragmentExit() {
        super(R.layout.fragment_exit);
    }

    @Override
    public final void setupViews() {
        Analytics.logEvent("EXIT_SCREEN");
        ((ViewModelNative)viewModel.getValue()).loadNativeAd(NativeAdKey.EXIT);

        LiveData<?> adViewLiveData = ((ViewModelNative) viewModel.getValue()).getAdViewLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Both observers are bound to the view lifecycle owner rather than the fragment, so
        // delivery stops when the fragment's view is destroyed.
        adViewLiveData.observe(viewLifecycleOwner, new ExitFragmentAction(this, 0)::invoke);

        LiveData<?> adViewLiveDataFail = ((ViewModelNative) viewModel.getValue()).getLoadFailedLiveData();
        LifecycleOwner viewLifecycleOwnerfail = getViewLifecycleOwner();
        adViewLiveDataFail.observe(viewLifecycleOwnerfail, new ExitFragmentAction(this, 1)::invoke);

        // getClass() acts only as a null check on binding: it throws NullPointerException before
        // any view is touched if binding is null.
        this.binding.getClass();
        ((FragmentExitBinding)this.binding).btnExit.setOnClickListener(new ExitDialogClickListener(this,0));

        ViewDataBinding viewBinding2 = this.binding;
        viewBinding2.getClass();
         View view2 = ((FragmentExitBinding)viewBinding2).btnCancel;
         view2.getClass();
         // Leaves the app: MainActivity clears its state and ends the process.
         Function0<Unit> action = () -> { ((MainActivity) requireActivity()).resetAndExit(); return Unit.INSTANCE; };
         // Ignores repeated taps within 500 ms
         ClickUtils.setOnSafeClickListener(view2, 500L, action);

        this.binding.getClass();
        ((FragmentExitBinding)this.binding).toolbar.btnBack.setOnClickListener(new ExitDialogClickListener(this,1));
    }

}
