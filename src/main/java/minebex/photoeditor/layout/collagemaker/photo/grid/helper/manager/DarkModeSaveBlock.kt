/*
 * Saves the given dark-mode flag under the "darkMode" key of the manager's shared preferences.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.manager

internal class DarkModeSaveBlock(
    private val manager: UiModeManager,
    private val darkMode: Boolean
) {
    operator fun invoke() {
        val editor = manager.preferences.value.sharedPreferences.edit()
        editor.putBoolean("darkMode", darkMode)
        // apply() commits to disk asynchronously and does not report failure.
        editor.apply()
    }
}
