/*
 * Builds the template browsing screen: a premium badge visible only to free users, a pager of
 * category pages with tabs, an optional jump to a requested category, and two button listeners.
 * Category order comes from TemplateCatalog.categoryIds, which both picks each tab's title and
 * locates the requested page, so tab i and page i share one category id.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

import android.view.View
import androidx.navigation.fragment.navArgs
import catalog.TemplateCatalog
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragmentEnlistTemplateBinding
import enlist.EnlistClickListener
import enlist.TemplateArgs
import pager.TemplatePagerAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import tabs.TabTitleConfigurator

class FragmentEnlistTemplate : BaseFragmentStable<FragmentEnlistTemplateBinding>(R.layout.fragment_enlist_template) {

    private val args: TemplateArgs by navArgs()

    private val templateData by lazy {
        TemplateCatalog(viewModel.cacheStore.value)
    }

    private var adapter: TemplatePagerAdapter? = null
    /**
     * Set once per fragment instance, so later setupViews calls on this same instance do not jump
     * back to the requested page.
     */
    private var initialPageSet = false

    /**
     * Clears the listener held by the settings view model so it no longer points at this fragment.
     */
    override fun onDestroy() {
        settingsViewModel.value.listener = null
        super.onDestroy()
    }

    override fun setupViews() {
        val binding = binding!!

        binding.ifvPremiumEnlistTemplate.visibility =
            if (viewModel.billing().isFreeUser()) View.VISIBLE else View.GONE

        val context = requireContext()
        val titles = listOf(
            context.getString(R.string.fashion),
            context.getString(R.string.seasons),
            context.getString(R.string.love),
            context.getString(R.string.events),
            context.getString(R.string.birthday),
            context.getString(R.string.anniversary),
            context.getString(R.string.olympics),
            context.getString(R.string.independence),
            context.getString(R.string.new_year)
        )
        // Each id indexes the fixed titles list, so ids must lie in 0..8; for categoryIds [2, 0]
        // the tabs read love, then fashion.
        val tabTitles = templateData.categoryIds.map { titles[it] }

        adapter = TemplatePagerAdapter(this)
        binding.viewPager.adapter = adapter

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabTitleConfigurator(this, 18, tabTitles)
        ).attach()

        val safeArgs = args
        val centerIndex = safeArgs.categoryId

        // A categoryId of -1 means no category was requested, and the pager keeps its current
        // page.
        if (centerIndex != -1 && !initialPageSet) {
            initialPageSet = true

            // Last page whose category matches the requested one, -1 if none
            var newPos = -1
            for (i in templateData.categoryIds.indices.reversed()) {
                if (templateData.categoryIds[i] == centerIndex) {
                    newPos = i
                    break
                }
            }
            binding.viewPager.setCurrentItem(newPos, false)
        }

        // Both buttons share EnlistClickListener, told apart only by its second argument.
        binding.btnPrimary.setOnClickListener(EnlistClickListener(this, 0))

        binding.ifvPremiumEnlistTemplate.setOnClickListener(EnlistClickListener(this, 1))
    }
}
