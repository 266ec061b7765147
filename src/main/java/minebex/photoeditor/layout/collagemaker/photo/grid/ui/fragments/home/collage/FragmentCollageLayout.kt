/*
 * Runs the collage editing screen. It renders the chosen template into a card and swaps one bottom
 * panel among layouts, borders, backgrounds, aspect ratios, and the blur and colour sub-panels.
 * Each panel writes its choices into editStateHolder.collageConfig, which lives outside this view,
 * so selectedTab and the other settings bring the same panel back when the view is rebuilt.
 * onViewCreated first settles the selected layout id, then waits one global layout pass before
 * rendering, because applyTemplate and the blur snapshot both read the card's measured size. The
 * blur panel needs updateBlurBackground to fill blurBitmap before any radius is applied.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.collage

import adapters.CollageLayoutAdapter
import adapters.OptionsAdapter
import analytics.logEvent
import analytics.logException
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.navigation.fragment.findNavController
import codes.side.andcolorpicker.converter.ColorConverterHub
import codes.side.andcolorpicker.converter.setFromColorInt
import codes.side.andcolorpicker.group.PickerGroup
import codes.side.andcolorpicker.group.registerPickers
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar
import collage.ThumbnailProvider
import com.google.android.material.tabs.TabLayout
import databinding.FragmentCollageLayoutBinding
import databinding.RecyclerViewHorizontalBinding
import databinding.ViewCollageBackgroundBlurBinding
import databinding.ViewCollageBackgroundColorBinding
import databinding.ViewCollageBorderBinding
import dev.dalrivia.pegasuscollage.models.TemplateItem
import dev.pegasus.blur.BitmapBlur
import extensions.onMenuItemClick
import extensions.onNavigationClick
import layouts.CollageLayoutHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.recyclerView.RecyclerViewItem
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld
import renderer.CollageRenderer
import utils.bitmapToDrawable
import utils.viewToBitmap

class FragmentCollageLayout : BaseFragmentOld<FragmentCollageLayoutBinding>() {

    /**
     * region Variables
     * */
    private lateinit var adapterCollageLayout: CollageLayoutAdapter
    /**
     * Each adapter is rebuilt on every visit to its tab. The click lambdas read these properties
     * when they run, so they always submit to the adapter from the latest build.
     */
    private lateinit var adapterBackground: OptionsAdapter
    private lateinit var aspectRatioAdapter: OptionsAdapter

    private val layoutHelper by lazy { CollageLayoutHelper() }
    private val collageRenderer by lazy { CollageRenderer(appContext) }
    private var isPanelShown: Boolean = false

    private val thumbnailProvider by lazy { ThumbnailProvider(appContext) }
    /**
     * Snapshot of the card before any blur. Each radius change starts from it again, so moving the
     * slider back and forth does not compound earlier results. Only updateBlurBackground assigns
     * it.
     */
    private lateinit var blurBitmap: Bitmap
    /**
     * True while a saved blur panel waits for the first layout pass. The one-shot listener in
     * onViewCreated clears it.
     */
    private var isPanelPending = false
    /**
     * endregion
     * */

    /**
     * region Replace SubView with Interchange Views
     * */
    fun showContentView(view: View) {
        // Only one panel is shown at a time: the previous panel view is removed before the new one
        // is added.
        binding.flContentCollageLayout.apply {
            removeAllViews()
            addView(view)
        }
    }
    /**
     * endregion
     * */

    fun applyTemplate(item: TemplateItem) {
        // Uses the card's current width and height, so it must run after layout, because both are
        // 0 before that. The callback replaces whatever collage view the card already held.
        collageRenderer.render(
            editStateHolder.collageViewModel.collageImages.toList(),
            binding.mcvImageCollageLayout.width,
            binding.mcvImageCollageLayout.height,
            item
        ) { collageView ->
            binding.mcvImageCollageLayout.apply {
                removeAllViews()
                addView(collageView)
            }
        }
    }

    /**
     * region Fragment Setups
     * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflateLayout(R.layout.fragment_collage_layout, inflater, container)

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the layout screen as left whenever this view is torn down.
        editStateHolder.collageConfig.isOnLayoutScreen = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("COLLAGE_LAYOUT_SCREEN")

        editStateHolder.apply {
            // On a fresh entry the layout id is re-checked against the current photo count. A
            // restored entry keeps the saved id once and clears the flag, so the next fresh entry
            // re-checks.
            if (!collageConfig.isLayoutRestored) {
                val photos = galleryViewModel.selectedImages.toList()
                val selectedLayout = collageConfig.selectedLayoutId
                if (isValidLayout(selectedLayout)) {
                    // return@apply leaves only the apply block; the rest of onViewCreated still
                    // runs.
                    return@apply
                }

                // Falls back to the first layout the helper gives for this photo count. If the
                // helper returns an empty list, selectedLayoutId becomes 200.
                val maxLayouts = layoutHelper.getLayouts(
                    position = 0,
                    totalItems = photos.size
                )
                collageConfig.selectedLayoutId = if (maxLayouts.size > 0
                    && maxLayouts.isNotEmpty()
                ) maxLayouts[0].id
                else 200
            } else
                collageConfig.isLayoutRestored = false
        }
        binding.mcvImageCollageLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the work below runs once rather than on every later layout
                // pass.
                binding.mcvImageCollageLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (isPanelPending) {
                    isPanelPending = false
                    setupTabContent(22)
                }
                // Started here so the first applyTemplate sees the measured card size.
                observeCollageData()
            }
        })
        // Builds the panel for the saved tab before the listener below is attached. The selectTab
        // call then does not build it a second time. The blur panel waits for the first layout
        // pass above, since its snapshot needs a sized container. The blur (22) and colour (24)
        // panels belong to the background tab.
        isPanelPending = editStateHolder.collageConfig.selectedTab == 22
        if (!isPanelPending) setupTabContent(editStateHolder.collageConfig.selectedTab)

        binding.run {
            toolbarCollageLayout.onNavigationClick { findNavController().navigateUp() }
            toolbarCollageLayout.onMenuItemClick { findNavController().navigateUp() }
            // Sub-panel ids above 3 map to their tab: a saved 24 gives it > 3, so tab index 2; a
            // saved 1 selects tab 1 directly.
            tabLayoutCollageLayout.selectTab(tabLayoutCollageLayout.getTabAt(editStateHolder.collageConfig.selectedTab.let { if (it > 3) 2 else it }), true)
            // Attached only after selectTab, so restoring the tab does not call setupTabContent(2)
            // and replace a restored sub-panel with the plain background list.
            tabLayoutCollageLayout.addOnTabSelectedListener(tabSelectedListener)
        }
    }
    /**
     * endregion
     * */

    /**
     * region Helpers
     * */

    // Layout ids that keep the current selection instead of the first available layout
    private inline fun isValidLayout(selectedLayout: Int): Boolean {
        return (selectedLayout == 314
                || selectedLayout == 345
                || selectedLayout == 402
                || selectedLayout == 502
                || selectedLayout == 509
                || selectedLayout == 605
                || selectedLayout == 613
                || selectedLayout == 710
                || selectedLayout == 910)
    }

    /**
     * Tapping the already selected tab does nothing. While a blur or colour sub-panel is open,
     * tapping the background tab therefore does not return to the list.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            setupTabContent(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    // Tabs: 0 layouts, 1 border, 2 backgrounds, 3 aspect ratios; 22 blur and 24 color are background panels
    private fun setupTabContent(tabIndex: Int) {
        val config = editStateHolder.collageConfig
        val helper = layoutHelper
        // Stored before building, so a rebuilt view reopens the same panel, sub-panels included,
        // and any check of config.selectedTab inside the branches sees the new index.
        config.selectedTab = tabIndex
        when (tabIndex) {
            3 -> {
                // Inflated without attaching. showContentView adds it to the content frame, as in
                // every branch below.
                val view = getLayoutInflater().inflate(R.layout.recycler_view_horizontal, binding.clContainerCollageLayout, false)
                val recyclerBinding = RecyclerViewHorizontalBinding.bind(view)
                val isDefaultTab = config.selectedTab == 0 || config.selectedTab == 3
                // Each click stores the position and resubmits the ratio list built for that
                // position.
                aspectRatioAdapter = OptionsAdapter(thumbnailProvider, isDefaultTab) { position ->
                    config.selectedPosition = position
                    aspectRatioAdapter.submitList(helper.getAspectRatios(position, true))
                }
                recyclerBinding.rvRVH.apply {
                    adapter = aspectRatioAdapter
                    // Without an item animator, resubmitting the list on every click runs no
                    // change animation.
                    itemAnimator = null
                }

                aspectRatioAdapter.submitList(helper.getAspectRatios(config.selectedPosition, true))
                showContentView(view)
            }

            0 -> {
                val view = getLayoutInflater().inflate(R.layout.recycler_view_horizontal, binding.clContainerCollageLayout, false)
                val recyclerBinding = RecyclerViewHorizontalBinding.bind(view)

                // Clicks store the layout id and rebuild the list around it. With exactly 10
                // images the free layouts replace the per-count list.
                adapterCollageLayout = CollageLayoutAdapter(thumbnailProvider) { collageLayout ->
                    config.selectedLayoutId = collageLayout.id
                    adapterCollageLayout.submitList(
                        if (config.imageCount != 10) helper.getLayouts(collageLayout.id, config.imageCount)
                        else helper.getFreeLayouts(collageLayout.id)
                    )
                }
                val recyclerView = recyclerBinding.rvRVH
                recyclerBinding.apply {
                    recyclerView.apply {
                        adapter = adapterCollageLayout
                        itemAnimator = null
                    }
                    // 10 images use the free layouts, which show the add image item
                    group1RVH.visibility = if (editStateHolder.collageConfig.imageCount != 10)
                        View.GONE
                    else View.VISIBLE

                    // Its click goes to itemClickListener, which navigates up.
                    includeRVH.apply {
                        setItemId(500)
                        setItem(RecyclerViewItem(null, 500, R.drawable.ic_gallery, 60, null))
                        setClickListener(itemClickListener)
                    }
                }

                val list = if (editStateHolder.collageConfig.imageCount != 10)
                    helper.getLayouts(config.selectedLayoutId, editStateHolder.collageConfig.imageCount)
                else
                    helper.getFreeLayouts(config.selectedLayoutId)
                // Scrolls inside the commit callback, so the index is looked up in the list that
                // was just applied. If the saved id is not in the list, indexOfFirst gives -1.
                adapterCollageLayout.submitList(list) {
                    recyclerView.scrollToPosition(list.indexOfFirst { it.id == editStateHolder.collageConfig.selectedLayoutId })
                }
                showContentView(view)
            }

            2 -> {
                val view = getLayoutInflater().inflate(R.layout.recycler_view_horizontal, binding.clContainerCollageLayout, false)
                val recyclerBinding = RecyclerViewHorizontalBinding.bind(view)
                // The background list depends on both the stored position and the stored
                // backgroundType.
                adapterBackground = OptionsAdapter(thumbnailProvider, config.selectedTab == 0 || config.selectedTab == 3) { position ->
                    config.selectedPosition = position
                    adapterBackground.submitList(helper.getBackgrounds(position, config.backgroundType))
                }
                recyclerBinding.rvRVH.apply {
                    adapter = adapterBackground
                    itemAnimator = null
                }

                config.run {
                    adapterBackground.submitList(helper.getBackgrounds(selectedPosition, backgroundType))
                }
                showContentView(view)
            }

            1 -> {
                // If building the border panel throws, the error is logged and the previous panel
                // stays shown, because showContentView is never reached.
                try {
                    val view = getLayoutInflater().inflate(R.layout.view_collage_border, binding.clContainerCollageLayout, false)
                    val borderBinding = ViewCollageBorderBinding.bind(view)

                    borderBinding.apply {
                        // The border slider runs at four times the stored value. A slider value of
                        // 10 stores 10 / 4 = 2 after truncation, and a stored 2 sets the slider to
                        // 8.
                        sBorderViewCollageBorder.addOnChangeListener { _, value, _ -> config.borderSize = (value / 4).toInt() }
                        sCornerViewCollageBorder.addOnChangeListener { _, value, _ -> config.cornerRadius = value.toInt() }
                        sSpacingViewCollageBorder.addOnChangeListener { _, value, _ -> config.spacing = value.toInt() }

                        sBorderViewCollageBorder.value = (config.borderSize * 4).toFloat()
                        sCornerViewCollageBorder.value = config.cornerRadius.toFloat()
                        sSpacingViewCollageBorder.value = config.spacing.toFloat()
                    }
                    showContentView(view)
                } catch (e: Exception) {
                    logException(msg = "FragmentCollageLayout > Border", tr = e)
                }
            }

            24 -> {
                isPanelShown = true
                val view = getLayoutInflater().inflate(R.layout.view_collage_background_color, binding.clContainerCollageLayout, false)
                val colorBinding = ViewCollageBackgroundColorBinding.bind(view)
                val colorPickerGroup = PickerGroup<IntegerHSLColor>()
                colorPickerGroup.registerPickers(
                    colorBinding.hueSeekBarViewCollageBackgroundColor,
                    colorBinding.saturationSeekBarViewCollageBackgroundColor,
                    colorBinding.lightnessSeekBarViewCollageBackgroundColor,
                    colorBinding.alphaSeekBarViewCollageBackgroundColor
                )
                // Key 4 holds the picked background color, -1 when none was picked
                val savedColor = config.backgroundValues[4] as Int
                // With no saved colour, the pickers keep their own starting values.
                if (savedColor != -1) {
                    IntegerHSLColor().apply {
                        setFromColorInt(savedColor)
                        colorPickerGroup.setColor(this)
                    }
                    colorBinding.lightnessSeekBarViewCollageBackgroundColor.setProgress(50)
                }

                // Stays null until a picker moves, so apply without a change keeps the saved color.
                var currentColor: Int? = null

                val colorChangeListener = object : HSLColorPickerSeekBar.DefaultOnColorPickListener() {
                    override fun onColorChanged(picker: ColorSeekBar<IntegerHSLColor>, color: IntegerHSLColor, value: Int) {
                        // Converts the picker's HSL model to a colour int and previews it directly
                        // on the card. Config is not touched until apply.
                        val pickedColor = ColorConverterHub.getConverterByKey(color.colorKey).convertToColorInt(color)
                        currentColor = pickedColor
                        binding.mcvImageCollageLayout.setBackgroundColor(pickedColor)
                    }
                }
                colorPickerGroup.addListener(colorChangeListener)

                // Close discards the preview by reapplying the stored background, then returns to
                // the background list.
                colorBinding.sivCloseViewCollageBackgroundColor.setOnClickListener {
                    applyCurrentBackground()
                    setupTabContent(2)
                }

                // Apply stores the colour as type 4 only if a picker moved. The preview stays on
                // the card, because building the background list does not repaint it.
                colorBinding.sivApplyViewCollageBackgroundColor.setOnClickListener {
                    currentColor?.let { pickedColor ->
                        config.run {
                            backgroundValues[4] = pickedColor
                            backgroundType = 4
                        }
                    }
                    setupTabContent(2)
                }
                showContentView(view)
            }

            22 -> {
                isPanelShown = true
                // updateBlurRadius reads blurBitmap, so the snapshot is taken before the slider
                // and its listener are set up.
                updateBlurBackground()
                val view = getLayoutInflater().inflate(R.layout.view_collage_background_blur, binding.clContainerCollageLayout, false)
                val blurBinding = ViewCollageBackgroundBlurBinding.bind(view)
                blurBinding.sProgressBlurViewCollageBackgroundBlur.apply {
                    addOnChangeListener { _, value, _ ->
                        val radius = (value / 4).toInt()
                        blurBinding.tvProgressBlurViewCollageBackgroundBlur.text = radius.toString()
                        updateBlurRadius(radius)
                    }
                    value = (config.blurRadius * 4).toFloat()
                }
                blurBinding.sivCloseViewCollageBackgroundBlur.setOnClickListener {
                    applyCurrentBackground()
                    setupTabContent(2)
                }
                blurBinding.sivApplyViewCollageBackgroundBlur.setOnClickListener {
                    // Stores the radius from the slider's current value; backgroundType is left
                    // unchanged.
                    config.blurRadius = (blurBinding.sProgressBlurViewCollageBackgroundBlur.value / 4).toInt()
                    setupTabContent(2)
                }
                showContentView(view)
            }
        }
    }

    fun updateBlurBackground() {
        // Repaints the stored background first, so for the types applyCurrentBackground handles,
        // the snapshot does not capture an earlier preview.
        applyCurrentBackground()
        blurBitmap = viewToBitmap(binding.mcvImageCollageLayout)
        // The unblurred snapshot stays shown until updateBlurRadius replaces it, and it remains
        // when the radius is outside 1..25.
        binding.mcvImageCollageLayout.background = bitmapToDrawable(appContext, blurBitmap)
        updateBlurRadius(editStateHolder.collageConfig.blurRadius)
    }

    fun observeCollageData() {
        editStateHolder.apply {
            // Copies the gallery selection into collageViewModel.images, then re-renders for every
            // template item emitted while this view lives.
            collageViewModel.images = galleryViewModel.selectedImages.toList()
            collageViewModel.getTemplateItem().observe(viewLifecycleOwner) { templateItem -> applyTemplate(templateItem) }
        }
    }

    // Background types 0, 3 and 4 hold a color int, type 1 holds a drawable
    fun applyCurrentBackground() {
        editStateHolder.collageConfig.apply {
            when (backgroundType) {
                // The casts throw if the stored value has another type. Any backgroundType not
                // listed here leaves the card's background as it is.
                0, 3, 4 -> binding.mcvImageCollageLayout.setBackgroundColor(backgroundValues[backgroundType] as Int)
                1 -> binding.mcvImageCollageLayout.background = backgroundValues[backgroundType] as Drawable?
            }
        }
    }

    fun updateBlurRadius(radius: Int) {
        // A radius outside 1..25, or a null result, leaves the current background in place.
        if (radius in 1..25) {
            try {
                BitmapBlur.a(blurBitmap, radius)?.also { blurredBitmap ->
                    binding.mcvImageCollageLayout.background = BitmapDrawable(appContext.resources, blurredBitmap)
                }
            } catch (e: Exception) {
                logException(msg = "FragmentCollageLayout > UpdateBlurBg", tr = e)
            } catch (e: UnsatisfiedLinkError) {
                logException(msg = "FragmentCollageLayout > UpdateBlurBg", tr = e)
            }
        }
    }

    /**
     * Used by the gallery item in the layouts panel.
     */
    private val itemClickListener = View.OnClickListener { findNavController().navigateUp() }
    /**
     * endregion
     * */
}
