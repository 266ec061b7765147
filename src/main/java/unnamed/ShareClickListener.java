package unnamed;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.share.FragmentShare;

/**
 * The share screen's actions by index: 0 back, 3 the picture full screen, 4 make another (back),
 * 5 home, 6 Instagram, 7 WhatsApp, 8 Facebook, 9 Gmail, 10 any app, 11 system back. Indexes 1 and 2
 * (a lazy value nobody reads and a step run while the screen is added) have no body in the tree
 * and do nothing.
 */
public final class ShareClickListener implements Function0<Unit> {
    public final FragmentShare fragment;
    public final int index;

    public ShareClickListener(FragmentShare fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        switch (index) {
            case 0:
            case 4:
            case 11:
                fragment.navigateBack();
                break;
            case 3:
                FragmentUtils.navigateTo(fragment, R.id.fragmentShare, new ExploreImageAction(fragment.getArgs().imagePath));
                break;
            case 5:
                FragmentUtils.runAction(fragment, () -> {
                    NavHostFragment.findNavController(fragment).navigate(R.id.fragmentDashboard, null,
                            new NavOptions.Builder().setPopUpTo(R.id.fragmentDashboard, true).build());
                    return Unit.INSTANCE;
                });
                break;
            case 6:
                fragment.shareImage(2);
                break;
            case 7:
                fragment.shareImage(1);
                break;
            case 8:
                fragment.shareImage(0);
                break;
            case 9:
                fragment.shareImage(3);
                break;
            case 10:
                fragment.shareImage(4);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
