/*
 * The owner assigns fragment, launcher and manager, then calls checkForUpdate. The update info
 * arrives asynchronously, and the full-screen flow starts only for an available update that allows
 * the immediate type. The flow's outcome comes back through the launcher, for onUpdateResult.
 */
package unnamed

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The dashboard's in-app update check (Play in-app update): when the store offers a newer
 * version, the update flow is started through the fragment's result launcher.
 */
class ConsentHelper {
    var fragment: Fragment? = null
    var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
    var manager: AppUpdateManager? = null

    fun checkForUpdate() {
        // If the manager or launcher is still null the check returns silently, so both must be set
        // first.
        val updateManager = manager ?: return
        val resultLauncher = launcher ?: return
        updateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                updateManager.startUpdateFlowForResult(
                    info, resultLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }
    }

    fun onUpdateResult(result: ActivityResult) {
        // Any code but RESULT_OK, such as a cancelled flow, is only logged, and nothing retries
        // the update.
        if (result.resultCode != Activity.RESULT_OK) {
            Log.d("TAG_UPDATE", "in-app update not completed: ${result.resultCode}")
        }
    }
}
