/*
 * Shows the template list screen, with the binding built by FragmentEnlistTemplateInflater and the
 * view model supplied through an EnlistTemplateInitializer factory. initView hides or shows the
 * premium badge from the stored premium state. It observes enlistTemplates and hands each update
 * to a FragmentCallback. It gives the action button and the badge the same listener class, told
 * apart only by the integer argument. The adapter and data source are lazy, so each is built on
 * first access.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.templates.presentation.ui

import androidx.fragment.app.viewModels
import callbacks.FragmentCallback
import databinding.FragmentEnlistTemplateBinding
import extensions.visible
import factories.InstanceFactory
import observers.ObserverAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.templates.presentation.viewModels.ViewModelEnlistTemplate
import templates.EnlistTemplateClickListener
import templates.EnlistTemplateInitializer

class FragmentEnlistTemplate : BaseFragment<FragmentEnlistTemplateBinding>(FragmentEnlistTemplateInflater) {

    var initialized = false
    val dataSource by lazy(InstanceFactory(15))
    val adapterTemplates by lazy(EnlistTemplateInitializer(this, 0))

    /**
     * viewModels scopes the view model to this fragment, so it lives through view recreation and
     * is created on first access.
     */
    val viewModel: ViewModelEnlistTemplate by viewModels(factoryProducer = EnlistTemplateInitializer(this, 1))


    override fun initView() {
        // The premium badge is shown only to users without premium
        this.binding.ifvPremiumEnlistTemplate.visible(!this.mainComponent().premiumPreferences().isPremium())
        // Using viewLifecycleOwner rather than the fragment detaches this observer when the view
        // is destroyed, so a rebuilt view does not gain duplicate observers.
        viewModel.enlistTemplates.observe(viewLifecycleOwner, ObserverAdapter(13, FragmentCallback(12, this)))

        binding.actionEnlistTemplate.setOnClickListener(EnlistTemplateClickListener(this, 0))
        binding.ifvPremiumEnlistTemplate.setOnClickListener(EnlistTemplateClickListener(this, 1))
    }
}
