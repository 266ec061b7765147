/*
 * Crop screen: sets up a crop view from fixed default options, loads the foreground bitmap from
 * the shared edit state, and shows a footer tool bar. Each tool tap calls selectTool. Tool 0
 * toggles a secondary panel of crop items, which is built once and then reused; tools 1 to 3 act
 * on the crop view directly, hide that panel and reset the rotation display. adapterEdit must be
 * assigned in onViewCreated before the first selectTool call. The close and done buttons delegate
 * to viewModel, and onDestroyView clears isCropEditing and resets cropTracker.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.edit

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.dalrivia.cropper.CropImageView
import databinding.RotateLayoutBinding
import databinding.EditCropBinding
import databinding.EditRecyclerBinding
import adapters.CollageLayoutAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.cropper.CropOptions
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld
import callbacks.CropCallbacks
import callbacks.CropOptionsListener
import provider.CropToolItems
import items.EditItemProvider
import click.DebouncedClickListener
import logging.EventLogger

class FragmentEditCrop : BaseFragmentOld<EditCropBinding>(), CropCallbacks, CropOptionsListener {

    var cropOptions: CropOptions? = null
    var hasPendingCrop = false
    /**
     * Assigned in onViewCreated before selectTool(0). Calling selectTool earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterEdit: CollageLayoutAdapter
    /**
     * Stays null until the crop panel is first built; selectTool uses a non-null value to know the
     * panel already exists.
     */
    var toolsAdapter: CollageLayoutAdapter? = null
    val viewModel by lazy { CropToolItems() }
    val itemFactory by lazy { EditItemProvider() }
    /**
     * Inflated once through toolsBinding and moved into flToolsEditCrop whenever tool 0 shows the
     * panel.
     */
    val cropView: View by lazy { toolsBinding.root }
    val cropSettings by lazy { rotateBinding.root }
    val toolsBinding by lazy { EditRecyclerBinding.inflate(layoutInflater) }
    val rotateBinding by lazy { RotateLayoutBinding.inflate(layoutInflater) }
    /**
     * ratio = null means a free aspect ratio, so onViewCreated takes the
     * setFixedAspectRatio(false) branch; zoom is capped at 2.
     */
    val defaultCropOptions = CropOptions(
        scaleType = CropImageView.ScaleType.CENTER_INSIDE,
        cropShape = CropImageView.CropShape.RECTANGLE,
        cornerShape = CropImageView.CropCornerShape.RECTANGLE,
        guidelines = CropImageView.Guidelines.ON,
        ratio = null,
        maxZoomLvl = 2,
        multiTouch = false,
        centerMove = true,
        showCropOverlay = true,
        showProgressBar = true,
        autoZoom = true,
        flipHorizontally = false,
        flipVertically = false,
        showCropLabel = false,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateLayout(R.layout.fragment_edit_crop, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        permissionHelper.editState().isCropEditing = false
        cropTracker.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logEvent("EDIT_PHOTO_CROP")

        // Inflated with attachToRoot false so it can be added to the footer by hand once the
        // footer has been cleared.
        val toolsContainerView = layoutInflater.inflate(R.layout.recycler_view_horizontal_edit, binding.frameToolLayoutContainer, false)
        val editToolsBinding = EditRecyclerBinding.bind(toolsContainerView)
        adapterEdit = CollageLayoutAdapter(itemFactory) { selectTool(it) }
        editToolsBinding.rvToolsCollage.adapter = adapterEdit
        editToolsBinding.rvToolsCollage.itemAnimator = null
        // Starts with the list for index -1; selectTool(0) below replaces it straight away.
        adapterEdit.submitList(viewModel.getEditItems(-1))

        binding.flFooterEditCrop.removeAllViews()
        binding.flFooterEditCrop.addView(toolsContainerView)
        binding.flFooterEditCrop.visibility = View.VISIBLE

        // Opens the crop panel on entry; on this first call selectTool also builds the panel and
        // resets cropTracker.
        selectTool(0)

        // Runs after selectTool(0), so the crop flag and tracker start cleared even if that call
        // changed them.
        with(permissionHelper.editState()) {
            isCropEditing = false
            cropTracker.reset()
        }

        // The rectangle is in pixels: left 100, top 300, right 500, bottom 1200, which gives a
        // 400×900 initial crop area.
        binding.ivCrop.setCropRect(Rect(100, 300, 500, 1200))
        val options = defaultCropOptions
        cropOptions = options
        binding.ivCrop.apply {
            cornerShape = options.cornerShape
            scaleType = options.scaleType
            cropShape = options.cropShape
            guidelines = options.guidelines
            options.ratio?.let {
                setFixedAspectRatio(true)
                // Ratio parts are truncated to Int, so a pair such as (1.5, 1) becomes 1:1.
                val xASpect = it.first.toInt()
                val yASpect = it.second.toInt()
                val overlay = b!!
                overlay.setAspectRatioX(xASpect)
                overlay.setAspectRatioY(yASpect)
                setFixedAspectRatio(true)
            } ?: setFixedAspectRatio(false)
            isMultiTouchEnabled = options.multiTouch
            isCenterMoveEnabled = options.centerMove
            isShowCropOverlay = options.showCropOverlay
            isShowProgressBar = options.showProgressBar
            isAutoZoomEnabled = options.autoZoom
            maxZoom = options.maxZoomLvl
            setFlippedHorizontally(options.flipHorizontally)
            setFlippedVertically(options.flipVertically)
            isShowCropLabel = options.showCropLabel
        }

        // The shared bitmap is loaded only when no image URI is already set on the crop view.
        if (binding.ivCrop.imageUri == null) {
            binding.ivCrop.setImageBitmap(permissionHelper.editState().bitmapForegroundBitmap)
        }

        // Neither button pops back here; each only calls the view model.
        binding.ifvCloseEditCrop.setOnClickListener(DebouncedClickListener(500L) { viewModel.resetOperations() })
        binding.ifvDoneEditCrop.setOnClickListener(DebouncedClickListener(500L) { viewModel.crop() })
    }

    fun selectTool(index: Int) {
        // The footer list is resubmitted for the tapped index on every call, and the rotation
        // angle label is hidden before any branch runs.
        adapterEdit.submitList(viewModel.getEditItems(index))

        binding.tvRotationAngle.visibility = View.GONE

        when (index) {
            0 -> {
                // The panel is already a child of flToolsEditCrop. Hiding it also returns the
                // footer list to index -1.
                if (binding.flToolsEditCrop.indexOfChild(cropView) != -1) {
                    // Tools already shown once: toggle them
                    if (binding.flToolsEditCrop.visibility == View.VISIBLE) {
                        binding.flToolsEditCrop.visibility = View.GONE
                        adapterEdit.submitList(viewModel.getEditItems(-1))
                    } else {
                        binding.flToolsEditCrop.visibility = View.VISIBLE
                    }
                } else if (toolsAdapter != null) {
                    // The panel was built before but is no longer a child. cropView is removed
                    // from any current parent first because a View can have only one parent.
                    binding.flToolsEditCrop.apply {
                        removeAllViews()
                        (cropView.parent as? ViewGroup)?.removeView(cropView)
                        addView(cropView)
                        visibility = View.VISIBLE
                    }
                } else {
                    // Built on the first call only. Taps resubmit crop items through toolsAdapter,
                    // which is assigned below before any tap can happen.
                    val crop = CollageLayoutAdapter(itemFactory) {
                        toolsAdapter?.submitList(viewModel.getCropItems(it))
                    }
                    toolsBinding.rvToolsCollage.apply {
                        adapter = crop
                        itemAnimator = null
                    }
                    cropTracker.reset()
                    crop.submitList(viewModel.getCropItems(0))
                    binding.flToolsEditCrop.apply {
                        removeAllViews()
                        addView(cropView)
                        visibility = View.VISIBLE
                    }
                    toolsAdapter = crop
                }
            }
            1 -> {
                // Tools 1 to 3 each reset the rotation display and hide the crop panel before
                // acting on the crop view.
                resetRotation()
                binding.flToolsEditCrop.visibility = View.GONE
                binding.ivCrop.e(90)
            }
            2 -> {
                resetRotation()
                binding.flToolsEditCrop.visibility = View.GONE
                val crop = binding.ivCrop
                // Toggle the flip state and redraw the image
                crop.l = !crop.l
                crop.a(crop.width, crop.height, true, false)
            }
            3 -> {
                resetRotation()
                binding.flToolsEditCrop.visibility = View.GONE
                val crop = binding.ivCrop
                // Toggle the flip state and redraw the image
                crop.m = !crop.m
                crop.a(crop.width, crop.height, true, false)
            }
        }
    }

    fun resetRotation() {
        // Sets the label to the _0 string and the rotation wheel to 0.0 degrees, so the two always
        // show the same angle.
        binding.tvRotationAngle.text = getText(R.string._0)
        rotateBinding.rotationWheelAngle.setDegreesAngle(0.0)
    }
}
