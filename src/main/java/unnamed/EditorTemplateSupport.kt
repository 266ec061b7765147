package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.util.TypedValue
import dev.dalrivia.templates.models.Template
import dev.pegasus.stickers.StickerView
import dev.pegasus.stickers.TextSticker

/** The result of decoding a photo for the template view. */
interface BitmapLoadListener {
    fun onBitmapLoaded(drawable: BitmapDrawable, bitmap: Bitmap)

    fun onLoadFailed(message: String)
}

/** Told when the template view cannot show the template or the photo. */
fun interface TemplateListener {
    fun onTemplateError(message: String)
}

/** Told when the back key is released in a template text field (`TemplateEditText`). */
fun interface OnBackButtonPressedListener {
    fun onBackButtonPressed()
}

/** The sticker types under the names the template editor gives them. */
typealias Sticker = Sticker2

/** A text sticker of the template editor: white text made in the editor's context. */
class StickerTextView(context: Context) : TextSticker(
    "", Color.WHITE, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28f, context.resources.displayMetrics)
) {
    val textPaint get() = paint
    var alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL

    fun resizeText() = refresh()
}

/** The sticker view's events as the template editor handles them: a click and a touch. */
abstract class ClickListenerFactory : StickerView.OnStickerOperationListener {
    abstract fun onStickerTouched(sticker: Sticker?)

    override fun onStickerTouchedDown(sticker: Sticker2) = onStickerTouched(sticker)

    override fun onStickerAdded(sticker: Sticker2) = Unit

    override fun onStickerDeleted(sticker: Sticker2) = Unit

    override fun onStickerZoomFinished(sticker: Sticker2) = Unit
}

/** The text of a template text item: its sticker's text. */
val StickerItem.text: String get() = sticker.text ?: ""

/** Applies an edited text to a template text's sticker. */
fun StyleHelper.applyText(text: String, stickerView: StickerView, item: StickerItem) {
    item.sticker.text = text
    item.sticker.refresh()
    stickerView.invalidate()
}

/** A text watcher that only reports that the text changed. */
abstract class TextWatcherImpl : TextWatcher {
    abstract fun onTextChanged()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChanged()

    override fun afterTextChanged(s: Editable?) = Unit
}

/** Arguments of editorTemplateFragment (safe-args form, written by hand). */
data class EditorTemplateFragmentArgs(val templateId: Int, val imagePath: String) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle) =
            EditorTemplateFragmentArgs(bundle.getInt("templateId"), bundle.getString("imagePath")!!)
    }
}

/** What the template editor asks of EditorTemplateViewModel. */
sealed class EditorTemplateActionEvent {
    object Back : EditorTemplateActionEvent()
    object Dismiss : EditorTemplateActionEvent()
    object SendLoading : EditorTemplateActionEvent()
    object OnOpenEditor : EditorTemplateActionEvent()
    class SetupTemplate(val id: Int, val name: String) : EditorTemplateActionEvent()
    object SendShare : EditorTemplateActionEvent()
    object SendSave : EditorTemplateActionEvent()
    object CheckPremium : EditorTemplateActionEvent()
    object TemplateFailed : EditorTemplateActionEvent()
    object SendPremiumCheck : EditorTemplateActionEvent()
    class SendSelectedUriPositions(val value: List<Int>) : EditorTemplateActionEvent()
}

/** One-off answers of EditorTemplateViewModel. */
sealed class EditorTemplateActionState {
    class ErrorLoadingPhoto : EditorTemplateActionState()
    object Idle : EditorTemplateActionState()
    object SendBackAction : EditorTemplateActionState()
    object Loading : EditorTemplateActionState()
    object OpenChooser : EditorTemplateActionState()
    class SendShowDialog(val name: String, val template: Template) : EditorTemplateActionState()
    object ShareAction : EditorTemplateActionState()
    object SaveAction : EditorTemplateActionState()
    class SendPremiumStatus(val isPremium: Boolean) : EditorTemplateActionState()
    class SendPickedPhotos(val value: List<Int>) : EditorTemplateActionState()
}

data class EditorTemplateUiState(val isLoading: Boolean, val isPremium: Boolean)
