/*
 * The settings tab of the dashboard. Its rows run the program's settings actions
 * (unnamed/SettingsClickHandler: premium or subscribed, manage subscription, clear data, rate,
 * share, feedback, privacy policy, our apps, app language); the dark-mode switch goes through the
 * program's night-mode controller (SettingsHolder), and a rating comes back to
 * promptRatingIfHighScore (the program's FirebaseAppIdStore.promptRatingIfHighScore).
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.widget.Toast

import org.koin.android.ext.android.inject

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentSettingBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.manager.SettingsHolder
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity

import unnamed.Analytics
import unnamed.RatingListener
import unnamed.SettingsClickHandler

class FragmentSetting : BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

    /** The context SettingsClickHandler's clear-data action takes the activity service from. */
    @JvmField val contextProvider: Lazy<Context> = lazy { requireContext() }

    /** Receives DialogRating's stars. */
    @JvmField val logEventUseCases: RatingListener = RatingListener { promptRatingIfHighScore(it) }

    private val settingsHolder: SettingsHolder by inject()

    fun getMainActivity(): MainActivity = requireActivity() as MainActivity

    override fun setupViews() {
        binding.ifvCardSettings.setOnClickListener { SettingsClickHandler(this, 0).invoke() }
        binding.mtvSubscribedSettings.setOnClickListener { SettingsClickHandler(this, 1).invoke() }
        binding.mtvClearDataSettings.setOnClickListener { SettingsClickHandler(this, 2).invoke() }
        binding.mtvRateSettings.setOnClickListener { SettingsClickHandler(this, 3).invoke() }
        binding.mtvShareSettings.setOnClickListener { SettingsClickHandler(this, 4).invoke() }
        binding.mtvFeedbackSettings.setOnClickListener { SettingsClickHandler(this, 5).invoke() }
        binding.mtvPolicySettings.setOnClickListener { SettingsClickHandler(this, 6).invoke() }
        binding.sivMusicIdentifierSettings.setOnClickListener { SettingsClickHandler(this, 7).invoke() }
        binding.sivTranslatorSettings.setOnClickListener { SettingsClickHandler(this, 8).invoke() }
        binding.sivMusicOfflineSettings.setOnClickListener { SettingsClickHandler(this, 9).invoke() }
        binding.sivObjectRemoverSettings.setOnClickListener { SettingsClickHandler(this, 10).invoke() }
        binding.mtvAppLanguageSettings.setOnClickListener { SettingsClickHandler(this, 11).invoke() }

        // The switch shows the stored "darkMode" flag (ApplyThemeAction writes it).
        binding.msUiModeSettings.isChecked = diComponent.prefs.preferences.getBoolean("darkMode", false)
        binding.msUiModeSettings.setOnCheckedChangeListener { _, isChecked -> settingsHolder.applyTheme(isChecked) }

        val context = requireContext()
        binding.mtvVersionNumberSettings.text =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /** Four or five stars open the store page; fewer open the feedback screen. */
    fun promptRatingIfHighScore(rating: Float) {
        if (rating >= 4.0f) {
            val context = context ?: return
            try {
                val link = "https://play.google.com/store/apps/details?id=" + context.packageName
                if (URLUtil.isValidUrl(link)) {
                    context.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(link)))
                    return
                }
                view?.let { Toast.makeText(it.context, context.getString(R.string.invalid_link), Toast.LENGTH_SHORT).show() }
            } catch (e: ActivityNotFoundException) {
                Analytics.logError("***Rate App***", e)
            }
            return
        }
        getMainActivity().getNavigator().navController.navigate(R.id.action_global_fragmentFeedback)
    }
}
