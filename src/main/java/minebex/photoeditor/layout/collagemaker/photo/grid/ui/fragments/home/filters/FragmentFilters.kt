/*
 * A filter and adjustment editor for one image, drawn on an ImageGLSurfaceView. Once the GL
 * surface exists, its callback takes any pending filter from initResult and calls setImage, which
 * loads the bitmap into the surface and into a plain ImageView used for comparison, then
 * re-applies the chosen filter. The tabs swap an inflated panel into flContainerFilters: the
 * filter list with an intensity slider, or the adjustment list with a slider backed by
 * filterState. Saving asks the surface for its rendered bitmap, hands it to the view model, and
 * waits on savedUri to either open the output screen or show a toast.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.filters

import adapters.BackgroundColorAdapter
import adapters.FilterAdapter
import analytics.EventLogger
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.navArgs
import callbacks.AdjustmentCallback
import databinding.FragmentFiltersBinding
import databinding.ViewFilterAdjustmentsBinding
import databinding.ViewFilterBinding
import dialoglisteners.ProgressCancelListener
import extensions.onMenuItemClick
import extensions.onNavigationClick
import gr.g0
import helpers.ContainerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.FilterClickListener
import org.wysaid.view.ImageGLSurfaceView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.recyclerView.RecyclerViewItemFilter
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.AdjustmentsViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.PremiumViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseConsistentFragment
import providers.EditItemProvider

class FragmentFilters : BaseConsistentFragment<FragmentFiltersBinding>(R.layout.fragment_filters) {

    private val args by navArgs<FragmentFiltersArgs>()
    /**
     * Lazy so the adapter is built on first use in setupMode, after filterClickListener below has
     * been set; property initializers run in declaration order, so an eager initializer here would
     * read it while it is still null.
     */
    private val filtersAdapter by lazy { FilterAdapter(filterClickListener) }
    lateinit var adapterFeatures: BackgroundColorAdapter
    /**
     * Taken from pendingFilter when the surface is created, then re-applied by setImage after the
     * bitmap loads.
     */
    private var selectedFilter: RecyclerViewItemFilter? = null
    private lateinit var filterViewBinding: ViewFilterBinding
    private var bitmap: Bitmap? = null
    private val editItemProvider by lazy { EditItemProvider(requireContext()) }
    private val adjustmentsViewModelLazy = lazy { AdjustmentsViewModel() }
    private val premiumViewModelLazy = lazy { PremiumViewModel() }
    private var isProcessing = false
    private var isAdjusting = false
    private var isFilterChanged = false
    private var isImageLoaded = false
    /**
     * Receives the fragment itself; setImage calls its onFilterClick with false to re-apply
     * selectedFilter.
     */
    private val filterClickListener = FilterClickListener(this)

    /**
     * The tab position is passed straight to setupMode as the mode, so only positions 0 and 1
     * change the panel.
     */
    private val tabSelectedListener: (Int) -> Unit = { position -> setupMode(position) }

    // Shows the original image while the compare view is pressed
    private val touchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> binding.ivOriginal.visibility = View.VISIBLE
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.ivOriginal.visibility = View.INVISIBLE
        }
        // Returning true consumes ACTION_DOWN; without that, the view would not be sent the
        // matching ACTION_UP, and the original image would stay shown.
        true
    }


    override fun onViewCreatedOneTime() {
        EventLogger.logEvent("FILTER_EDIT_SCREEN")
        // Builds the filter panel directly, because the tab listener is only added at the end and
        // no tab event has fired yet.
        setupMode(0)
        // Image work waits for this callback, since the GL surface has to exist before a bitmap or
        // filter can be set on it.
        this.binding.svProcessing.setSurfaceCreatedCallback {
            CoroutineScope(Dispatchers.Main).launch {
                val data = initResult.value
                selectedFilter = data.pendingFilter
                // Cleared after being read, so a later surface re-creation does not apply the same
                // pending filter again.
                data.pendingFilter = null
                // Stays hidden until setImage receives a bitmap with non-zero width and height.
                binding.svProcessing.visibility = View.GONE
                binding.svProcessing.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT)
                FragmentUtils.runSafely(this@FragmentFilters) { setImage(bitmap) }
            }
        }
        this.binding.toolbarFilters.onNavigationClick {
            FragmentUtils.navigateUp(this@FragmentFilters, R.id.fragmentFilters)
        }
        this.binding.toolbarFilters.onMenuItemClick { saveImage() }
        binding.tabFilters.addOnTabSelectedListener(tabSelectedListener)
    }

    // Mode 0 shows the filter list, mode 1 the adjustments
    private fun setupMode(mode: Int) {
        when (mode) {
            0 -> {
                // Each tab switch inflates a fresh view with no parent;
                // ContainerHelper.replaceContent then places it in the container, and the old
                // panel and its listeners go with it.
                layoutInflater.inflate(R.layout.view_filter, null).also {
                    val filterBinding = ViewFilterBinding.bind(it)
                    val filterRV = filterBinding.rvFilters
                    val slider = filterBinding.sliderFilters
                    filterRV.animation = null
                    filterRV.adapter = filtersAdapter
                    val adapter = filtersAdapter
                    val productions = getPermissionHelper().filterItems()
                    val premiumUser = getPermissionHelper().premiumState().isPremium()
                    val recentFilters = getPermissionHelper().filterState().recentFilters.g0()
                    // getFilters gets the negation of the premium flag plus the recent filters, so
                    // a non-premium user gets true here.
                    adapter.submitList(productions.getFilters(premiumUser.not(), recentFilters))
                    this.filterViewBinding = filterBinding
                    filterBinding.ivCompare.setOnTouchListener(touchListener)
                    // Moving the slider changes the intensity on the GL surface at once; nothing
                    // is stored, so the slider is set back to 1.0 each time this panel is built.
                    slider.addOnChangeListener { _, value, _ ->
                        binding.svProcessing.setFilterIntensity(value)
                    }
                    slider.value = 1.0f
                    ContainerHelper.replaceContent(it, binding.flContainerFilters)
                    val scrollToStart = { filterRV.smoothScrollToPosition(0) }
                    // The scroll to the top runs after 500 ms; the isAdded check skips it if the
                    // fragment has been detached in the meantime.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isAdded) scrollToStart()
                    }, 500L)
                }
            }

            1 -> {
                layoutInflater.inflate(R.layout.view_filter_adjustments, null).also {
                    val binding = ViewFilterAdjustmentsBinding.bind(it)
                    val featuresRV = binding.rvAdjustments
                    val slider = binding.sliderAdjustments
                    featuresRV.animation = null
                    adapterFeatures = BackgroundColorAdapter(
                        editItemProvider,
                        true,
                        AdjustmentCallback(this, binding)
                    )
                    featuresRV.adapter = adapterFeatures
                    slider.addOnChangeListener { _, value, _ ->
                        getPermissionHelper().filterState().listSliderValue[getPermissionHelper().filterState().listSelected] = value
                    }
                    // The entry for listSelected must be a Float; the cast throws for null or any
                    // other type.
                    val progress = getPermissionHelper().filterState().listSliderValue[getPermissionHelper().filterState().listSelected] as Float
                    slider.value = progress
                    // The list shown depends on listSelected, the same key the slider reads and
                    // writes.
                    adapterFeatures.submitList(
                        getPermissionHelper().filterItems().getAdjustments(
                            getPermissionHelper().filterState().listSelected
                        )
                    )
                    ContainerHelper.replaceContent(it, this@FragmentFilters.binding.flContainerFilters)
                }
            }
        }
    }


    override fun setupViews() {
        // Preloads the interstitial for the SAVE_NON_AI key when the views are set up, before any
        // save is made.
        getPermissionHelper().getAppContext().loadInterAd(InterAdKey.SAVE_NON_AI, null)
    }

    private fun saveImage() {
        if (isAdded.not()) return


        val customXmlDialog = DialogProgress().apply {
            listener = ProgressCancelListener().also { it.fragment = this@FragmentFilters }
        }

        // A failure to show the dialog is only logged, and the save still goes ahead without it.
        try {
            customXmlDialog.show(childFragmentManager, "dialog_progress")
        } catch (e: Exception) {
            Log.e("TAG_MyTag", "saveImage: ", e)

        }
        CoroutineScope(Dispatchers.Main).launch {
            val collageViewModel = initLazy.value
            try {
                // The rendered bitmap arrives through a callback and goes to saveBitmap; an
                // IllegalArgumentException from the surface is logged and reported, and the
                // observer below is still registered.
                binding.svProcessing.getResultBitmap { result ->
                    collageViewModel.saveBitmap(result)
                }
            } catch (e: IllegalArgumentException) {
                Log.e("TAG_MyTag", "saveImage: ", e)
                EventLogger.logException("FragmentFilters: saveImage", e)
            }
            // The dialog is dismissed on every emitted value; a non-null uri opens the output
            // screen, a null uri shows an error toast.
            collageViewModel.savedUri.observe(viewLifecycleOwner) { uri ->
                customXmlDialog.dismiss()
                if (uri != null) {
                    FragmentUtils.navigateTo(
                        R.id.fragmentFilters,
                        R.id.action_fragmentFilters_to_fragmentOutput,
                        this@FragmentFilters
                    )
                } else {
                    FragmentUtils.showToast(
                        this@FragmentFilters,
                        R.string.something_went_wrong_try_again_later
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // The selected images are cleared only when the screen was opened with a non-null source
        // argument.
        if (args.source != null) {
            getPermissionHelper().imagePicker().selectedImages.clear()
        }
        super.onDestroyView()
        // Reset after super.onDestroyView, so the filter state is marked inactive only once the
        // view has been torn down.
        getPermissionHelper().filterState().isActive = false


    }

    private fun openPremium() {
        // offerType 1 opens the Christmas premium screen, 2 opens the New Year one, and any other
        // value opens the default premium screen.
        when (getPermissionHelper().premiumState().offerType()) {
            1 -> FragmentUtils.navigateTo(
                R.id.fragmentFilters,
                R.id.action_global_fragmentPremiumChristmas,
                this@FragmentFilters
            )
            2 -> FragmentUtils.navigateTo(
                R.id.fragmentFilters,
                R.id.action_global_fragmentPremiumNewYear,
                this@FragmentFilters
            )
            else -> FragmentUtils.navigateTo(
                R.id.fragmentFilters,
                R.id.action_global_fragmentPremium,
                this@FragmentFilters
            )
        }
    }


    /**
     * Runs on the main dispatcher and does nothing while detached or when bmp is null. A bitmap
     * with zero width or height shows a toast and leaves the screen. Otherwise both views get the
     * same bitmap and the comparison image is hidden until pressed.
     */
    public fun setImage(bmp: Bitmap?) {
        CoroutineScope(Dispatchers.Main).launch {
            if (isAdded) {
                bmp?.let {
                    if (it.width > 0 && it.height > 0) {
                        binding.svProcessing.visibility = View.VISIBLE
                        binding.ivOriginal.setImageBitmap(it)
                        binding.svProcessing.setImageBitmap(it)
                        binding.ivOriginal.visibility = View.INVISIBLE
                        selectedFilter?.let { filterClickListener.onFilterClick(it, false) }
                    } else {
                        FragmentUtils.showToast(
                            this@FragmentFilters,
                            R.string.something_went_wrong_try_again_later
                        )
                        FragmentUtils.navigateUp(this@FragmentFilters, R.id.fragmentFilters)
                    }
                }
            }
        }
    }


}
