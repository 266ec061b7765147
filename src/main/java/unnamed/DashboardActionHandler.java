/*
 * Handles dashboard callbacks as one Kotlin function object whose mode, fixed at construction,
 * picks how the argument is cast and what is done with it. Modes 0 to 2 show, hide or empty the ad
 * container, and modes 3 to 5 navigate from the dashboard destination. Any other mode shows or
 * hides the navigation view held by the fragment's NavigationHelper. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.navigation.NavDirections;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentDashboardBinding;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.FragmentDashboard;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;

public final class DashboardActionHandler implements Function1<Object, Object> {
    /**
     * The argument passed to invoke must match this mode, since each branch casts without checking
     * and a mismatch throws ClassCastException.
     */
    public final int mode;
    public final FragmentDashboard dashboard;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                AdView adView = (AdView) obj;
                Unit unit = Unit.INSTANCE;
                FragmentDashboardBinding binding = (FragmentDashboardBinding) this.dashboard.binding;
                // Adds an 8 dp top gap converted to pixels with the system display metrics (16 px
                // at density 2.0, for example) before the ad view is attached.
                binding.adContainer.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, Resources.getSystem().getDisplayMetrics()), 0, 0);
                this.dashboard.binding.getClass();
                ((FragmentDashboardBinding) this.dashboard.binding).adContainer.addView(adView);
                return unit;
            }
            case 1: {
                Unit signal = (Unit) obj;
                Unit unit = Unit.INSTANCE;
                ((FragmentDashboardBinding) this.dashboard.binding).adContainer.setPadding(0, 0, 0, 0);
                ((FragmentDashboardBinding) this.dashboard.binding).adContainer.setVisibility(View.GONE);
                return unit;
            }
            case 2: {
                Unit signal = (Unit) obj;
                Unit unit = Unit.INSTANCE;
                ((FragmentDashboardBinding) this.dashboard.binding).adContainer.setPadding(0, 0, 0, 0);
                ((FragmentDashboardBinding) this.dashboard.binding).adContainer.removeAllViews();
                return unit;
            }
            case 3: {
                Integer num = (Integer) obj;
                int intValue = num.intValue();
                Unit unit = Unit.INSTANCE;
                ViewUtils.navigateTo(R.id.fragmentDashboard, intValue, this.dashboard);
                return unit;
            }
            case 4: {
                NavDirections navAction = (NavDirections) obj;
                Unit unit = Unit.INSTANCE;
                ViewUtils.navigateWithAction(this.dashboard, R.id.fragmentDashboard, navAction);
                return unit;
            }
            case 5: {
                Pair pair = (Pair) obj;
                Unit unit = Unit.INSTANCE;
                // The pair's first value is the destination id as a Number, and its second is the
                // Bundle of arguments.
                ViewUtils.navigateWithArgs(this.dashboard, R.id.fragmentDashboard, ((Number) pair.getFirst()).intValue(), (Bundle) pair.getSecond());
                return unit;
            }
            default: {
                Boolean bool = (Boolean) obj;
                Unit unit = Unit.INSTANCE;
                NavigationHelper closeable2 = this.dashboard.getNavigationHelper();
                // Without a helper there is nothing to toggle, so the Boolean is ignored.
                if (closeable2 != null) {
                    bool.getClass();
                    closeable2.hidden = bool.booleanValue();
                    // True hides the view with GONE (8) and false shows it with VISIBLE (0); the
                    // helper's hidden flag is set to the same value.
                    closeable2.navigationView.setVisibility(!bool.booleanValue() ? 0 : 8);
                }
                return unit;
            }
        }
    }

    public DashboardActionHandler(FragmentDashboard fragmentDashboard, int i) {
        this.mode = i;
        this.dashboard = fragmentDashboard;
    }
}
