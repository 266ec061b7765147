/*
 * Handles several FragmentFilters events in one ValueTransformer, chosen by the type given at
 * construction. Type 0 handles a permission result, 1 a finished bitmap, 2 stores hasResult, 3
 * handles a toolbar menu click, and any other type stores isReady. Each branch casts its argument
 * to the type it expects and returns Unit. Type 3 can create a type 0 instance, so a Done click
 * that needs permission continues through the permission branch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemFilter;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters;

public final class FilterActionCallback implements ValueTransformer {
    public final int type;
    public final FragmentFilters fragment;

    public FilterActionCallback(FragmentFilters fragmentFilters, int i) {
        this.type = i;
        this.fragment = fragmentFilters;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        FragmentFilters fragmentFilters = this.fragment;
        switch (i) {
            case 0:
                // If granted and settings are enabled, navigate from the filters screen with
                // PermissionRequestArgs(true); if granted but disabled, retry through
                // PermissionRetryAction; if denied, show a permission-denied snackbar when a view
                // exists.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FragmentFilters fragmentFilters2 = this.fragment;
                if (booleanValue) {
                    boolean enabled = fragmentFilters2.getViewModel().getSettings().isEnabled();
                    if (enabled) {
                        ViewUtils.navigate(fragmentFilters2, R.id.fragmentFilters, new PermissionRequestArgs(true));
                    } else if (!enabled) {
                        ViewUtils.runSafely(fragmentFilters2, new PermissionRetryAction(fragmentFilters2, 1));
                    } else {
                        CoroutineIntrinsics.unreachable();
                        return null;
                    }
                } else if (!booleanValue) {
                    View view = fragmentFilters2.getView();
                    if (view != null) {
                        HashUtils.showSnackbar(view, HashUtils.getString(R.string.permission_denied, view), 0);
                    }
                } else {
                    CoroutineIntrinsics.unreachable();
                    return null;
                }
                return unit;
            case 1:
                // Hides the progress view (8 is View.GONE), renames the Done menu item to the save
                // text, then passes the bitmap to applyBitmap.
                Bitmap bitmap = (Bitmap) obj;
                BindingHolder binding = fragmentFilters.binding;
                // getClass() throws NullPointerException when the binding is null, before the cast
                // is reached.
                binding.getClass();
                ((FiltersBinding) binding).progress.setVisibility(8);
                BindingHolder binding2 = fragmentFilters.binding;
                binding2.getClass();
                ((FiltersBinding) binding2).toolbar.getMenu().findItem(R.id.menu_item_done).setTitle(fragmentFilters.getAppContext().getResources().getText(R.string.save));
                fragmentFilters.applyBitmap(bitmap);
                return unit;
            case 2:
                // The Boolean is stored as given, so a null argument leaves hasResult null.
                fragmentFilters.hasResult = (Boolean) obj;
                return unit;
            case 3:
                MenuItem menuItem = (MenuItem) obj;
                FragmentFilters fragmentFilters3 = this.fragment;
                // A null item, or any item other than Done, is ignored.
                if (menuItem != null) {
                    if (menuItem.getItemId() == R.id.menu_item_done) {
                        // With no result in the view state yet, store the session's selected
                        // filter, end editing and post SwitchRunnable(28) on the content view;
                        // with a result, request permission first and let the type 0 branch
                        // continue.
                        if (((FilterViewState) fragmentFilters3.state.getValue()).result == null) {
                            SessionUseCase session = fragmentFilters3.getViewModel().getFilterSession();
                            RecyclerViewItemFilter filter = fragmentFilters3.getViewModel().getFilterSession().selectedFilter;
                            session.getClass();
                            filter.getClass();
                            session.selectedFilter = filter;
                            fragmentFilters3.getViewModel().getEditorState().editing = false;
                            // An IllegalArgumentException thrown in this block is logged to
                            // Analytics and not rethrown, so the click still returns Unit.
                            try {
                                BindingHolder binding3 = fragmentFilters3.binding;
                                binding3.getClass();
                                ((FiltersBinding) binding3).content.post(new SwitchRunnable(28, fragmentFilters3));
                            } catch (IllegalArgumentException e) {
                                Analytics.logError("FragmentFilters: onDoneClick", e);
                            }
                        } else {
                            fragmentFilters3.requestPermission(new FilterActionCallback(fragmentFilters3, 0));
                        }
                    }
                }
                return unit;
            default:
                // Any type outside 0 to 3 stores the argument as isReady.
                fragmentFilters.isReady = (Boolean) obj;
                return unit;
        }
    }
}
