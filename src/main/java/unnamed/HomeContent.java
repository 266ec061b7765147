/*
 * Fixed catalogue of the home screen's sections: AI tools, main features, trending templates,
 * filters and collage layouts. Each section is built on every construction as a fixed-size list of
 * new items. Every item pairs a position id with string, animation or drawable resources.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class HomeContent {
    /**
     * In every list, each item's first argument is its position, 0 to n-1 in array order, so
     * reordering entries changes their ids.
     */
    public final List<AiTemplates> aiAvatars;
    public final List<Feature> features;
    public final List<Templates> trendingTemplates;
    public final List<Filters> filters;
    public final List<GridTemplatePreview> collageLayouts;

    public HomeContent() {
        // Arrays.asList returns fixed-size lists: set works, but add or remove throws
        // UnsupportedOperationException. Each AI item pairs a title string with a raw animation
        // resource, and only the entry at position 0 has true as its last argument.
        this.aiAvatars = Arrays.asList(new AiTemplates[]{
                new AiTemplates(0, R.string.ai_avatar, R.raw.anim_home_avatars, true),
                new AiTemplates(
                        1,
                        R.string.ai_photo_enhance,
                        R.raw.anim_home_enhancer,
                        false),
                new AiTemplates(
                        2,
                        R.string.ai_color_pop,
                        R.raw.anim_home_color_pop,
                        false),
                new AiTemplates(3, R.string.ai_cartoon, R.raw.anim_home_cartoon, false)});

        // Three feature entries, ids 0 to 2, each with a title string and a drawable.
        this.features = Arrays.asList(new Feature[]{
                new Feature(0, R.string.collages, R.drawable.img_home_feature_collage),
                new Feature(
                        1,
                        R.string.filters,
                        R.drawable.img_home_feature_filters),
                new Feature(2, R.string.edit, R.drawable.img_home_feature_edit)});

        // The second argument does not follow the position and is not sorted. The Christmas entry
        // at position 0 carries 9, while fashion at position 2 carries 0, so code that looks items
        // up by this number must not assume it equals the index.
        this.trendingTemplates = Arrays.asList(new Templates[]{
                new Templates(
                        0,
                        9,
                        R.string.christmas,
                        R.drawable.img_home_trending_template_christmas),
                new Templates(
                        1,
                        8,
                        R.string.new_year,
                        R.drawable.img_home_trending_template_new_year),
                new Templates(
                        2,
                        0,
                        R.string.fashion,
                        R.drawable.img_home_trending_template_fashion),
                new Templates(
                        3,
                        2,
                        R.string.love,
                        R.drawable.img_home_trending_template_love),
                new Templates(
                        4,
                        3,
                        R.string.events,
                        R.drawable.img_home_trending_template_events),
                new Templates(
                        5,
                        5,
                        R.string.anniversary,
                        R.drawable.img_home_trending_template_anniversary)});

        // Each filter has a position, a second number that does not follow the position, a preview
        // image, and an outline drawable whose suffix is the position plus one. The boolean is
        // true at positions 0, 2, 5 and 6.
        this.filters = Arrays.asList(new Filters[]{
                new Filters(
                        0,
                        92,
                        R.drawable.img_filter_bl4,
                        R.drawable.svg_outline_filter_1,
                        true),
                new Filters(
                        1,
                        14,
                        R.drawable.img_filter_gt2,
                        R.drawable.svg_outline_filter_2,
                        false),
                new Filters(
                        2,
                        27,
                        R.drawable.img_filter_pd3,
                        R.drawable.svg_outline_filter_3,
                        true),
                new Filters(
                        3,
                        81,
                        R.drawable.img_filter_ur1,
                        R.drawable.svg_outline_filter_4,
                        false),
                new Filters(
                        4,
                        85,
                        R.drawable.img_filter_wd1,
                        R.drawable.svg_outline_filter_5,
                        false),
                new Filters(
                        5,
                        51,
                        R.drawable.img_filter_ft3,
                        R.drawable.svg_outline_filter_6,
                        true),
                new Filters(
                        6,
                        35,
                        R.drawable.img_filter_vr3,
                        R.drawable.svg_outline_filter_7,
                        true),
                new Filters(
                        7,
                        17,
                        R.drawable.img_filter_cm1,
                        R.drawable.svg_outline_filter_8,
                        false)});

        // Four layouts at positions 0 to 3, each with two further numbers and an icon. The third
        // argument is 5 for both positions 2 and 3, so it cannot identify a layout on its own.
        this.collageLayouts = Arrays.asList(new GridTemplatePreview[]{
                new GridTemplatePreview(
                        0,
                        710,
                        7,
                        R.drawable.ic_home_collage_layout_1),
                new GridTemplatePreview(
                        1,
                        407,
                        4,
                        R.drawable.ic_home_collage_layout_2),
                new GridTemplatePreview(
                        2,
                        510,
                        5,
                        R.drawable.ic_home_collage_layout_3),
                new GridTemplatePreview(
                        3,
                        505,
                        5,
                        R.drawable.ic_home_collage_layout_4)});
    }
}
