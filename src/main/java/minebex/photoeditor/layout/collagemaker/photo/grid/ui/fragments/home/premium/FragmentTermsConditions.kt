/*
 * Shows a fixed list of terms in a RecyclerView. initViews attaches the lazily built adapter and
 * submits the entries that a TermsModel, built on the shared context, exposes. The toolbar's back
 * arrow pops the back stack.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.premium

import adapters.TermsAdapter
import databinding.FragmentTermsConditionsBinding
import models.TermsModel
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseConsistentFragment

class FragmentTermsConditions: BaseConsistentFragment<FragmentTermsConditionsBinding>(R.layout.fragment_terms_conditions) {

    override fun initObservers() {}

    private val adapter by lazy {
        TermsAdapter(TermsAdapter.diffCallback)
    }

    private val dpTermsConditions by lazy {
        TermsModel(globalContext)
    }

    companion object {
        const val defaultIndex = 0
    }


    override fun initViews() {
        binding.recyclerView.adapter = adapter
        adapter.submitList(dpTermsConditions.termsList)
        binding.toolbar.setNavigationOnClickListener {
            navigateBackStack()
        }
    }

}
