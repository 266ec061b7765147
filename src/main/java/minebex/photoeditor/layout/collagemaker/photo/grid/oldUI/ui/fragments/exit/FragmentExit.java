/*
 * Exit screen that logs an EXIT_SCREEN event and asks the native-ad view model to load the EXIT
 * ad. It observes both the ad-view and load-failed streams, handled by AdObserverLambda tags 0 and
 * 1, for as long as the view lives. It then wires the exit, cancel and toolbar back buttons, with
 * the cancel button debounced.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.exit;

import android.view.View;

import kotlin.LazyThreadSafetyMode;
import kotlin.a;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;

import unnamed.ActionLambda;
import unnamed.Analytics;
import unnamed.AdObserverLambda;
import unnamed.BindingHolder;
import unnamed.ClickListener;
import unnamed.DebouncedClickListener;
import unnamed.FragmentExitBinding;
import unnamed.FragmentRefProducer;
import unnamed.LazyFactory2;
import unnamed.LazyValue;
import unnamed.LifecycleProvider;
import unnamed.LiveDataObserver;
import unnamed.ObservableData;

public final class FragmentExit extends BaseFragmentStable<FragmentExitBinding> {

    /**
     * LazyThreadSafetyMode.NONE creates the view model without locking, which holds only while it
     * is read from the main thread, as setupViews does.
     */
    public final LazyValue viewModel = a.b(LazyThreadSafetyMode.NONE, new LazyFactory2(28,this,new FragmentRefProducer(17,this)));

    public FragmentExit() {
        super(R.layout.fragment_exit);
    }

    @Override
    public final void setupViews() {
        Analytics.logEvent("EXIT_SCREEN");
        ((ViewModelNative)viewModel.getValue()).loadNativeAd(NativeAdKey.EXIT);

        ObservableData adViewLiveData = ((ViewModelNative) viewModel.getValue()).getAdViewLiveData();
        LifecycleProvider viewLifecycleOwner = getViewLifecycleOwner();
        // Both observers are bound to the view lifecycle owner rather than the fragment, so
        // delivery stops when the fragment's view is destroyed.
        adViewLiveData.observe(viewLifecycleOwner, new LiveDataObserver(12, new AdObserverLambda(this,0)));

        ObservableData adViewLiveDataFail = ((ViewModelNative) viewModel.getValue()).getLoadFailedLiveData();
        LifecycleProvider viewLifecycleOwnerfail = getViewLifecycleOwner();
        adViewLiveDataFail.observe(viewLifecycleOwnerfail,  new LiveDataObserver(12,new AdObserverLambda(this,1)));

        // getClass() acts only as a null check on binding: it throws NullPointerException before
        // any view is touched if binding is null.
        this.binding.getClass();
        ((FragmentExitBinding)this.binding).btnExit.setOnClickListener(new ClickListener(this,0));

        BindingHolder viewBinding2 = this.binding;
        viewBinding2.getClass();
         View view2 = ((FragmentExitBinding)viewBinding2).btnCancel;
         view2.getClass();
         ActionLambda action = new ActionLambda(2, this);
         // Ignores repeated taps within 500 ms
         view2.setOnClickListener(new DebouncedClickListener(500L, action,0));

        this.binding.getClass();
        ((FragmentExitBinding)this.binding).toolbar.btnBack.setOnClickListener(new ClickListener(this,1));
    }

}
