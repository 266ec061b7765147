/*
 * Previews one of a fixed table of color adjustments on the shared image and saves only the chosen
 * index back to shared state. On view creation the shared effectsDrawable, or else the shared
 * bitmap, is shown in both the adjustable image view and a second, unaltered view; with neither,
 * the screen shows an error and returns. A horizontal list inflated at runtime passes taps to
 * selectFilter, which sets saturation, brightness, warmth and contrast from the table and rebuilds
 * the list with the new selection. Done writes selectedFilter to the shared filterIndex, while
 * Close leaves it unchanged.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.edit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import dev.pegasus.image.filters.models.FilterValue

import adapters.CollageLayoutAdapter

import analytics.logEvent

import databinding.FragmentEditEffectsBinding
import databinding.RecyclerViewHorizontalEditBinding

import editor.EditItemProvider

import extensions.onClick

import filters.FilterRepository

import helpers.EffectsAdapterHelper

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld

class FragmentEditEffects : BaseFragmentOld<FragmentEditEffectsBinding>() {
	private lateinit var adapterEdit: CollageLayoutAdapter
	/**
	 * Read when the fragment object is constructed, before any view exists; onViewCreated sets it
	 * again through selectFilter.
	 */
	private var selectedFilter: Int = permissionHelper.state.filterIndex
	private var effectsLoaded = false

	private val effectsAdapterHelper by lazy {
		EffectsAdapterHelper()
	}
	private val filterRepository by lazy {
		FilterRepository()
	}
	private val imageLoader by lazy {
		EditItemProvider(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
	): View {
		return inflateLayout(R.layout.fragment_edit_effects, inflater, container)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Resets the shared effectsEnabled flag whenever this view is torn down.
		permissionHelper.state.effectsEnabled = false
	}
	
	@SuppressLint("ClickableViewAccessibility")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
        logEvent("EDIT_PHOTO_EFFECTS")
		
		permissionHelper.state.run {

			effectsDrawable?.let {
				// The adjustable view gets a mutated copy while the original view shows the stored
				// drawable itself, so the two views hold separate drawable instances.
				it.mutate().constantState?.newDrawable().apply {
					binding.ifvImageEditEffects.setImageDrawable(this)
				}
				binding.ivOriginalEditEffects.setImageDrawable(it)
			} ?: bitmap?.let { bitmap ->
				bitmap.apply {
					binding.ifvImageEditEffects.setImageBitmap(this)
					binding.ivOriginalEditEffects.setImageBitmap(this)
				}
			} ?: run {
				FragmentUtils.showMessageRes(this@FragmentEditEffects,R.string.something_went_wrong_try_again_later)
				FragmentUtils.navigateTo(this@FragmentEditEffects, R.id.fragmentEditEffects)
				// Returning here skips the list setup and all button listeners.
				return
			}

			val horizontalEditView = layoutInflater.inflate(
				R.layout.recycler_view_horizontal_edit,
				binding.rootEditEffects,
				false
			)
			// Gives the inflated list a generated id before it is added to the container.
			horizontalEditView.id = View.generateViewId()
			val horizontalEditBinding = RecyclerViewHorizontalEditBinding.bind(horizontalEditView)

			adapterEdit = CollageLayoutAdapter(
				editItemProvider = imageLoader,
				listener = {
					selectFilter(it)
				},
			)

			adapterEdit.apply {
				horizontalEditBinding.recyclerView.adapter = this
				// With no item animator, resubmitting the list on every selection replaces items
				// without change animations.
				horizontalEditBinding.recyclerView.itemAnimator = null
			}.submitList(
				effectsAdapterHelper.createItems(
					selectedIndex = selectedFilter,
					list = filterRepository.filters
				)
			)
			// Applies the stored filter at once, so the preview matches the index the list marks
			// as selected.
			selectFilter(permissionHelper.state.filterIndex)

			// Clearing first keeps a single list in the container if onViewCreated runs again for
			// a new view.
			binding.containerEditEffects.removeAllViews()
			binding.containerEditEffects.addView(horizontalEditView)

			binding.ifvCloseEditEffects.onClick(500) {
				FragmentUtils.navigateTo(this@FragmentEditEffects, R.id.fragmentEditEffects)
			}

			binding.ifvDoneEditEffects.onClick(500) {
				// Only Done stores the index; the image itself is not written back here.
				permissionHelper.state.filterIndex = selectedFilter
				FragmentUtils.navigateTo(this@FragmentEditEffects, R.id.fragmentEditEffects)
			}

			// Shows the unfiltered image while pressed
			binding.btnCompareEditEffects.setOnTouchListener { _, event ->
				when (event.action) {
					// ACTION_DOWN hides the adjusted view so the original view can be seen; UP or
					// CANCEL shows it again.
					MotionEvent.ACTION_DOWN -> binding.ifvImageEditEffects.visibility = View.INVISIBLE
					MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.ifvImageEditEffects.visibility = View.VISIBLE
				}
				true
			}
		}
	}

	/**
	 * Each call builds an 18-entry FilterValue table and takes the entry at index, so valid
	 * indexes are 0 to 17 and any other index throws. The image view then copies saturation,
	 * brightness, warmth and contrast from that entry, and the list is rebuilt with the new
	 * selectedIndex.
	 */
	fun selectFilter(index: Int) {
		selectedFilter = index

		val filter = buildList {
			add(FilterValue(1f, 1f, 1f, 1f))
			add(FilterValue(1f, 1.5f, 1f, 1f))
			add(FilterValue(0f, 1.5f, 1f, 1f))
			add(FilterValue(0.5f, 1.5f, 1f, 1f))
			add(FilterValue(1.5f, 1f, 1f, 1f))
			add(FilterValue(2f, 1f, 1f, 1f))
			add(FilterValue(1f, 2f, 1f, 1f))
			add(FilterValue(1f, 1f, 1.2f, 1f))
			add(FilterValue(1f, 1f, 0.8f, 1f))
			add(FilterValue(1f, 0.8f, 0.8f, 1f))
			add(FilterValue(1f, 1f, 2f, 1f))
			add(FilterValue(1f, 1f, 1.5f, 1.5f))
			add(FilterValue(1.5f, 1f, 1f, 1.5f))
			add(FilterValue(2f, 0.8f, 1f, 2f))
			add(FilterValue(2f, 0.5f, 0.5f, 2f))
			add(FilterValue(0.5f, 1.5f, 1f, 0.5f))
			add(FilterValue(1.5f, 1.5f, 1f, 0.5f))
			add(FilterValue(1.5f, 1.2f, 0.8f, 1f))
		}[index]
		binding.ifvImageEditEffects.apply {
			saturation = filter.saturation
			brightness = filter.brightness
			warmth = filter.warmth
			contrast = filter.contrast
		}
		adapterEdit.submitList(
			effectsAdapterHelper.createItems(
				selectedIndex = selectedFilter,
				list = filterRepository.filters
			)
		)
	}
}
