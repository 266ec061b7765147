/*
 * Inflates the home screen and gathers its many children: a premium offer area with a timer and
 * cancel button, ad views, a heading and scroll container, a floating add button, five
 * RecyclerViews with three see-more buttons, and four template sections. The four template
 * sections reuse one included layout and are each wrapped in an IncludeHomeTemplateBinding, so
 * matching field names inside each are told apart by which include they came from. The constructor
 * takes a plain View and does every lookup, and bind and both inflate overloads funnel into it.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_home.xml, written by hand (no code generation runs). */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root is stored under the name main rather than rootView, and getRoot returns it.
     */
    public final CoordinatorLayout main;
    /**
     * A ConstraintLayout Group controls the visibility of the views it references, so changing
     * this group's visibility affects several views at once.
     */
    public final androidx.constraintlayout.widget.Group groupPremiumHome;
    public final android.widget.TextView mtvOfferTimerHome;
    public final android.view.View clOfferHome;
    /**
     * A project-specific ad view type. The layout must declare this exact class under the id, or
     * the assignment fails with ClassCastException.
     */
    public final minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui.AdNativeLargeView nativeAdViewHome;
    /**
     * Typed as a plain FrameLayout, unlike the large variant above, so the small ad view is
     * accessed as a container.
     */
    public final android.widget.FrameLayout nativeAdViewSmallHome;
    public final android.widget.ImageView sivProHome;
    public final android.widget.TextView mtvHeadingHome;
    public final androidx.core.widget.NestedScrollView svOuterHome;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabAddHome;
    public final androidx.recyclerview.widget.RecyclerView rcvAiListHome;
    public final androidx.recyclerview.widget.RecyclerView rcvFeaturesListHome;
    public final androidx.recyclerview.widget.RecyclerView rcvTrendingTemplatesListHome;
    public final androidx.recyclerview.widget.RecyclerView rcvHotFiltersListHome;
    public final androidx.recyclerview.widget.RecyclerView rcvCollageLayoutsListHome;
    public final com.google.android.material.button.MaterialButton mbCancelTimerHome;
    public final com.google.android.material.button.MaterialButton mbSeeMoreTrendingTemplatesHome;
    public final com.google.android.material.button.MaterialButton mbSeeMoreHotFiltersHome;
    public final com.google.android.material.button.MaterialButton mbSeeMoreCollageLayoutsHome;
    public final android.view.View viewPremiumHome;
    public final IncludeHomeTemplateBinding incSeasonTemplateHome;
    public final IncludeHomeTemplateBinding incLoveTemplateHome;
    public final IncludeHomeTemplateBinding incBirthdayTemplateHome;
    public final IncludeHomeTemplateBinding incFashionTemplateHome;

    private FragmentHomeBinding(View root) {
        // Casting the root here ties the class to a CoordinatorLayout root. Any other root type
        // throws ClassCastException before any child is looked up.
        this.main = (CoordinatorLayout) root;
        // Ids follow snake case with a Home suffix, so each field maps to an id spelled
        // differently; for example, mtvOfferTimerHome maps to mtv_offer_timer_Home.
        this.groupPremiumHome = root.findViewById(R.id.group_premium_Home);
        this.mtvOfferTimerHome = root.findViewById(R.id.mtv_offer_timer_Home);
        this.clOfferHome = root.findViewById(R.id.cl_offer_Home);
        this.nativeAdViewHome = root.findViewById(R.id.native_ad_view_Home);
        this.nativeAdViewSmallHome = root.findViewById(R.id.native_ad_view_small_Home);
        this.sivProHome = root.findViewById(R.id.siv_pro_Home);
        this.mtvHeadingHome = root.findViewById(R.id.mtv_heading_Home);
        this.svOuterHome = root.findViewById(R.id.sv_outer_Home);
        this.fabAddHome = root.findViewById(R.id.fab_add_Home);
        this.rcvAiListHome = root.findViewById(R.id.rcv_ai_list_Home);
        this.rcvFeaturesListHome = root.findViewById(R.id.rcv_features_list_Home);
        this.rcvTrendingTemplatesListHome = root.findViewById(R.id.rcv_trending_templates_list_Home);
        this.rcvHotFiltersListHome = root.findViewById(R.id.rcv_hot_filters_list_Home);
        this.rcvCollageLayoutsListHome = root.findViewById(R.id.rcv_collage_layouts_list_Home);
        this.mbCancelTimerHome = root.findViewById(R.id.mb_cancel_timer_Home);
        this.mbSeeMoreTrendingTemplatesHome = root.findViewById(R.id.mb_see_more_trending_templates_Home);
        this.mbSeeMoreHotFiltersHome = root.findViewById(R.id.mb_see_more_hot_filters_Home);
        this.mbSeeMoreCollageLayoutsHome = root.findViewById(R.id.mb_see_more_collage_layouts_Home);
        this.viewPremiumHome = root.findViewById(R.id.view_premium_Home);
        // Each include shares one template layout. The distinct include ids are what keep the four
        // nested bindings pointed at different subtrees.
        this.incSeasonTemplateHome = IncludeHomeTemplateBinding.bind(root.findViewById(R.id.inc_season_template_Home));
        this.incLoveTemplateHome = IncludeHomeTemplateBinding.bind(root.findViewById(R.id.inc_love_template_Home));
        this.incBirthdayTemplateHome = IncludeHomeTemplateBinding.bind(root.findViewById(R.id.inc_birthday_template_Home));
        this.incFashionTemplateHome = IncludeHomeTemplateBinding.bind(root.findViewById(R.id.inc_fashion_template_Home));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return main;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Public, so an already inflated home view can be wrapped. It delegates straight to the
     * constructor, which does all lookups.
     */
    public static FragmentHomeBinding bind(View root) {
        return new FragmentHomeBinding(root);
    }
}
