/*
 * Data bindings of the AI tools' layouts (cartoon, colour pop, enhancer), written by hand: each
 * holds the views its screen reads, looked up by id on the inflated root. DataBinderMapperImpl
 * builds them from the layouts' root tags.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** The parts of a binding without variables. */
abstract class AiToolBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root view with this binding so the data binding library can find the binding again
     * from that view; without it, a lookup from the root would not find this instance.
     */
    init {
        setRootTag(root)
    }

    /**
     * No observable fields are bound, so no field change ever asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    /**
     * The layouts declare no variables, so every variable id is reported as not taken.
     */
    override fun setVariable(variableId: Int, value: Any?) = false
    /**
     * There is nothing to write into the views: the fields below are filled once, in the
     * constructor, and never refreshed.
     */
    override fun executeBindings() {}
    /**
     * With no bindings to redo, marking everything dirty has no effect.
     */
    override fun invalidateAll() {}
    /**
     * Always false, so a pending-bindings check or an execute call finds nothing to run.
     */
    override fun hasPendingBindings() = false
}

/** fragment_gallery_cartoon */
class FragmentGalleryCartoonBinding(root: View) : AiToolBinding(root) {
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
    @JvmField val backButton: View = root.findViewById(R.id.backButton)
}

/** fragment_cartoon */
class FragmentCartoonBinding(root: View) : AiToolBinding(root) {
    /**
     * The views are typed as the screen uses them. Only cartoonImage needs its ImageView type; the
     * buttons are read as plain View, so any view class with that id fits.
     */
    @JvmField val cartoonImage: ImageView = root.findViewById(R.id.cartoonImage)
    @JvmField val creditButton: View = root.findViewById(R.id.creditButton)
    @JvmField val saveButton: View = root.findViewById(R.id.saveButton)
}

/** fragment_cartoon_result */
class FragmentCartoonResultBinding(root: View) : AiToolBinding(root) {
    @JvmField val backButton: View = root.findViewById(R.id.backButton)
    @JvmField val premiumButton: View = root.findViewById(R.id.premiumButton)
    /**
     * compareLayout and resultView must be FrameLayouts, and the two ShapeableImageView ids must
     * be that class or a subclass, or construction fails on the cast.
     */
    @JvmField val compareLayout: FrameLayout = root.findViewById(R.id.compareLayout)
    @JvmField val originalImage: ShapeableImageView = root.findViewById(R.id.originalImage)
    @JvmField val resultView: FrameLayout = root.findViewById(R.id.resultView)
    @JvmField val resultImage: ShapeableImageView = root.findViewById(R.id.resultImage)
    @JvmField val seekBar: SeekBar = root.findViewById(R.id.seekBar)
    @JvmField val saveButton: View = root.findViewById(R.id.saveButton)
}

/** fragment_gallery_color_pop */
class FragmentGalleryColorPopBinding(root: View) : AiToolBinding(root) {
    /**
     * The colour pop gallery names its ids with its own prefixes, unlike the other two galleries.
     * A layout change must keep these exact ids.
     */
    @JvmField val ibBackGalleryColorPop: View = root.findViewById(R.id.ibBackGalleryColorPop)
    @JvmField val sivProGalleryColorPop: View = root.findViewById(R.id.sivProGalleryColorPop)
    @JvmField val rvGalleryColorPop: RecyclerView = root.findViewById(R.id.rvGalleryColorPop)
    @JvmField val loadingView: View = root.findViewById(R.id.loadingView)
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
}

/** bottom_sheet_color_pop_premium */
class ColorPopPremiumBottomSheetBinding(root: View) : AiToolBinding(root) {
    /**
     * The colour pop and enhancer premium sheets look up the same five ids with the same types, so
     * either sheet's layout must provide all five.
     */
    @JvmField val picture: ShapeableImageView = root.findViewById(R.id.picture)
    @JvmField val closeButton: View = root.findViewById(R.id.closeButton)
    @JvmField val shimmerView: ShimmerFrameLayout = root.findViewById(R.id.shimmerView)
    @JvmField val watchAdButton: View = root.findViewById(R.id.watchAdButton)
    @JvmField val premiumButton: View = root.findViewById(R.id.premiumButton)
}

/** bottom_sheet_enhancer_premium */
class EnhancerPremiumBottomSheetBinding(root: View) : AiToolBinding(root) {
    /**
     * Same ids and types as the colour pop sheet; a change to one sheet's ids needs the matching
     * change here.
     */
    @JvmField val picture: ShapeableImageView = root.findViewById(R.id.picture)
    @JvmField val closeButton: View = root.findViewById(R.id.closeButton)
    @JvmField val shimmerView: ShimmerFrameLayout = root.findViewById(R.id.shimmerView)
    @JvmField val watchAdButton: View = root.findViewById(R.id.watchAdButton)
    @JvmField val premiumButton: View = root.findViewById(R.id.premiumButton)
}

/** fragment_gallery_enhancer */
class FragmentGalleryEnhancerBinding(root: View) : AiToolBinding(root) {
    @JvmField val backButton: View = root.findViewById(R.id.backButton)
    /**
     * offlineView is read as a plain View, so the layout may use any view class for it.
     */
    @JvmField val offlineView: View = root.findViewById(R.id.offlineView)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
}

/** fragment_enhance */
class FragmentEnhanceBinding(root: View) : AiToolBinding(root) {
    /**
     * imageView must be an ImageView; the other three are typed only as View.
     */
    @JvmField val imageView: ImageView = root.findViewById(R.id.imageView)
    @JvmField val errorView: View = root.findViewById(R.id.errorView)
    @JvmField val enhanceButton: View = root.findViewById(R.id.enhanceButton)
    @JvmField val saveButton: View = root.findViewById(R.id.saveButton)
}

/** fragment_enhance_result */
class FragmentEnhanceResultBinding(root: View) : AiToolBinding(root) {
    /**
     * Both images are ShapeableImageViews and both containers are FrameLayouts, as in the cartoon
     * result binding, with their own ids.
     */
    @JvmField val header: View = root.findViewById(R.id.header)
    @JvmField val checkView: View = root.findViewById(R.id.checkView)
    @JvmField val compareLayout: FrameLayout = root.findViewById(R.id.compareLayout)
    @JvmField val imageBefore: ShapeableImageView = root.findViewById(R.id.imageBefore)
    @JvmField val resultView: FrameLayout = root.findViewById(R.id.resultView)
    @JvmField val imageAfter: ShapeableImageView = root.findViewById(R.id.imageAfter)
    @JvmField val seekBar: SeekBar = root.findViewById(R.id.seekBar)
    @JvmField val saveButton: View = root.findViewById(R.id.saveButton)
}
