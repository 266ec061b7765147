/*
 * Lets the user pick several pictures across tabs and then open the collage screen. A ViewPager2
 * backed by SelectPicturesPagerAdapter is tied to the tab layout, with titles from a string array.
 * Every change on the gallery's selectedLiveData re-reads selectedPictures and refreshes the
 * selected strip, the count text and the create button's enabled state. The required count comes
 * from permissionHelper.selectionConfig(), which onDestroy resets so the next use starts from the
 * defaults.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.gallery

import adapters.SelectedPicturesAdapter
import analytics.EventLogger
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragmentSelectPicturesBinding
import extensions.CollectionExtensions
import gallery.FragmentSelectPicturesArgs
import listeners.DebouncedClickListener
import java.util.Locale
import java.util.UnknownFormatConversionException
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pager.SelectPicturesPagerAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseConsistentFragment
import viewpager.PageChangeCallback

class FragmentSelectPictures : BaseConsistentFragment<FragmentSelectPicturesBinding>(R.layout.fragment_select_pictures) {

    val args by navArgs<FragmentSelectPicturesArgs>()

    override  fun setupViews() {
        permissionHelper.gallery().selectedLiveData.observe(viewLifecycleOwner) {
            val selected = CollectionExtensions.toItemList(permissionHelper.gallery().selectedPictures)
            selectedAdapter.submitList(selected)
            updateSelectedCount(selected.size)
            updateSelectButton()
        }
        nativeAd.adLoaded.observe(viewLifecycleOwner) { showNativeAd(it) }
        nativeAd.adFailed.observe(viewLifecycleOwner) { hideNativeAd() }
        binding.vpSelectPictures.adapter = pagerAdapter
        TabLayoutMediator(binding.tlSelectPictures, binding.vpSelectPictures) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        nativeAd.loadAd(NativeAdKey.GALLERY)


    }

    override fun setupListeners() {

        EventLogger.logEvent("GALLERY")

        updateSelectedCount(0)
        // selectMode 0 shows the strip of chosen pictures; any other mode hides it and never
        // attaches its adapter.
        if (args.selectMode==0){
            binding.rvSelectedPictures.adapter = selectedAdapter
            binding.clSelectedPictures.visibility = View.VISIBLE
        }else{
            binding.clSelectedPictures.visibility = View.GONE
        }
        // With selectCount 10 no toast appears. With selectCount 4 and one picture already
        // selected, the toast asks for 4 images, shown through FragmentUtils.runSafely.
        if (permissionHelper.selectionConfig().selectCount != 10&&permissionHelper.selectionConfig().selectCount!= CollectionExtensions.toItemList(permissionHelper.gallery().selectedPictures).size) {
            val message = appContext.resources.getString(R.string.select_images, permissionHelper.selectionConfig().selectCount)
            FragmentUtils.runSafely(this) { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
        }
        updateSelectButton()
        binding.toolbarSelectPictures.setNavigationOnClickListener {
            navController.popBackStack()
        }

        // The tap is possible only while updateSelectButton has left the button enabled.
        binding.mbCreateSelectPictures.setOnClickListener(DebouncedClickListener(500L) { navController.navigate(R.id.fragmentCollage) })

    }

    /**
     * Formats the counter from the selected_photos_0 pattern with i and the configured
     * selectCount; the conditional yields selectCount in both branches, so two of four passes 2
     * and 4. If String.format rejects a conversion in the localized pattern, the
     * UnknownFormatConversionException is caught and a fixed English text with the same two
     * numbers is shown.
     */
    fun updateSelectedCount(i: Int) {
        try {
            binding.tvSelectedCount.text= String.format(Locale.getDefault(),appContext.resources.getString(R.string.selected_photos_0), i, if (permissionHelper.selectionConfig().selectCount== 10) 10 else permissionHelper.selectionConfig().selectCount)
        }catch (e:UnknownFormatConversionException){
            Log.e("TAG_MyTag", "FragmentSelectPictures: initialization: ", e)

            binding.tvSelectedCount.text = "Selected Photos ($i/${permissionHelper.selectionConfig().selectCount})"

        }


    }



    /**
     * Enabled when selectCount is 10, whatever the number selected, or when the selection size
     * equals selectCount exactly: with selectCount 4, three pictures leave it disabled and four
     * enable it.
     */
    fun updateSelectButton() {
        binding.mbCreateSelectPictures.isEnabled = permissionHelper.selectionConfig().selectCount == 10 || permissionHelper.selectionConfig().selectCount == CollectionExtensions.toItemList(permissionHelper.gallery().selectedPictures).size
    }

    val selectedAdapter by lazy { SelectedPicturesAdapter(requireContext()) }

    val pagerAdapter by lazy { SelectPicturesPagerAdapter(this) }

    val tabTitles by lazy { resources.getStringArray(R.array.select_pictures_tabs) }

    val nativeAd: NativeAdViewModel by activityViewModel()

    val navController by lazy { findNavController() }

    /**
     * This runs in onDestroy rather than onDestroyView, so the limits persist while the fragment
     * sits on the back stack without a view.
     */
    override fun onDestroy() {
        // Reset the selection limits to their defaults
        permissionHelper.selectionConfig().selectCount = 10
        permissionHelper.selectionConfig().maxCount = 200
        super.onDestroy()
    }

    val pageChangeCallback = PageChangeCallback(this)



}
