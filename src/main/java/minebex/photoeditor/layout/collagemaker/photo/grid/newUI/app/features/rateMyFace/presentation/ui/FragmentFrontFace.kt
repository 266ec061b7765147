/*
 * Shows a single face passed in through navigation arguments. It hands that face to its view
 * model, opens the pro screen whenever the view model posts an event on appProFrag, and lets both
 * the close and back buttons pop one step up the navigation stack.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.rateMyFace.presentation.ui

import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import args.FragmentFrontFaceArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentFrontFaceBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.rateMyFace.presentation.viewModels.FrontFaceViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment

class FragmentFrontFace :
    BaseFragment<FragmentFrontFaceBinding>(FragmentFrontFaceBinding::inflate) {
    private val navArgs: FragmentFrontFaceArgs by navArgs()
    private val viewModel: FrontFaceViewModel by viewModels { defaultViewModelProviderFactory }

    override fun setupViews() {
        // navArgs reads the fragment's arguments lazily, so this first access is where a missing
        // face argument would surface.
        viewModel.setFace(navArgs.face)
        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed,
        // even if the fragment itself lives on.
        viewModel.appProFrag.observe(viewLifecycleOwner, EventObserver {
            requireActivity().openProActivity()
        })
        binding.btnClose.setOnClickListener { it.findNavController().navigateUp() }
        binding.btnBack.setOnClickListener { it.findNavController().navigateUp() }
    }
}
