/*
 * Holds the language list of the first-run language screen and applies the chosen locale
 * app-wide, as the in-app language screen's ViewModelLanguage does. fetchLanguages builds the
 * list with the given language moved first and marked; applyLanguage applies the chosen one and
 * reports it applied.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.language

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Language
import unnamed.LanguageCatalog

class ViewModelLanguage(private val application: Application) : AndroidViewModel(application) {
    private val dpLanguages by lazy { LanguageCatalog() }
    /**
     * Computed once, on first use: the app locale tags if any are set, otherwise the first system
     * locale's language. For example, a French device with no app locale set gives fr.
     */
    private val appliedLanguageCode by lazy {
        AppCompatDelegate.getApplicationLocales().toLanguageTags().takeIf { it.isNotEmpty() }
            ?: application.resources.configuration.locales.get(0).language
    }

    private val _languagesLiveData = MutableLiveData<List<Language>>()
    val languageLiveData: LiveData<List<Language>>
        get() = _languagesLiveData

    private val _appliedLiveData = MutableLiveData<Boolean>()
    val appliedLiveData: LiveData<Boolean>
        get() = _appliedLiveData

    /**
     * The choice is in effect afterwards: a code other than the one applied is applied app-wide
     * (AppCompat stores it), the same code is left as it is. No choice (null) reports false.
     */
    fun applyLanguage(language: Language?) {
        if (language == null) {
            _appliedLiveData.value = false
            return
        }
        if (appliedLanguageCode != language.code) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.code))
        }
        _appliedLiveData.value = true
    }

    fun fetchLanguages(dpLanguageCode: String) {
        val languages = dpLanguages.languages
        // Falls back to en when the current code is blank or not a catalog code, such as pt-BR
        // against a catalog that holds only pt.
        val languageCode = dpLanguageCode.takeIf { code ->
            code.isNotEmpty() && languages.any { it.code == code }
        } ?: "en"

        val mutableLanguages = languages.map { Language.copyOf(it) }.toMutableList()

        // Move selected language to first position and mark as selected
        mutableLanguages.firstOrNull { it.code == languageCode }?.let { selectedLanguage ->
            mutableLanguages.remove(selectedLanguage)
            mutableLanguages.add(0, selectedLanguage)
            selectedLanguage.isSelected = true
        }

        // Post the result on the main thread
        Handler(Looper.getMainLooper()).postDelayed({
            _languagesLiveData.value = mutableLanguages.toList()
        }, 300)

    }
}
