/*
 * Shows a no-camera screen whose close and OK buttons behave identically: each is wired through
 * ViewClickHelper with the value 500 and calls AppUtils.popTo with this fragment's own destination
 * id, fragmentNoCamera.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.camera

import clicks.ViewClickHelper

import databinding.FragmentNoCameraBinding

import minebex.photoeditor.layout.collagemaker.photo.grid.R

import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.AppUtils

import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable

class FragmentNoCamera : BaseFragmentStable<FragmentNoCameraBinding>(R.layout.fragment_no_camera) {

    override fun onViewCreated() {
        ViewClickHelper.click(binding.mbCrossNoCamera, 500) {
            AppUtils.popTo(this@FragmentNoCamera, R.id.fragmentNoCamera)
        }

        ViewClickHelper.click(binding.mbOkNoCamera, 500) {
            AppUtils.popTo(this@FragmentNoCamera, R.id.fragmentNoCamera)
        }
    }
}
