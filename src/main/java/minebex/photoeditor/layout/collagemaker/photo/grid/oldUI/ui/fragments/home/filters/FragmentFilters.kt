/*
 * Shows a picture in a GL surface view, lets the user pick a filter or tune adjustments in one of
 * two panels, and saves the rendered result. A tab listener calls showPanel, which inflates a new
 * panel each time and puts it into the panel container. The filter panel's slider drives the
 * surface's filter intensity. The adjustment panel's slider reads and writes per-adjustment values
 * kept in the shared filterState. Once the GL surface exists, setImage loads the bitmap into both
 * the surface and a hidden preview view and reapplies the selected filter. saveImage reads the
 * result bitmap back from the surface and hands it to picturesViewModel.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.wysaid.view.ImageGLSurfaceView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemFilter
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.setResultHandler
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment
import unnamed.AdjustmentsAdapter
import unnamed.AdjustmentsConfig
import unnamed.Analytics
import unnamed.DebouncedClickListener
import unnamed.DebouncedMenuListener
import unnamed.FilterAdapter
import unnamed.FilterPresets
import unnamed.FiltersDirections
import unnamed.FragmentFiltersArgs
import unnamed.FragmentFiltersBinding
import unnamed.StickerOperationListener
import unnamed.TabChangeListener
import unnamed.ViewFilterAdjustmentsBinding
import unnamed.ViewFilterBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetFilterPremium

class FragmentFilters : BaseConsistentFragment<FragmentFiltersBinding>(R.layout.fragment_filters) {

    private val args by navArgs<FragmentFiltersArgs>()
    /** The base keeps the binding untyped; this screen's is a FragmentFiltersBinding. */
    private val binding get() = (this as BaseConsistentFragment<*>).binding as FragmentFiltersBinding
    /**
     * The lazy delegate defers creation to the first showPanel(0), so filterSelector, declared
     * further down, is already initialized by then.
     */
    private val featuresAdapter by lazy { FilterAdapter(filterSelector) }
    private val adjustmentsConfig by lazy { AdjustmentsConfig(requireContext()) }
    /**
     * Assigned only when the adjustments panel is shown, and replaced every time that panel is
     * rebuilt.
     */
    private lateinit var adapterFeatures: AdjustmentsAdapter

    private var previewBitmap: Bitmap? = null
    private var isFiltering = false
    private var isSaving = false
    private var isAdjusting = false
    var isReady = false
    private var filtersBinding: ViewFilterBinding? = null
    /**
     * Only RecyclerViewItemFilter items are recorded and other item types are ignored; setImage
     * also calls this listener directly to reapply the stored filter.
     * The filter goes to the surface, and a premium filter that a free user has not unlocked hides
     * Save and opens the premium sheet (DispatchTask case 8, written here: that helper's other
     * cases are library code).
     */
    private val filterSelector = StickerOperationListener { item, _ ->
        if (item is RecyclerViewItemFilter) {
            selectedFilter = item
            binding.surfaceView.setFilterWithConfig(editSession().filterState.withAdjustments(item.value))
            val showPremium = editSession().prefs.isAppNotPurchased && item.premium &&
                !editSession().filterState.filters.contains(item.id)
            binding.toolbar.menu.findItem(R.id.menu_item_done).isVisible = !showPremium
            if (showPremium) {
                BottomSheetFilterPremium().show(childFragmentManager, "BottomSheetFilterPremium")
            }
        }
    }
    /**
     * Index 0 builds the filter panel and index 1 the adjustments panel; any other index leaves
     * the current panel unchanged.
     */
    private val tabSelectionListener = TabChangeListener(onTabSelected = { index, _ ->
        showPanel(index)
    })

    // Shows the original image while the compare button is held.
    private val touchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> binding.previewImage.visibility = View.VISIBLE
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.previewImage.visibility = View.INVISIBLE
        }
        // Consuming the event keeps later UP or CANCEL events coming, so the original image is
        // hidden again when the press ends.
        true
    }
    private var selectedFilter: RecyclerViewItemFilter? = null
    override fun onFirstViewReady() {
        editSession().interstitialAdManager.loadInterstitial(InterAdKey.SAVE_NON_AI, null)
        // When this result arrives, the filter kept in filtersViewModel becomes the selected one
        // before its fields are reset. The surface is then hidden and made visible again only once
        // the view is ready.
        setResultHandler {
            lifecycleScope.launch {
                selectedFilter = filtersViewModel.filter
                filtersViewModel.resetFields()
                binding.surfaceView.visibility = View.GONE
                binding.surfaceView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT)
                FragmentUtils.runWhenViewReady(this@FragmentFilters) {
                    binding.surfaceView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewReady() {
        Analytics.logEvent("FILTER_EDIT_SCREEN")
        showPanel(0)
        // The picture handed on, or from the collage (no picture) its flattened canvas.
        previewBitmap = args.picture?.let { BitmapFactory.decodeFile(it) }
            ?: (editSession().collageState.currentDrawable as? BitmapDrawable)?.bitmap
        // The bitmap is pushed only after the GL surface has been created; setImage returns early
        // on a null bitmap.
        binding.surfaceView.setSurfaceCreatedCallback {
            setImage(previewBitmap)
        }

        // Clicks within 500 ms of the previous one are dropped, so a double tap cannot navigate
        // back twice or start two saves.
        binding.toolbar.setNavigationOnClickListener(DebouncedClickListener(500L, {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }, 0))
        binding.toolbar.setOnMenuItemClickListener(DebouncedMenuListener(500L) { _ ->
            saveImage()
            true
        })
        binding.recycler.addOnTabSelectedListener(tabSelectionListener)
    }

    private fun showPanel(index: Int) {
        if (index == 0) {
            val panelFilter = layoutInflater.inflate(R.layout.view_filter, null)
            val b = ViewFilterBinding.bind(panelFilter)
            b.recycler.setAnimation(null)
            b.recycler.adapter = featuresAdapter
            // The third argument is true for a premium user: every filter is then open.
            featuresAdapter.setItems(
                FilterPresets.buildFilterList(
                    -1,
                    editSession().filterState.filters.toList(),
                    !editSession().prefs.isAppNotPurchased
                )
            )
            filtersBinding = b
            b.compare.setOnTouchListener(touchListener)
            b.slider.addOnChangeListener { _, value, _ -> binding.surfaceView.setFilterIntensity(value) }
            // Each freshly built filter panel starts its slider at 1.
            b.slider.value = 1f
            ViewUtils.setContent(panelFilter, binding.panel)

            // The scroll is deferred 500 ms, and the isAdded check skips it if the fragment has
            // left its activity in the meantime.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) b.recycler.scrollToPosition(0)
            }, 500L)
        }
        else if (index == 1) {
            val panelAdjustments = layoutInflater.inflate(R.layout.view_filter_adjustments, null)
            val b = ViewFilterAdjustmentsBinding.bind(panelAdjustments)
            // Tapping an adjustment makes its position the current index and moves the slider to
            // that adjustment's stored value; the !! requires adjustmentValues to hold an entry
            // for every position.
            adapterFeatures = AdjustmentsAdapter(adjustmentsConfig, true) { position ->
                editSession().filterState.adjustmentIndex = position
                b.slider.value = editSession().filterState.adjustmentValues[position]!!
            }
            b.recycler.setAnimation(null)
            b.recycler.adapter = adapterFeatures
            // Slider changes are stored under the current adjustment index in filterState, so
            // values survive panel rebuilds.
            b.slider.addOnChangeListener { _, value, _ ->
                editSession().filterState.adjustmentValues[editSession().filterState.adjustmentIndex] = value
                // The adjustments go onto the picture with the selected filter.
                binding.surfaceView.setFilterWithConfig(editSession().filterState.withAdjustments(selectedFilter?.value))
            }
            b.slider.value = editSession().filterState.adjustmentValues[editSession().filterState.adjustmentIndex]!!
            adapterFeatures.setItems(FilterPresets.buildAdjustmentList(editSession().filterState.adjustmentIndex))
            ViewUtils.setContent(panelAdjustments, binding.panel)
        }
    }

    private fun saveImage() {
        // From the collage the filtered picture becomes the collage's canvas and the screen goes
        // back to it (DispatchTask case 9, written here).
        if (args.picture == null) {
            binding.surfaceView.getResultBitmap { bitmap ->
                if (bitmap == null) {
                    FragmentUtils.showToast(this, R.string.something_went_wrong_try_again_later)
                } else {
                    editSession().collageState.background = BitmapDrawable(resources, bitmap)
                    editSession().collageState.currentDrawable = editSession().collageState.background
                    FragmentUtils.navigateUp(this, R.id.fragmentFilters)
                }
            }
            return
        }
        // The progress dialog stays up until saveLiveData emits or the save fails.
        val progress = DialogProgress()
        progress.show(childFragmentManager, null)
        lifecycleScope.launch {
            val viewModel = picturesViewModel
            try {
                // Posting queues the read-back on the surface's UI thread; the resulting bitmap
                // goes straight to viewModel.save.
                binding.surfaceView.post {
                    try {
                        binding.surfaceView.getResultBitmap { bitmap ->
                            try {
                                viewModel.saveImage(bitmap = bitmap)
                            } catch (e: IllegalArgumentException) {
                                onSaveFailed(progress, e)
                            }
                        }
                    } catch (e: IllegalArgumentException) {
                        onSaveFailed(progress, e)
                    }
                }
            } catch (e: IllegalArgumentException) {
                Log.e("TAG_MyTag", "saveImage: ", e)
                Analytics.logException("FragmentFilters: saveImage", e)
            }
            // The saved picture opens in the share screen (DispatchTask case 10, written here).
            viewModel.saveLiveData.observe(viewLifecycleOwner) { path ->
                progress.dismiss()
                if (path is String && path != "failure") {
                    ViewUtils.navigateFrom(this@FragmentFilters, R.id.fragmentFilters, FiltersDirections(path))
                }
            }
        }
    }

    private fun onSaveFailed(progress: DialogProgress, e: IllegalArgumentException) {
        Log.e("TAG_MyTag", "saveImage: ", e)
        Analytics.logException("FragmentFilters: saveImage", e)
        Handler(Looper.getMainLooper()).post {
            if (isAdded) {
                progress.dismiss()
                FragmentUtils.showToast(this, R.string.something_went_wrong_try_again_later)
            }
        }
    }

    private fun setImage(bitmap: Bitmap?) {
        // Work runs on the main dispatcher because it touches views.
        CoroutineScope(Dispatchers.Main).launch {
            if(!isAdded)
                return@launch
            if (bitmap == null)
                return@launch
            // A bitmap such as 0x100 is rejected: a toast is shown and the back stack is popped
            // only if fragmentFilters is the current destination.
            if (bitmap.width <= 0 || bitmap.height <= 0) {
                FragmentUtils.showToast(this@FragmentFilters, R.string.something_went_wrong_try_again_later)
                FragmentUtils.popBackStackIfCurrent(this@FragmentFilters, R.id.fragmentFilters)
                return@launch
            }
            binding.surfaceView.visibility = View.VISIBLE

            binding.previewImage.setImageBitmap(bitmap)
            binding.surfaceView.setImageBitmap(bitmap)
            // The preview holds the unfiltered bitmap but stays hidden until the compare button is
            // pressed.
            binding.previewImage.visibility = View.INVISIBLE
            // Reapplies the stored filter through the same listener used for list taps, passing
            // false as the second argument.
            selectedFilter?.apply {
                filterSelector.onFilterSelected(this, false)
            }
        }
    }

    override fun onDestroyView() {
        // The shared selection is cleared only when this screen was opened with a picture
        // argument.
        if (args.picture != null)
            editSession().selectionRepository.selectedPictures.clear()
        super.onDestroyView()
        editSession().filterState.isEditing = false
    }
}
