/* View bindings of the templates screens' layouts, written by hand. */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** res/layout/fragment_templates.xml */
class FragmentTemplatesBinding private constructor(private val rootView: View) : androidx.viewbinding.ViewBinding {
    /**
     * Properties run findViewById when the object is built, with the view type taken from the
     * declared type. Because these types are non-null, Kotlin checks each result, so a missing id
     * throws NullPointerException in the constructor instead of leaving a null field as the Java
     * bindings do.
     */
    val mbBackTemplates: MaterialButton = rootView.findViewById(R.id.mbBackTemplates)
    val mbPremiumTemplates: MaterialButton = rootView.findViewById(R.id.mbPremiumTemplates)
    val tabLayoutTemplates: TabLayout = rootView.findViewById(R.id.tabLayoutTemplates)
    val vpContainerTemplates: ViewPager2 = rootView.findViewById(R.id.vpContainerTemplates)
    val cpiLoadingTemplates: CircularProgressIndicator = rootView.findViewById(R.id.cpiLoadingTemplates)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentTemplatesBinding(inflater.inflate(R.layout.fragment_templates, null, false))
    }
}

/** res/layout/fragment_template_list.xml */
class FragmentTemplateListBinding private constructor(private val rootView: View) : androidx.viewbinding.ViewBinding {
    /**
     * Same eager, null-checked lookups, here for the list and its loading indicator.
     */
    val rcvListTemplateList: RecyclerView = rootView.findViewById(R.id.rcvListTemplateList)
    val cpiLoadingTemplateList: CircularProgressIndicator = rootView.findViewById(R.id.cpiLoadingTemplateList)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentTemplateListBinding(inflater.inflate(R.layout.fragment_template_list, null, false))
    }
}

/** res/layout/item_enlist_template.xml (also its data binding, tag layout/item_enlist_template_0) */
class ItemEnlistTemplateBinding(private val rootView: View) : unnamed.EditorBinding(rootView) {
    /**
     * The constructor is public, and the root is also handed to unnamed.EditorBinding, so this
     * binding can be built from an existing item view as well as through inflate.
     */
    val sivThumbnailItemEnlistTemplate: ImageView = rootView.findViewById(R.id.sivThumbnailItemEnlistTemplate)
    val ivLockItemEnlistTemplate: ImageView = rootView.findViewById(R.id.ivLockItemEnlistTemplate)
    val cpiDownloadItemEnlistTemplate: CircularProgressIndicator = rootView.findViewById(R.id.cpiDownloadItemEnlistTemplate)
    val mtvProgressItemEnlistTemplate: MaterialTextView = rootView.findViewById(R.id.mtvProgressItemEnlistTemplate)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The parent only supplies LayoutParams for the root's layout_ attributes; attach is
         * false, so the container that receives the item adds it itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ItemEnlistTemplateBinding(inflater.inflate(R.layout.item_enlist_template, parent, false))
    }
}

/** res/layout/bottom_sheet_template_premium.xml */
class BottomSheetTemplatePremiumBinding private constructor(private val rootView: View) : androidx.viewbinding.ViewBinding {
    /**
     * Both cards and the shimmer container are found when the sheet's binding is built, and a
     * missing one throws there.
     */
    val mcvOneTemplatePremium: MaterialCardView = rootView.findViewById(R.id.mcvOneTemplatePremium)
    val mcvTwoTemplatePremium: MaterialCardView = rootView.findViewById(R.id.mcvTwoTemplatePremium)
    val shimmerPremiumTemplate: ShimmerFrameLayout = rootView.findViewById(R.id.shimmerPremiumTemplate)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            BottomSheetTemplatePremiumBinding(inflater.inflate(R.layout.bottom_sheet_template_premium, null, false))
    }
}

/** res/layout/fragment_image_picker.xml */
class FragmentImagePickerBinding private constructor(private val rootView: View) : androidx.viewbinding.ViewBinding {
    val mbBackImagePicker: MaterialButton = rootView.findViewById(R.id.mbBackImagePicker)
    val mbPremiumImagePicker: MaterialButton = rootView.findViewById(R.id.mbPremiumImagePicker)
    val rcvListImagePicker: RecyclerView = rootView.findViewById(R.id.rcvListImagePicker)
    val cpiLoadingImagePicker: CircularProgressIndicator = rootView.findViewById(R.id.cpiLoadingImagePicker)
    val flBannerImagePicker: android.widget.FrameLayout = rootView.findViewById(R.id.flBannerImagePicker)
    /**
     * Bound eagerly from the include, whose root must be a LinearLayout; a missing include passes
     * null to bind, which throws NullPointerException while this object is built.
     */
    val incPermissionImagePicker = LayoutPermissionDenialBinding.bind(rootView.findViewById(R.id.incPermissionImagePicker))
    /**
     * A ViewBinding made from a lambda: the view is looked up anew on each getRoot call rather
     * than at construction, and it exposes no child views.
     */
    val incNoDataImagesTemplate = androidx.viewbinding.ViewBinding { rootView.findViewById(R.id.incNoDataImagesTemplate) }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentImagePickerBinding(inflater.inflate(R.layout.fragment_image_picker, null, false))
    }
}
