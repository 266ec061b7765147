/*
 * Applies values handed to a() to the templates screen, with kind choosing the path: kind 0
 * renders a TemplatesState, and any other kind handles a one-off TemplatesEvent. Both paths read
 * the fragment's binding, and the state path also sets its adapter, so a() must only run while
 * that binding is set. Each handled value returns w24.a.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.TemplatesFragment;

public final class TemplatesCollector implements ua1 {

    /**
     * Only 0 selects state rendering; every other value routes objects to the event branch.
     */
    public final int kind;
    public final TemplatesFragment fragment;

    public TemplatesCollector(TemplatesFragment templatesFragment, int i) {
        this.kind = i;
        this.fragment = templatesFragment;
    }

    @Override
    public final Object a(Object obj, uj0 continuation) {
        int i = this.kind;
        w24 unit = w24.a;
        TemplatesFragment templatesFragment = this.fragment;
        // Starts as 0 (View.VISIBLE) and becomes 8 (View.GONE) when the state has no content.
        int i2 = 0;
        switch (i) {
            case 0:
                TemplatesState templatesState = (TemplatesState) obj;
                FragmentTemplatesBinding fragmentTemplatesBinding = (FragmentTemplatesBinding) templatesFragment.binding;
                // Progress shows while loading and is removed from layout otherwise, independent
                // of the content visibility below.
                fragmentTemplatesBinding.progress.setVisibility(templatesState.isLoading ? 0 : 8);
                FragmentTemplatesBinding fragmentTemplatesBinding2 = (FragmentTemplatesBinding) templatesFragment.binding;
                if (!templatesState.hasContent) {
                    i2 = 8;
                }
                fragmentTemplatesBinding2.content.setVisibility(i2);
                // The pager is set up only from a finished state, so the templates list it gets is
                // the loaded one.
                if (!templatesState.isLoading) {
                    List list = templatesState.templates;
                    // The adapter is built once, with the first loaded list; later states carrying
                    // a different list leave it unchanged because adapter is no longer null.
                    if (templatesFragment.adapter == null) {
                        TemplatesPagerAdapter templatesPagerAdapter = new TemplatesPagerAdapter(templatesFragment, list, 1);
                        templatesFragment.adapter = templatesPagerAdapter;
                        FragmentTemplatesBinding fragmentTemplatesBinding3 = (FragmentTemplatesBinding) templatesFragment.binding;
                        fragmentTemplatesBinding3.pager.setAdapter(templatesFragment.adapter);
                        FragmentTemplatesBinding fragmentTemplatesBinding4 = (FragmentTemplatesBinding) templatesFragment.binding;
                        // Attach the tabs to the pager only once
                        if (fragmentTemplatesBinding4.tabLayout.getTabCount() == 0) {
                            FragmentTemplatesBinding fragmentTemplatesBinding5 = (FragmentTemplatesBinding) templatesFragment.binding;
                            TabLayout tabLayout = fragmentTemplatesBinding5.tabLayout;
                            FragmentTemplatesBinding fragmentTemplatesBinding6 = (FragmentTemplatesBinding) templatesFragment.binding;
                            ViewPager2 pager = fragmentTemplatesBinding6.pager;
                            // Links tabs and pager through du0, passing a TabConfigurator over the
                            // same list the adapter got.
                            new du0(tabLayout, pager, new TabConfigurator(21, templatesFragment, list)).a();
                        }
                    }
                }
                return unit;
            default:
                TemplatesEvent templatesEvent = (TemplatesEvent) obj;
                if (templatesEvent instanceof NavigateEvent) {
                    // Leaves this screen, passing its own destination id.
                    minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.FragmentExtKt.safeNavigateUp(templatesFragment,
                            R.id.templatesFragment);
                } else if (templatesEvent instanceof NavigateToPremiumEvent) {
                    minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.FragmentExtKt.safeNavigate(R.id.templatesFragment,
                            R.id.action_global_weeklyPremiumFragment, templatesFragment);
                } else if (templatesEvent instanceof ShowErrorEvent) {
                    ToastUtils.showToast(templatesFragment.getContext(), R.string.something_went_wrong_try_again_later);
                } else {
                    // An event of any other type reaches Assertions.fail() and returns null
                    // instead of the unit value.
                    if (!(templatesEvent instanceof ScrollToPageEvent)) {
                        Assertions.fail();
                        return null;
                    }
                    FragmentTemplatesBinding fragmentTemplatesBinding7 = (FragmentTemplatesBinding) templatesFragment.binding;
                    // Passing false jumps without smooth scrolling, so position 3 shows the fourth
                    // page at once.
                    fragmentTemplatesBinding7.pager.setCurrentItem(((ScrollToPageEvent) templatesEvent).position, false);
                }
                return unit;
        }
    }
}
