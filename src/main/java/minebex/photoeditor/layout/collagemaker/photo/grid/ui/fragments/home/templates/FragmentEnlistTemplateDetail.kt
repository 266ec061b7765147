/*
 * Shows one category page of templates, filled from TemplateCatalog for this page's position, with
 * the second argument true for paying users. The fragment also owns the premium bottom sheet, the
 * ad loading dialog and three public flags that the setter and action classes in this package read
 * and write.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.templates

import catalog.TemplateCatalog
import com.google.android.gms.internal.play_billing.t1_2
import databinding.FragmentEnlistTemplateDetailBinding
import decoration.ItemDecorator
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogLoadingAd
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.BottomSheetTemplatePremium
import refresh.RefreshListener
import templatelist.TemplateAdapter

class FragmentEnlistTemplateDetail :
    BaseFragmentStable<FragmentEnlistTemplateDetailBinding>(
        R.layout.fragment_enlist_template_detail
    ) {

    /**
     * Falls back to 0 when arguments are null or lack the key.
     */
    private val pagerPosition by lazy { arguments?.getInt("pagerPosition", DEFAULT_INDEX) ?: DEFAULT_INDEX }

    private val itemClickListener = ItemClickListener(this)

    private val templateAdapter by lazy {
        TemplateAdapter(itemClickListener, viewModel)
    }

    private val itemDecorator by lazy { ItemDecorator() }

    private val templateData by lazy {
        TemplateCatalog(viewModel.cacheStore.value)
    }

    /**
     * Lazy, so every access after the first returns the same sheet or dialog instance.
     */
    val bottomSheet by lazy { BottomSheetTemplatePremium() }
    val loadingDialog by lazy { DialogLoadingAd() }

    /**
     * Written by BottomSheetShownSetter, while RewardDialogShownSetter writes rewardDialogShown.
     */
    var bottomSheetShown = false
    var rewardDialogShown = false
    var pendingRewardCheck = false

    override fun setupViews() {
        binding!!.apply {
            recyclerView.addItemDecoration(itemDecorator)
            recyclerView.adapter = templateAdapter

            t1_2.p(progressBarEnlistTemplateDetail)
            templateAdapter.submitList(templateData.templatesFor(pagerPosition, !viewModel.billing().isFreeUser()))

            swipeRefresh.setOnRefreshListener(RefreshListener(15, this@FragmentEnlistTemplateDetail))
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
