package unnamed

import androidx.lifecycle.ViewModel

/** The capture mode the camera screen shares with its save screen (the camera's mode argument). */
class CaptureViewModel : ViewModel() {
    @JvmField
    var mode = 0
}
