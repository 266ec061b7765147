/*
 * Holds language-selection state as LiveData and plain fields: the applied locale code, the
 * published language list, the current code and a pending selection that observers can react to.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.language

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dataprovider.LanguageDataProvider

class ViewModelLanguage(application: Application) : AndroidViewModel(application) {
    private val appContext = getApplication<Application>()
    private val dpLanguages = lazy { LanguageDataProvider() }

    // Falls back to the system locale when no app-specific locale is set
    val appliedLanguageCode = lazy {
        AppCompatDelegate.getApplicationLocales().toLanguageTags().ifEmpty {
            val currentLocales = appContext.resources.configuration.locales
            currentLocales[0].language
        }
    }

    val languages = MutableLiveData<List<Any?>>()

    /**
     * Empty when no app-specific locale is set, because unlike appliedLanguageCode it has no
     * system-locale fallback.
     */
    var currentLanguage = AppCompatDelegate.getApplicationLocales().toLanguageTags().ifEmpty { "" }

    val pendingLanguage = MutableLiveData<Any>()
}
