/*
 * The colour pop gallery's pictures: fetchPhotos lists the device's images from MediaStore on the
 * IO dispatcher (FetchPhotos.kt), newest first, and publishes them through photos.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.ImageItem

class GalleryColorPopViewModel(application: Application) : AndroidViewModel(application) {
    val photos = MutableLiveData<ArrayList<ImageItem?>>()
    val galleryImages: LiveData<ArrayList<ImageItem?>> get() = photos

    fun fetchPhotos() {
        viewModelScope.launch(Dispatchers.IO) { fetchPhotos(this@GalleryColorPopViewModel, ArrayList()) }
    }
}
