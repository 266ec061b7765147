/*
 * Routes tab selections to one screen chosen by kind when the adapter is built. target is cast to
 * the type that kind expects, so a mismatched pair fails with ClassCastException on the first
 * selection. Kinds 0 to 5 go to avatar categories, collage layout, collage text, edit text,
 * filters and a CollageViewPager, and any other kind goes to a ViewPager2. Every path acts on
 * event.position, while reselection and unselection do nothing for any kind.
 */
package unnamed;

import android.content.res.Resources;

import androidx.viewpager2.widget.ViewPager2;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.ui.AvatarCategoriesFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageLayout;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditText;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters;

public final class TabListenerAdapter implements TabCallback {
    
    /**
     * Chooses the branch in onTabSelected. Values outside 0 to 5 take the ViewPager2 branch.
     */
    public final int kind;
    /**
     * The screen or pager that receives the events; its required type depends on kind.
     */
    public final Object target;
    
    public TabListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onTabReselected(TabEvent event) {
        // Both branches are empty, so reselecting a tab has no effect.
        switch (kind) {
            case 0:
                break;
                
            default:
                break;
        }
    }
    
    @Override
    public final void onTabSelected(TabEvent event) {
        ViewPager2 viewPager = null;
        switch (kind) {
            
            // Passes the tab position to selectCategory.
            case 0: {
                AvatarCategoriesFragment c = (AvatarCategoriesFragment) target;
                c.selectCategory(event.position);
                break;
            }
            
            case 1: {
                FragmentCollageLayout fragmentColl = (FragmentCollageLayout) target;
                // Sets the state's tabChanged flag before refresh and showTab run.
                fragmentColl.viewModel.getState().tabChanged = true;
                
                // refresh runs only while the fragment's needsRefresh flag is set.
                if (fragmentColl.needsRefresh) {
                    fragmentColl.refresh();
                }
                FragmentCollageLayout collLayout = (FragmentCollageLayout) target;
                int index = event.position;
                // The resources come from the object returned by i().
                Resources resources = collLayout.i().getResources();
                CollageToolbarHolder br = (CollageToolbarHolder) collLayout.binding;
                // Positions 0 to 3 set the toolbar title to select layout, adjust border, select
                // background and image size. Any other position keeps the current title.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                String string = resources.getString(R.string.image_size);
                                br.toolbar.setTitle(string);
                            }
                        } else {
                            String string = resources.getString(R.string.select_background);
                            br.toolbar.setTitle(string);
                        }
                    } else {
                        String string = resources.getString(R.string.adjust_border);
                        br.toolbar.setTitle(string);
                    }
                } else {
                    String string = resources.getString(R.string.select_layout);
                    br.toolbar.setTitle(string);
                }
                
                int tp = event.position;
                // showTab runs for every position, after the title update.
                collLayout.showTab(tp);
                break;
            }
            
            case 2: {
                FragmentCollageText fragmentColl = (FragmentCollageText) target;
                // Marks the text state as changed before the title and tab update.
                fragmentColl.viewModel.getState().textTabChanged = true;
                FragmentCollageText collText = (FragmentCollageText) target;
                int index = event.position;
                Resources resources = collText.i().getResources();
                CollageTextBinding br = (CollageTextBinding) collText.binding;
                // Positions 0 and 1 both show the text title, 2 shows text style and 3 text
                // adjustments. Other positions leave the title as it is.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                String string = resources.getString(R.string.text_adjustments);
                                br.toolbar.setTitle(string);
                            }
                        } else {
                            String string = resources.getString(R.string.text_style);
                            br.toolbar.setTitle(string);
                        }
                    } else {
                        String string = resources.getString(R.string.text);
                        br.toolbar.setTitle(string);
                    }
                } else {
                    String string = resources.getString(R.string.text);
                    br.toolbar.setTitle(string);
                }
                
                int tp = event.position;
                // The second argument is passed as null.
                collText.showTab(tp, null);
                break;
            }
            
            case 3: {
                FragmentEditText fragmentColl = (FragmentEditText) target;
                // This flag lives in the state from getEditState; showTab again gets null as its
                // second argument.
                fragmentColl.viewModel.getEditState().textTabChanged = true;
                int tp = event.position;
                fragmentColl.showTab(tp, null);
                break;
            }
            
            case 4: {
                FragmentFilters fragmentColl = (FragmentFilters) target;
                // The flag lives in the shared view model's state rather than the fragment's own.
                fragmentColl.getSharedViewModel().getState().tabChanged = true;
                int tp = event.position;
                fragmentColl.showTab(tp);
                break;
            }
            
            case 5: {
                CollageViewPager c = (CollageViewPager) target;
                int tp = event.position;
                // Moves the pager to the selected page.
                c.setCurrentItem(tp);
                break;
            }
            
            default:
                viewPager = (ViewPager2) target;
                // Passes the position and true to the ViewPager2's c method.
                viewPager.c(event.position, true);
        }
    }
    
    @Override
    public final void onTabUnselected(TabEvent event) {
        // No kind reacts to unselection.
        switch (kind) {
            case 0:
                break;
                
            default:
                break;
        }
    }
    
    private final void onCollageLayoutTabReselected(TabEvent event) {}
    
    private final void onCollageTextTabReselected(TabEvent event) {}
    
    private final void onEditTextTabReselected(TabEvent event) {}
    
    private final void onFiltersTabReselected(TabEvent event) {}
    
    private final void onPagerTabReselected(TabEvent event) {}
    
    private final void onViewPager2TabReselected(TabEvent event) {}
    
    private final void onCollageLayoutTabUnselected(TabEvent event) {}
    
    private final void onCollageTextTabUnselected(TabEvent event) {}
    
    private final void onEditTextTabUnselected(TabEvent event) {}
    
    private final void onFiltersTabUnselected(TabEvent event) {}
    
    private final void onPagerTabUnselected(TabEvent event) {}
    
    private final void onViewPager2TabUnselected(TabEvent event) {}
    
}
