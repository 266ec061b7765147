/*
 * Lets the user pick a gender and saves it in preferences. It then navigates to the home
 * destination and removes the whole rate-my-face graph from the back stack, so pressing back
 * cannot return to this choice. It also opens the pro screen on view-model events and clears the
 * host's cache when the fragment is destroyed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.rateMyFace.presentation.ui

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentGenderBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.rateMyFace.presentation.viewModels.GenderViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment

class FragmentGender : BaseFragment<FragmentGenderBinding>(FragmentGenderBinding::inflate) {

    private val lazyHelper by lazy {
        requireActivity()
    }

    /**
     * The view model is still owned by this fragment, but it is built with the activity's default
     * factory. That factory is reached through lazyHelper, which calls requireActivity on first
     * use.
     */
    private val viewModel: GenderViewModel by viewModels {
        lazyHelper.defaultViewModelProviderFactory
    }

    override fun setupViews() {

        viewModel.appProFrag.observe(viewLifecycleOwner, EventObserver {
            requireActivity().openProActivity()
        })
        binding.btnMale.setOnClickListener {
            moveToHome("male")
        }
        binding.imgFemale.setOnClickListener {
            moveToHome("female")
        }
        binding.imgOthers.setOnClickListener {
            moveToHome("others")
        }

    }


    /**
     * The gender is written before navigating, so home can read the stored value.
     */
    private fun moveToHome(gender: String) {
        val preferenceHelper = PreferenceHelper(requireContext())
        preferenceHelper.setGender(gender)
        findNavController().navigate(
            R.id.homeFragment,
            null,
            navOptions {
                // inclusive = true pops the rate-my-face graph itself along with every destination
                // inside it.
                popUpTo(R.id.nav_graph_rate_my_face) {
                    inclusive = true
                }
            }
        )
    }

    override fun onDestroy() {
        val cache = hostActivity.cacheManager
        // Locking on the cache object serializes this clear with any other code that synchronizes
        // on the same instance.
        synchronized(cache) {
            cache.clearCachePermanent()
        }
        super.onDestroy()
    }
}
