/*
 * Writes the chosen dark-mode flag into the settings holder's preferences under the "darkMode" key
 * when invoked.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.manager

class ApplyThemeAction(
    private val settings: SettingsHolder,
    private val darkMode: Boolean,
) {
    suspend operator fun invoke() {
        val editor = settings.preferencesStore.value.preferences.edit()
        editor.putBoolean("darkMode", darkMode)
        editor.apply()
    }
}
