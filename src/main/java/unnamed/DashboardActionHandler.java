package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.Pair;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.FragmentDashboard;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;

public final class DashboardActionHandler implements ValueTransformer {
    public final int mode;
    public final FragmentDashboard dashboard;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                AdView adView = (AdView) obj;
                UnitValue unit = UnitValue.instance;
                DashboardBinding binding = (DashboardBinding) this.dashboard.binding;
                binding.getClass();
                binding.adContainer.setPadding(0, (int) TypedValue.applyDimension(1, 8, Resources.getSystem().getDisplayMetrics()), 0, 0);
                this.dashboard.binding.getClass();
                CollectionPrinter.attach(adView, ((DashboardBinding) this.dashboard.binding).adContainer);
                return unit;
            }
            case 1: {
                UnitValue signal = (UnitValue) obj;
                UnitValue unit = UnitValue.instance;
                ((DashboardBinding) this.dashboard.binding).adContainer.setPadding(0, 0, 0, 0);
                ((DashboardBinding) this.dashboard.binding).adContainer.setVisibility(8);
                return unit;
            }
            case 2: {
                UnitValue signal = (UnitValue) obj;
                UnitValue unit = UnitValue.instance;
                ((DashboardBinding) this.dashboard.binding).adContainer.setPadding(0, 0, 0, 0);
                ((DashboardBinding) this.dashboard.binding).adContainer.removeAllViews();
                return unit;
            }
            case 3: {
                Integer num = (Integer) obj;
                int intValue = num.intValue();
                UnitValue unit = UnitValue.instance;
                ViewUtils.navigateTo(R.id.fragmentDashboard, intValue, this.dashboard);
                return unit;
            }
            case 4: {
                NavAction navAction = (NavAction) obj;
                UnitValue unit = UnitValue.instance;
                ViewUtils.navigateWithAction(this.dashboard, R.id.fragmentDashboard, navAction);
                return unit;
            }
            case 5: {
                Pair pair = (Pair) obj;
                UnitValue unit = UnitValue.instance;
                ViewUtils.navigateWithArgs(this.dashboard, R.id.fragmentDashboard, ((Number) pair.a).intValue(), (Bundle) pair.b);
                return unit;
            }
            default: {
                Boolean bool = (Boolean) obj;
                UnitValue unit = UnitValue.instance;
                Closeable2 closeable2 = this.dashboard.bottomNav;
                if (closeable2 != null) {
                    bool.getClass();
                    closeable2.hidden = bool.booleanValue();
                    ((BottomNavigationView) closeable2.navigationView).setVisibility(!bool.booleanValue() ? 0 : 8);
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
