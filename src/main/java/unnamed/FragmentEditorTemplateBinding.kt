/*
 * Wraps the template editor's layout: inflate builds the view tree, and the private constructor
 * then finds its buttons, text field, content frame, template view, sticker view and background
 * view by id. inflate is the only way to create an instance.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import dev.dalrivia.templates.TemplateView
import dev.dalrivia.templates.views.TemplateEditText
import dev.pegasus.stickers.StickerView
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** View binding of res/layout/fragment_editor_template.xml, written by hand. */
class FragmentEditorTemplateBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Properties initialize in declaration order during construction; each has a non-null type, so
     * if any id is absent from the layout, construction fails with an exception instead of leaving
     * a null.
     */
    val mbBackEditorTemplate: MaterialButton = rootView.findViewById(R.id.mbBackEditorTemplate)
    val mbPremiumEditorTemplate: MaterialButton = rootView.findViewById(R.id.mbPremiumEditorTemplate)
    val mbSaveEditorTemplate: MaterialButton = rootView.findViewById(R.id.mbSaveEditorTemplate)
    val mbAddTextEditorTemplate: MaterialButton = rootView.findViewById(R.id.mbAddTextEditorTemplate)
    val mbCancelEditorTemplate: MaterialButton = rootView.findViewById(R.id.mbCancelEditorTemplate)
    val mbDoneEditorTemplate: MaterialButton = rootView.findViewById(R.id.mbDoneEditorTemplate)
    val etTypeEditorTemplate: TemplateEditText = rootView.findViewById(R.id.etTypeEditorTemplate)
    val flContentEditorTemplate: FrameLayout = rootView.findViewById(R.id.flContentEditorTemplate)
    val templateViewEditorTemplate: TemplateView = rootView.findViewById(R.id.templateViewEditorTemplate)
    val svStickersEditorTemplate: StickerView = rootView.findViewById(R.id.svStickersEditorTemplate)
    val viewBackgroundEditorTemplate: View = rootView.findViewById(R.id.viewBackgroundEditorTemplate)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java call inflate on the class directly. Inflating with a null parent and
         * attachToRoot false returns a detached root whose own layout_ attributes have no parent
         * to become layout params; the caller must add the view to a parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentEditorTemplateBinding(inflater.inflate(R.layout.fragment_editor_template, null, false))
    }
}
