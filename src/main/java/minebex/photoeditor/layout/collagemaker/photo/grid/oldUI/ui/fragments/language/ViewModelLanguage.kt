/*
 * Holds the language list and the chosen code for the language screen, and applies the chosen
 * locale app-wide. fetchLanguages builds the list with the current language moved first and
 * marked. updateLanguage rebuilds the list marking the tapped code and stores that code.
 * filterLanguages derives its list from the last published full list, and applyLanguage compares
 * the stored code with the locale in effect before applying it.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.language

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
    /**
     * Empty when no app locale is set, until updateLanguage replaces it.
     */
    private var selectedLanguageCode: String = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        .takeIf { it.isNotEmpty() } ?: ""

    private val _languagesLiveData = MutableLiveData<List<Language>>()
    private val _filteredLanguagesLiveData = MutableLiveData<List<Language>>()
    private var currentQuery: String? = null
    val filteredLanguageLiveData: LiveData<List<Language>>
        get() = _filteredLanguagesLiveData

    fun getLanguageLiveData(): LiveData<List<Language>> = _languagesLiveData


    fun applyLanguage() {
        if (selectedLanguageCode == "en")
            return
        return AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedLanguageCode))
    }

    /**
     * Compares strings exactly, so en-US and en count as different. Example: with fr applied,
     * selecting de calls applyLocales and onResult(true), while selecting fr gives
     * onResult(false).
     */
    fun applyLanguage(onResult: (Boolean) -> Unit) {
        if (appliedLanguageCode.isEmpty() && selectedLanguageCode == "en") {
            onResult.invoke(false)
        } else if (appliedLanguageCode == selectedLanguageCode) {
            onResult.invoke(false)
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedLanguageCode))
            onResult.invoke(true)
        }
    }

    fun fetchLanguages(isOnboarding: Boolean = false) {
        val languages = dpLanguages.languages
        val dpLanguageCode = AppCompatDelegate.getApplicationLocales().toLanguageTags().takeIf { it.isNotEmpty() }
            ?: application.resources.configuration.locales[0].language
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

        // Mark English as selected if it's not onboarding
        if (!isOnboarding) {
            // When the current language is not English, this leaves two entries marked.
            mutableLanguages.firstOrNull { it.code == "en" }?.isSelected = true
        }

        // Post the result on the main thread
        Handler(Looper.getMainLooper()).postDelayed({
            _languagesLiveData.value = mutableLanguages.toList()
        }, 300)

    }


    fun filterLanguages(query: String?) {
        currentQuery = query
        val filteredList = if (!query.isNullOrEmpty()) {
            // Matches name or code as a case-insensitive substring, so EN matches code en. A null
            // or empty query restores the full list.
            getLanguageLiveData().value?.filter { language ->
                language.name.contains(query, ignoreCase = true) ||
                        language.code.contains(query, ignoreCase = true)
            }
        } else {
            getLanguageLiveData().value
        }
        _filteredLanguagesLiveData.value = filteredList ?: emptyList()
    }

    fun updateLanguage(selectedLanguageCode: String) {
        this.selectedLanguageCode = selectedLanguageCode

        val languages = dpLanguages.languages


        // Keeps catalog order rather than the reordered list from fetchLanguages. An unknown code
        // leaves nothing marked but is still stored.
        val mutableLanguages = languages.map { Language.copyOf(it) }.toMutableList()

        mutableLanguages.firstOrNull { it.code == selectedLanguageCode }?.isSelected = true

        _languagesLiveData.value = mutableLanguages.toList()
        filterLanguages(currentQuery)
    }
}
