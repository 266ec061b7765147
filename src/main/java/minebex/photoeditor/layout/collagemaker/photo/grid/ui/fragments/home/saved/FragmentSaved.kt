/*
 * Lists saved pictures in a RecyclerView with multi-select share and delete, all driven by
 * LiveData and lists held in helperViewModel. initObservers checks storage access and asks the
 * view model to load pictures. The savedPictures observer then switches between the empty
 * animation and the list, loads the banner once, and submits the list to the adapter.
 * onPictureSelected toggles a picture's selection and derives selection mode from the current
 * selection, and the mode LiveData shows or hides the selection menu items. Selection state is
 * kept in the view model rather than the fragment, so the delete action and onDestroy clear it
 * explicitly.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.saved

import adapters.SavedAdapter
import ads.InterstitialCallback
import analytics.AnalyticsLogger
import android.app.RecoverableSecurityException
import android.media.MediaScannerConnection
import android.os.Build
import android.view.View
import callbacks.ScanCompletedListener
import databinding.FragmentSavedBinding
import g.d_2
import listeners.SelectionListener
import logging.CrashLogger
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.runSafely
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.showNotification
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseConsistentFragment

class FragmentSaved : BaseConsistentFragment<FragmentSavedBinding>(R.layout.fragment_saved) {


    private val adListener = InterstitialCallback(1, this)

    private val adapterSaved by lazy {
        SavedAdapter(
            selectionListener
        )
    }

    /**
     * Set the first time a non-empty list arrives, so the banner is requested at most once per
     * fragment instance even though the list is posted again after every delete.
     */
    private var adShown = false
    private var isPermissionRequested = false

    private val permissionLauncher = registerForActivityResult(d_2()) { hasPermissions ->
        if (hasPermissions) helperViewModel.loadSavedPictures()
        else showNotification(R.string.permission_denied)
    }

    private val selectionListener = SelectionListener(this, 1)

    override fun initObservers() {
        runSafely {
            // Pictures are loaded only when access is granted; a denial shows a notice and leaves
            // savedPictures untouched.
            checkStoragePermission { isGranted ->
                if (isGranted) helperViewModel.loadSavedPictures()
                else showNotification(R.string.permission_denied)
            }
        }

        helperViewModel.savedPictures.observe(viewLifecycleOwner) {
            binding.run {
                // An empty list shows the not-found animation, and the banner is not requested in
                // this case.
                if (it.isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                    lottieAnimation.visibility = View.VISIBLE
                    lottieAnimation.setAnimation(R.raw.anim_not_found)
                    lottieAnimation.playAnimation()
                } else {
                    if (!adShown) {
                        adShown = true
                        flAdViewBannerSaved.visibility = View.VISIBLE
                        sharedViewModel.bannerAdManager.value.loadBanner(activity,BannerAdKey.SAVED,flAdViewBannerSaved,adListener)
                    }
                    lottieAnimation.visibility = View.GONE
                    emptyView.visibility = View.GONE
                }
            }
            // Runs in both branches, so an empty result also clears rows left over from an earlier
            // load.
            adapterSaved.submitList(it)
        }

        helperViewModel.isAllSelected.observe(viewLifecycleOwner) {
            // Only turning select-all off requests a full rebind of every row. Either value then
            // becomes the adapter's selection mode.
            if (!it) adapterSaved.notifyDataSetChanged()
            adapterSaved.isSelectionMode = it
            when (it) {
                true -> {
                    binding.toolbar.menu.findItem(R.id.menu_item_selector)
                        .setIcon(R.drawable.ic_un_select_all)
                }

                false -> {
                    binding.toolbar.menu.findItem(R.id.menu_item_selector)
                        .setIcon(R.drawable.ic_select_all)
                }

                else -> {}
            }
        }

        helperViewModel.isSelectionModeLiveData.observe(viewLifecycleOwner) {
            // The share, delete and selector items move together: they are visible only while
            // selection mode is true.
            when (it) {
                true -> {
                    binding.run {
                        toolbar.menu.findItem(R.id.menu_item_share).isVisible = true
                        toolbar.menu.findItem(R.id.menu_item_delete).isVisible = true
                        toolbar.menu.findItem(R.id.menu_item_selector).isVisible = true
                    }
                }

                false -> {
                    binding.run {
                        toolbar.menu.findItem(R.id.menu_item_share).isVisible = false
                        toolbar.menu.findItem(R.id.menu_item_delete).isVisible = false
                        toolbar.menu.findItem(R.id.menu_item_selector).isVisible = false
                    }
                }

                else -> {}
            }
        }
    }
    override fun initViews() {
        AnalyticsLogger.logEvent("SAVED_DESIGN_SCREEN")
        binding.run {
            // With no item animator, rebinds from notifyDataSetChanged and submitList replace rows
            // without change animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapterSaved
            toolbar.setNavigationOnClickListener {
                navigateBackStack()
            }
            // The listener returns true for every item id, so each menu click counts as handled.
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_item_delete -> {
                        buildConfirmationDialog(
                            message = getString(R.string.saved_delete_copy),
                            positiveCallback = {
                                deleteSelectedPictures()
                                helperViewModel.let {
                                    // The selection is cleared only after deleteSelectedPictures
                                    // has run, because that method reads selectedPictures.last().
                                    // The reload then drops the deleted pictures from the list.
                                    it.selectedItems.clear()
                                    it.selectedPictures.clear()
                                    it.isSelectionMode = false
                                    it.isSelectionModeLiveData.k(false)
                                }
                                helperViewModel.loadSavedPictures()
                                adapterSaved.notifyDataSetChanged()
                                showNotification(R.string.items_deleted)
                            }
                        )
                    }
                    R.id.menu_item_share -> {
                        // Shares the files of the most recent selection list; last() needs
                        // selectedPictures to hold at least one list.
                        shareZipFile(
                            file = helperViewModel.selectedPictures.last().map { it.file },
                            onFileNotFound = {
                                showNotification(message = R.string.file_not_exist)
                            }
                        )
                    }
                    R.id.menu_item_selector -> { adapterSaved.unselectAll(true) }

                }; true
            }
        }
    }


    /**
     * Deletes every selected picture, then rescans their paths. On API 29 and later a
     * RecoverableSecurityException launches the system consent prompt for that item and the loop
     * continues, so that picture is not removed in this pass. The scan still covers every selected
     * path.
     */
    fun deleteSelectedPictures() {
        val contentResolver = globalContext.contentResolver
        // Each entry is deleted through its content Uri, while the later scan uses the file paths
        // from the same selection list.
        for (pictureUri in helperViewModel.selectedPictures.last().map { it.uri }) {
            // On Android 10 and later deleting media the app does not own needs the user's consent
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    contentResolver.delete(pictureUri, null, null)
                } catch (securityException: RecoverableSecurityException) {
                    CrashLogger.logError(
                        globalContext,
                        "deletePicture",
                        "RecoverableSecurityException",
                        securityException.message.toString()
                    )
                    val intentSender = securityException.userAction.actionIntent.intentSender
                    // The prompt is only started; the loop moves on without waiting for the user's
                    // answer.
                    globalContext.startIntentSender(intentSender, null, 0, 0, 0, null)
                }
            } else {
                // Below API 29 nothing is caught, so a SecurityException from delete propagates to
                // the caller.
                contentResolver.delete(pictureUri, null, null)
            }
        }
        // The path array is built when this call is made, so clearing the selection afterwards
        // does not change what gets scanned.
        MediaScannerConnection.scanFile(
            globalContext,
            helperViewModel.selectedPictures.last().map { it.file.absolutePath.toString() }
                .toTypedArray(),
            null,
            ScanCompletedListener(this, 2)
        )
    }


    /**
     * Resets the selection kept in helperViewModel so that a later visit starts with nothing
     * selected. The SAVED banner is destroyed before super.onDestroy().
     */
    override fun onDestroy() {
        helperViewModel.let {
            it.selectedItems.clear()
            it.selectedPictures.clear()
            it.isSelectionMode = false
            it.isSelectionModeLiveData.k(false)
        }
        sharedViewModel.bannerAdManager.value.destroyBanner(BannerAdKey.SAVED)
        super.onDestroy()
    }

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun onPictureSelected(fragment: FragmentSaved, picture: Picture) {
            // A SecurityException from the file check or the selection update is logged, and the
            // tap is dropped.
            try {
                if (picture.file.exists()) {

                    fragment.helperViewModel.togglePictureSelection(picture)
                    fragment.helperViewModel.let {
                        // Selection mode follows whether the last selection list is non-empty. For
                        // example, deselecting the only picked picture leaves an empty list, so
                        // the mode turns off.
                        it.isSelectionMode = it.selectedPictures.last().isNotEmpty()
                        it.isSelectionModeLiveData.i(it.isSelectionMode)
                    }
                    val isSelectionModeActive = fragment.helperViewModel.isSelectionMode

                    fragment.adapterSaved.apply {
                        // Leaving selection mode requests a rebind of every row before the
                        // adapter's mode flag is updated.
                        if (!isSelectionModeActive) notifyDataSetChanged()
                        isSelectionMode = (isSelectionModeActive)
                    }
                } else fragment.showNotification(R.string.file_not_exist)
            } catch (exception: SecurityException) {
                AnalyticsLogger.logException("FragmentSaved > initRecyclerView", exception)
            }
        }

    }
}
