/*
 * Shows a two-choice gender screen. The view model supplies two drawables for the male and female
 * image views. Tapping one converts its index through COMMON.getGenderBool and navigates to the
 * age-range step with that value, or shows an error toast when it yields null. Destroying the
 * fragment clears the injected session cache.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.rateMyFace.presentation.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentGenderBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.rateMyFace.presentation.viewModels.ViewModelGender
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment

class FragmentGender : BaseFragment<FragmentGenderBinding>(
    GenderBindingInflater
) {

    /**
     * The factory lambda runs only on the first read of viewModel, inside setUpListeners, so
     * genderLazy, declared below, is already initialized by then.
     */
    private val viewModel by viewModels<ViewModelGender> {
        viewModelFactory {
            initializer { ViewModelGender(genderLazy.value) }
        }
    }

    private val genderLazy = lazy {
        diComponent.useCaseGender
    }

    override fun setUpListeners() {

        // Index 0 is male and index 1 is female, matching the order loadGenderImages publishes.
        viewModel.genderImages.observe(viewLifecycleOwner) { images ->
            binding.ifvMaleGender.setImageResource(images[0])
            binding.ifvFemaleGender.setImageResource(images[1])
        }

        binding.mbBackGender.setOnClickListener {
            goBack()
        }

        binding.ifvMaleGender.setOnClickListener {
            COMMON.getGenderBool(0)?.let { it1 ->
                goNext(FragGenderAfterDirections.actionFragGenderToFragAgeRange(it1))
            } ?: toast(getString(R.string.common_something_went_wrong))
        }

        binding.ifvFemaleGender.setOnClickListener {
            COMMON.getGenderBool(1)?.let { it1 ->
                goNext(FragGenderAfterDirections.actionFragGenderToFragAgeRange(it1))
            } ?: toast(getString(R.string.common_something_went_wrong))
        }

    }

    override fun onDestroy() {
        // Reset the shared session state under its own lock
        val sessionCache = diComponent.sessionCache
        synchronized(sessionCache) {
            // Runs before super.onDestroy, each time this fragment instance is destroyed.
            sessionCache.clear()
        }
        super.onDestroy()
    }
}
