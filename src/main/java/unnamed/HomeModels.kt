package unnamed

/*
 * The items of the home catalog (HomeContent). In each list the first field is the item's position.
 */

/** An AI tool: label, its animation (R.raw), and whether it carries the PRO badge (avatar only). */
data class AiTemplates(val id: Int, val titleRes: Int, val animRes: Int, val isPro: Boolean)

/** A feature tile: collages, filters or edit. */
data class Feature(val id: Int, val titleRes: Int, val imageRes: Int)

/** A trending template: the category and template the templates graph opens at. */
data class Templates(val templateId: Int, val categoryId: Int, val titleRes: Int, val imageRes: Int)

/** A hot filter: the filter's number in the filter list, its preview and outline, and the PRO badge. */
data class Filters(val id: Int, val filterIndex: Int, val imageRes: Int, val outlineRes: Int, val isPro: Boolean)

/** A collage layout preview: the layout's id, how many pictures it holds, and its icon. */
data class GridTemplatePreview(val id: Int, val layoutId: Int, val imageCount: Int, val iconRes: Int)
