/*
 * Builds the set of collage layouts offered for each photo count from 2 to 10. Each entry pairs a
 * numeric id, a preview drawable and a TemplateItem that places every photo, with bounds given as
 * fractions between 0 and 1. Most templates come from a TemplateFactory created lazily on first
 * use; the first layout for 2 photos and for 10 photos is built inline here from PhotoItems.
 * getLayoutsByCount builds a new list on every call and sets the selector field of the entry whose
 * id matches the requested one, and findTemplate and getAllLayouts both call it. Two static
 * helpers build the fixed background and aspect-ratio option lists the same way, marking one item
 * selected when their arguments allow it.
 */
package unnamed;

import dev.dalrivia.pegasuscollage.models.PhotoItem;
import dev.dalrivia.pegasuscollage.models.TemplateItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.CollageLayout;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItem;

/**
 * The only state is the lazily created TemplateFactory, so one instance can serve repeated
 * lookups. Every CollageLayout it returns is newly constructed on each call.
 */
public final class CollageLayoutFactory {
   /**
    * Kotlin's lazy() without a mode argument is synchronized, so the TemplateFactory constructor
    * runs at most once per CollageLayoutFactory, on the first getValue call, even under concurrent
    * access. Reading this public field directly gives the Lazy wrapper, not the factory.
    */
   public final Lazy<TemplateFactory> templateProvider = LazyKt.lazy(TemplateFactory::new);

   /**
    * Forces the lazy value. Every entry except the two inline templates goes through here, so the
    * first layout request also pays for constructing the TemplateFactory.
    */
   public final TemplateFactory getTemplateProvider() {
      return (TemplateFactory)templateProvider.getValue();
   }

   /**
    * Returns the layouts for itemCount photos. Each id follows itemCount * 100 + (stage - 1):
    * stage 5 of the 3-photo set is 304, and stage 1 of the 10-photo set is 1000. Each call
    * constructs new CollageLayout objects and calls the matching TemplateFactory method for every
    * entry of that count, so a selection set here never reaches lists returned earlier. layoutId
    * only decides which entry gets selector set. A layoutId that belongs to another count or to no
    * entry sets nothing, and item counts outside 2..10 give an empty list.
    */
   public final List<CollageLayout> getLayoutsByCount(int layoutId, int itemCount) {
      List layouts;
      // Each branch builds its list with Arrays.asList, which gives a fixed-size list. Callers may
      // change fields of its entries, but add or remove throws UnsupportedOperationException.
      // getAllLayouts copies the results into its own ArrayList.
      switch(itemCount) {
      case 2: {
         // Two photos side by side
         ArrayList photos = new ArrayList();
         // The photos list goes to the TemplateItem while it is still empty. The same list object
         // is then passed to each PhotoItemUtils call below.
         TemplateItem leftRight = new TemplateItem(false, false, null, 0, 0, photos, null, null);
         // Bound values read as left, top, right, bottom. This photo's 0, 0, 0.5, 1 and the next
         // photo's 0.5, 0, 1, 1 split the collage at x = 0.5.
         PhotoItem photo1 = new PhotoItem();
         photo1.index = 0;
         photo1.bound.set(0.0F, 0.0F, 0.5F, 1.0F);
         ArrayList points = photo1.points;
         // These three points, together with the 0,1 pair passed on the next call, are the four
         // corners of the unit square in the order (0,0), (1,0), (1,1), (0,1).
         PointUtils.addPoint(0.0F, 0.0F, points);
         PointUtils.addPoint(1.0F, 0.0F, points);
         PointUtils.addPoint(1.0F, 1.0F, points);
         // finishItemAndCreateNext returns the next PhotoItem, whose index, bound and points the
         // following lines set.
         PhotoItem photo2 = PhotoItemUtils.finishItemAndCreateNext(0.0F, 1.0F, points, photos, photo1);
         // Indices follow creation order, 0 then 1, within this template.
         photo2.index = 1;
         photo2.bound.set(0.5F, 0.0F, 1.0F, 1.0F);
         PointUtils.addPoint(0.0F, 0.0F, photo2.points);
         PointUtils.addPoint(1.0F, 0.0F, photo2.points);
         PointUtils.addPoint(1.0F, 1.0F, photo2.points);
         // finishItem is used here instead of finishItemAndCreateNext because no third photo
         // follows, and its result is not used.
         PhotoItemUtils.finishItem(0.0F, 1.0F, photo2.points, photos, photo2);
         // Twelve entries with ids 200 to 211. The inline leftRight template is stage 1 with id
         // 200, and TemplateFactory supplies stages 2 to 12 in order.
         layouts = java.util.Arrays.asList(new CollageLayout[]{new CollageLayout(200, R.drawable.ic_collage_layout_2_stage_1, leftRight), new CollageLayout(201, R.drawable.ic_collage_layout_2_stage_2, getTemplateProvider().up_down()), new CollageLayout(202, R.drawable.ic_collage_layout_2_stage_3, getTemplateProvider().layout2Stage3()), new CollageLayout(203, R.drawable.ic_collage_layout_2_stage_4, getTemplateProvider().layout2Stage4()), new CollageLayout(204, R.drawable.ic_collage_layout_2_stage_5, getTemplateProvider().layout2Stage5()), new CollageLayout(205, R.drawable.ic_collage_layout_2_stage_6, getTemplateProvider().layout2Stage6()), new CollageLayout(206, R.drawable.ic_collage_layout_2_stage_7, getTemplateProvider().layout2Stage7()), new CollageLayout(207, R.drawable.ic_collage_layout_2_stage_8, getTemplateProvider().layout2Stage8()), new CollageLayout(208, R.drawable.ic_collage_layout_2_stage_9, getTemplateProvider().layout2Stage9()), new CollageLayout(209, R.drawable.ic_collage_layout_2_stage_10, getTemplateProvider().layout2Stage10()), new CollageLayout(210, R.drawable.ic_collage_layout_2_stage_11, getTemplateProvider().layout2Stage11()), new CollageLayout(211, R.drawable.ic_collage_layout_2_stage_12, getTemplateProvider().layout2Stage12())});
         break;
      }
      case 3:
         // Forty-seven entries with ids 300 to 346. Stages 1 to 44 call the numbered layout3Stage
         // methods, and stages 45 to 47 call the three methods named by direction.
         layouts = java.util.Arrays.asList(new CollageLayout[]{new CollageLayout(300, R.drawable.ic_collage_layout_3_stage_1, getTemplateProvider().layout3Stage1()), new CollageLayout(301, R.drawable.ic_collage_layout_3_stage_2, getTemplateProvider().layout3Stage2()), new CollageLayout(302, R.drawable.ic_collage_layout_3_stage_3, getTemplateProvider().layout3Stage3()), new CollageLayout(303, R.drawable.ic_collage_layout_3_stage_4, getTemplateProvider().layout3Stage4()), new CollageLayout(304, R.drawable.ic_collage_layout_3_stage_5, getTemplateProvider().layout3Stage5()), new CollageLayout(305, R.drawable.ic_collage_layout_3_stage_6, getTemplateProvider().layout3Stage6()), new CollageLayout(306, R.drawable.ic_collage_layout_3_stage_7, getTemplateProvider().layout3Stage7()), new CollageLayout(307, R.drawable.ic_collage_layout_3_stage_8, getTemplateProvider().layout3Stage8()), new CollageLayout(308, R.drawable.ic_collage_layout_3_stage_9, getTemplateProvider().layout3Stage9()), new CollageLayout(309, R.drawable.ic_collage_layout_3_stage_10, getTemplateProvider().layout3Stage10()), new CollageLayout(310, R.drawable.ic_collage_layout_3_stage_11, getTemplateProvider().layout3Stage11()), new CollageLayout(311, R.drawable.ic_collage_layout_3_stage_12, getTemplateProvider().layout3Stage12()), new CollageLayout(312, R.drawable.ic_collage_layout_3_stage_13, getTemplateProvider().layout3Stage13()), new CollageLayout(313, R.drawable.ic_collage_layout_3_stage_14, getTemplateProvider().layout3Stage14()), new CollageLayout(314, R.drawable.ic_collage_layout_3_stage_15, getTemplateProvider().layout3Stage15()), new CollageLayout(315, R.drawable.ic_collage_layout_3_stage_16, getTemplateProvider().layout3Stage16()), new CollageLayout(316, R.drawable.ic_collage_layout_3_stage_17, getTemplateProvider().layout3Stage17()), new CollageLayout(317, R.drawable.ic_collage_layout_3_stage_18, getTemplateProvider().layout3Stage18()), new CollageLayout(318, R.drawable.ic_collage_layout_3_stage_19, getTemplateProvider().layout3Stage19()), new CollageLayout(319, R.drawable.ic_collage_layout_3_stage_20, getTemplateProvider().layout3Stage20()), new CollageLayout(320, R.drawable.ic_collage_layout_3_stage_21, getTemplateProvider().layout3Stage21()), new CollageLayout(321, R.drawable.ic_collage_layout_3_stage_22, getTemplateProvider().layout3Stage22()), new CollageLayout(322, R.drawable.ic_collage_layout_3_stage_23, getTemplateProvider().layout3Stage23()), new CollageLayout(323, R.drawable.ic_collage_layout_3_stage_24, getTemplateProvider().layout3Stage24()), new CollageLayout(324, R.drawable.ic_collage_layout_3_stage_25, getTemplateProvider().layout3Stage25()), new CollageLayout(325, R.drawable.ic_collage_layout_3_stage_26, getTemplateProvider().layout3Stage26()), new CollageLayout(326, R.drawable.ic_collage_layout_3_stage_27, getTemplateProvider().layout3Stage27()), new CollageLayout(327, R.drawable.ic_collage_layout_3_stage_28, getTemplateProvider().layout3Stage28()), new CollageLayout(328, R.drawable.ic_collage_layout_3_stage_29, getTemplateProvider().layout3Stage29()), new CollageLayout(329, R.drawable.ic_collage_layout_3_stage_30, getTemplateProvider().layout3Stage30()), new CollageLayout(330, R.drawable.ic_collage_layout_3_stage_31, getTemplateProvider().layout3Stage31()), new CollageLayout(331, R.drawable.ic_collage_layout_3_stage_32, getTemplateProvider().layout3Stage32()), new CollageLayout(332, R.drawable.ic_collage_layout_3_stage_33, getTemplateProvider().layout3Stage33()), new CollageLayout(333, R.drawable.ic_collage_layout_3_stage_34, getTemplateProvider().layout3Stage34()), new CollageLayout(334, R.drawable.ic_collage_layout_3_stage_35, getTemplateProvider().layout3Stage35()), new CollageLayout(335, R.drawable.ic_collage_layout_3_stage_36, getTemplateProvider().layout3Stage36()), new CollageLayout(336, R.drawable.ic_collage_layout_3_stage_37, getTemplateProvider().layout3Stage37()), new CollageLayout(337, R.drawable.ic_collage_layout_3_stage_38, getTemplateProvider().layout3Stage38()), new CollageLayout(338, R.drawable.ic_collage_layout_3_stage_39, getTemplateProvider().layout3Stage39()), new CollageLayout(339, R.drawable.ic_collage_layout_3_stage_40, getTemplateProvider().layout3Stage40()), new CollageLayout(340, R.drawable.ic_collage_layout_3_stage_41, getTemplateProvider().layout3Stage41()), new CollageLayout(341, R.drawable.ic_collage_layout_3_stage_42, getTemplateProvider().layout3Stage42()), new CollageLayout(342, R.drawable.ic_collage_layout_3_stage_43, getTemplateProvider().layout3Stage43()), new CollageLayout(343, R.drawable.ic_collage_layout_3_stage_44, getTemplateProvider().layout3Stage44()), new CollageLayout(344, R.drawable.ic_collage_layout_3_stage_45, getTemplateProvider().left_up_right_down()), new CollageLayout(345, R.drawable.ic_collage_layout_3_stage_46, getTemplateProvider().left_up_down_right()), new CollageLayout(346, R.drawable.ic_collage_layout_3_stage_47, getTemplateProvider().left_down_right_up())});
         break;
      case 4:
         // Twenty-five entries with ids between 400 and 425, each still 400 plus stage minus one,
         // so the stage_5 drawable pairs with 404.
         layouts = java.util.Arrays.asList(new CollageLayout[]{new CollageLayout(400, R.drawable.ic_collage_layout_4_stage_1, getTemplateProvider().layout4Stage1()), new CollageLayout(401, R.drawable.ic_collage_layout_4_stage_2, getTemplateProvider().layout4Stage2()), new CollageLayout(402, R.drawable.ic_collage_layout_4_stage_3, getTemplateProvider().layout4Stage3()), new CollageLayout(404, R.drawable.ic_collage_layout_4_stage_5, getTemplateProvider().layout4Stage5()), new CollageLayout(405, R.drawable.ic_collage_layout_4_stage_6, getTemplateProvider().layout4Stage6()), new CollageLayout(406, R.drawable.ic_collage_layout_4_stage_7, getTemplateProvider().layout4Stage7()), new CollageLayout(407, R.drawable.ic_collage_layout_4_stage_8, getTemplateProvider().layout4Stage8()), new CollageLayout(408, R.drawable.ic_collage_layout_4_stage_9, getTemplateProvider().layout4Stage9()), new CollageLayout(409, R.drawable.ic_collage_layout_4_stage_10, getTemplateProvider().layout4Stage10()), new CollageLayout(410, R.drawable.ic_collage_layout_4_stage_11, getTemplateProvider().layout4Stage11()), new CollageLayout(411, R.drawable.ic_collage_layout_4_stage_12, getTemplateProvider().layout4Stage12()), new CollageLayout(412, R.drawable.ic_collage_layout_4_stage_13, getTemplateProvider().layout4Stage13()), new CollageLayout(413, R.drawable.ic_collage_layout_4_stage_14, getTemplateProvider().layout4Stage14()), new CollageLayout(414, R.drawable.ic_collage_layout_4_stage_15, getTemplateProvider().layout4Stage15()), new CollageLayout(415, R.drawable.ic_collage_layout_4_stage_16, getTemplateProvider().layout4Stage16()), new CollageLayout(416, R.drawable.ic_collage_layout_4_stage_17, getTemplateProvider().layout4Stage17()), new CollageLayout(417, R.drawable.ic_collage_layout_4_stage_18, getTemplateProvider().layout4Stage18()), new CollageLayout(418, R.drawable.ic_collage_layout_4_stage_19, getTemplateProvider().layout4Stage19()), new CollageLayout(419, R.drawable.ic_collage_layout_4_stage_20, getTemplateProvider().layout4Stage20()), new CollageLayout(420, R.drawable.ic_collage_layout_4_stage_21, getTemplateProvider().layout4Stage21()), new CollageLayout(421, R.drawable.ic_collage_layout_4_stage_22, getTemplateProvider().layout4Stage22()), new CollageLayout(422, R.drawable.ic_collage_layout_4_stage_23, getTemplateProvider().layout4Stage23()), new CollageLayout(423, R.drawable.ic_collage_layout_4_stage_24, getTemplateProvider().layout4Stage24()), new CollageLayout(424, R.drawable.ic_collage_layout_4_stage_25, getTemplateProvider().layout4Stage25()), new CollageLayout(425, R.drawable.ic_collage_layout_4_stage_26, getTemplateProvider().layout4Stage26())});
         break;
      case 5:
         // Thirty-two entries with ids 500 to 531, one for each layout5Stage method from 1 to 32.
         layouts = java.util.Arrays.asList(new CollageLayout[]{new CollageLayout(500, R.drawable.ic_collage_layout_5_stage_1, getTemplateProvider().layout5Stage1()), new CollageLayout(501, R.drawable.ic_collage_layout_5_stage_2, getTemplateProvider().layout5Stage2()), new CollageLayout(502, R.drawable.ic_collage_layout_5_stage_3, getTemplateProvider().layout5Stage3()), new CollageLayout(503, R.drawable.ic_collage_layout_5_stage_4, getTemplateProvider().layout5Stage4()), new CollageLayout(504, R.drawable.ic_collage_layout_5_stage_5, getTemplateProvider().layout5Stage5()), new CollageLayout(505, R.drawable.ic_collage_layout_5_stage_6, getTemplateProvider().layout5Stage6()), new CollageLayout(506, R.drawable.ic_collage_layout_5_stage_7, getTemplateProvider().layout5Stage7()), new CollageLayout(507, R.drawable.ic_collage_layout_5_stage_8, getTemplateProvider().layout5Stage8()), new CollageLayout(508, R.drawable.ic_collage_layout_5_stage_9, getTemplateProvider().layout5Stage9()), new CollageLayout(509, R.drawable.ic_collage_layout_5_stage_10, getTemplateProvider().layout5Stage10()), new CollageLayout(510, R.drawable.ic_collage_layout_5_stage_11, getTemplateProvider().layout5Stage11()), new CollageLayout(511, R.drawable.ic_collage_layout_5_stage_12, getTemplateProvider().layout5Stage12()), new CollageLayout(512, R.drawable.ic_collage_layout_5_stage_13, getTemplateProvider().layout5Stage13()), new CollageLayout(513, R.drawable.ic_collage_layout_5_stage_14, getTemplateProvider().layout5Stage14()), new CollageLayout(514, R.drawable.ic_collage_layout_5_stage_15, getTemplateProvider().layout5Stage15()), new CollageLayout(515, R.drawable.ic_collage_layout_5_stage_16, getTemplateProvider().layout5Stage16()), new CollageLayout(516, R.drawable.ic_collage_layout_5_stage_17, getTemplateProvider().layout5Stage17()), new CollageLayout(517, R.drawable.ic_collage_layout_5_stage_18, getTemplateProvider().layout5Stage18()), new CollageLayout(518, R.drawable.ic_collage_layout_5_stage_19, getTemplateProvider().layout5Stage19()), new CollageLayout(519, R.drawable.ic_collage_layout_5_stage_20, getTemplateProvider().layout5Stage20()), new CollageLayout(520, R.drawable.ic_collage_layout_5_stage_21, getTemplateProvider().layout5Stage21()), new CollageLayout(521, R.drawable.ic_collage_layout_5_stage_22, getTemplateProvider().layout5Stage22()), new CollageLayout(522, R.drawable.ic_collage_layout_5_stage_23, getTemplateProvider().layout5Stage23()), new CollageLayout(523, R.drawable.ic_collage_layout_5_stage_24, getTemplateProvider().layout5Stage24()), new CollageLayout(524, R.drawable.ic_collage_layout_5_stage_25, getTemplateProvider().layout5Stage25()), new CollageLayout(525, R.drawable.ic_collage_layout_5_stage_26, getTemplateProvider().layout5Stage26()), new CollageLayout(526, R.drawable.ic_collage_layout_5_stage_27, getTemplateProvider().layout5Stage27()), new CollageLayout(527, R.drawable.ic_collage_layout_5_stage_28, getTemplateProvider().layout5Stage28()), new CollageLayout(528, R.drawable.ic_collage_layout_5_stage_29, getTemplateProvider().layout5Stage29()), new CollageLayout(529, R.drawable.ic_collage_layout_5_stage_30, getTemplateProvider().layout5Stage30()), new CollageLayout(530, R.drawable.ic_collage_layout_5_stage_31, getTemplateProvider().layout5Stage31()), new CollageLayout(531, R.drawable.ic_collage_layout_5_stage_32, getTemplateProvider().layout5Stage32())});
         break;
      case 6:
         // Fifteen entries with ids 600 to 614.
         layouts = java.util.Arrays.asList(new CollageLayout[]{new CollageLayout(600, R.drawable.ic_collage_layout_6_stage_1, getTemplateProvider().layout6Stage1()), new CollageLayout(601, R.drawable.ic_collage_layout_6_stage_2, getTemplateProvider().layout6Stage2()), new CollageLayout(602, R.drawable.ic_collage_layout_6_stage_3, getTemplateProvider().layout6Stage3()), new CollageLayout(603, R.drawable.ic_collage_layout_6_stage_4, getTemplateProvider().layout6Stage4()), new CollageLayout(604, R.drawable.ic_collage_layout_6_stage_5, getTemplateProvider().layout6Stage5()), new CollageLayout(605, R.drawable.ic_collage_layout_6_stage_6, getTemplateProvider().layout6Stage6()), new CollageLayout(606, R.drawable.ic_collage_layout_6_stage_7, getTemplateProvider().layout6Stage7()), new CollageLayout(607, R.drawable.ic_collage_layout_6_stage_8, getTemplateProvider().layout6Stage8()), new CollageLayout(608, R.drawable.ic_collage_layout_6_stage_9, getTemplateProvider().layout6Stage9()), new CollageLayout(609, R.drawable.ic_collage_layout_6_stage_10, getTemplateProvider().layout6Stage10()), new CollageLayout(610, R.drawable.ic_collage_layout_6_stage_11, getTemplateProvider().layout6Stage11()), new CollageLayout(611, R.drawable.ic_collage_layout_6_stage_12, getTemplateProvider().layout6Stage12()), new CollageLayout(612, R.drawable.ic_collage_layout_6_stage_13, getTemplateProvider().layout6Stage13()), new CollageLayout(613, R.drawable.ic_collage_layout_6_stage_14, getTemplateProvider().layout6Stage14()), new CollageLayout(614, R.drawable.ic_collage_layout_6_stage_15, getTemplateProvider().layout6Stage15())});
         break;
      case 7:
         // Eleven entries with ids 700 to 710.
         layouts = java.util.Arrays.asList(new CollageLayout[]{new CollageLayout(700, R.drawable.ic_collage_layout_7_stage_1, getTemplateProvider().layout7Stage1()), new CollageLayout(701, R.drawable.ic_collage_layout_7_stage_2, getTemplateProvider().layout7Stage2()), new CollageLayout(702, R.drawable.ic_collage_layout_7_stage_3, getTemplateProvider().layout7Stage3()), new CollageLayout(703, R.drawable.ic_collage_layout_7_stage_4, getTemplateProvider().layout7Stage4()), new CollageLayout(704, R.drawable.ic_collage_layout_7_stage_5, getTemplateProvider().layout7Stage5()), new CollageLayout(705, R.drawable.ic_collage_layout_7_stage_6, getTemplateProvider().layout7Stage6()), new CollageLayout(706, R.drawable.ic_collage_layout_7_stage_7, getTemplateProvider().layout7Stage7()), new CollageLayout(707, R.drawable.ic_collage_layout_7_stage_8, getTemplateProvider().layout7Stage8()), new CollageLayout(708, R.drawable.ic_collage_layout_7_stage_9, getTemplateProvider().layout7Stage9()), new CollageLayout(709, R.drawable.ic_collage_layout_7_stage_10, getTemplateProvider().layout7Stage10()), new CollageLayout(710, R.drawable.ic_collage_layout_7_stage_11, getTemplateProvider().layout7Stage11())});
         break;
      case 8:
         // Seventeen entries with ids 800 to 816.
         layouts = java.util.Arrays.asList(new CollageLayout[]{new CollageLayout(800, R.drawable.ic_collage_layout_8_stage_1, getTemplateProvider().layout8Stage1()), new CollageLayout(801, R.drawable.ic_collage_layout_8_stage_2, getTemplateProvider().layout8Stage2()), new CollageLayout(802, R.drawable.ic_collage_layout_8_stage_3, getTemplateProvider().layout8Stage3()), new CollageLayout(803, R.drawable.ic_collage_layout_8_stage_4, getTemplateProvider().layout8Stage4()), new CollageLayout(804, R.drawable.ic_collage_layout_8_stage_5, getTemplateProvider().layout8Stage5()), new CollageLayout(805, R.drawable.ic_collage_layout_8_stage_6, getTemplateProvider().layout8Stage6()), new CollageLayout(806, R.drawable.ic_collage_layout_8_stage_7, getTemplateProvider().layout8Stage7()), new CollageLayout(807, R.drawable.ic_collage_layout_8_stage_8, getTemplateProvider().layout8Stage8()), new CollageLayout(808, R.drawable.ic_collage_layout_8_stage_9, getTemplateProvider().layout8Stage9()), new CollageLayout(809, R.drawable.ic_collage_layout_8_stage_10, getTemplateProvider().layout8Stage10()), new CollageLayout(810, R.drawable.ic_collage_layout_8_stage_11, getTemplateProvider().layout8Stage11()), new CollageLayout(811, R.drawable.ic_collage_layout_8_stage_12, getTemplateProvider().layout8Stage12()), new CollageLayout(812, R.drawable.ic_collage_layout_8_stage_13, getTemplateProvider().layout8Stage13()), new CollageLayout(813, R.drawable.ic_collage_layout_8_stage_14, getTemplateProvider().layout8Stage14()), new CollageLayout(814, R.drawable.ic_collage_layout_8_stage_15, getTemplateProvider().layout8Stage15()), new CollageLayout(815, R.drawable.ic_collage_layout_8_stage_16, getTemplateProvider().layout8Stage16()), new CollageLayout(816, R.drawable.ic_collage_layout_8_stage_17, getTemplateProvider().layout8Stage17())});
         break;
      case 9:
         // Twelve entries with ids 900 to 911.
         layouts = java.util.Arrays.asList(new CollageLayout[]{new CollageLayout(900, R.drawable.ic_collage_layout_9_stage_1, getTemplateProvider().layout9Stage1()), new CollageLayout(901, R.drawable.ic_collage_layout_9_stage_2, getTemplateProvider().layout9Stage2()), new CollageLayout(902, R.drawable.ic_collage_layout_9_stage_3, getTemplateProvider().layout9Stage3()), new CollageLayout(903, R.drawable.ic_collage_layout_9_stage_4, getTemplateProvider().layout9Stage4()), new CollageLayout(904, R.drawable.ic_collage_layout_9_stage_5, getTemplateProvider().layout9Stage5()), new CollageLayout(905, R.drawable.ic_collage_layout_9_stage_6, getTemplateProvider().layout9Stage6()), new CollageLayout(906, R.drawable.ic_collage_layout_9_stage_7, getTemplateProvider().layout9Stage7()), new CollageLayout(907, R.drawable.ic_collage_layout_9_stage_8, getTemplateProvider().layout9Stage8()), new CollageLayout(908, R.drawable.ic_collage_layout_9_stage_9, getTemplateProvider().layout9Stage9()), new CollageLayout(909, R.drawable.ic_collage_layout_9_stage_10, getTemplateProvider().layout9Stage10()), new CollageLayout(910, R.drawable.ic_collage_layout_9_stage_11, getTemplateProvider().layout9Stage11()), new CollageLayout(911, R.drawable.ic_collage_layout_9_stage_12, getTemplateProvider().layout9Stage12())});
         break;
      case 10: {
         // Eight photos framing two stacked photos in the centre
         ArrayList photos = new ArrayList();
         // As in the two-photo case, the empty photos list goes to the TemplateItem first, and the
         // same list object is passed to every PhotoItemUtils call that follows.
         TemplateItem interStellar = new TemplateItem(false, false, null, 0, 0, photos, null, null);
         PhotoItem photo1 = new PhotoItem();
         // Indices 0 to 2 form the top strip from y 0 to 0.2, split at x 0.2 and 0.8 into a corner
         // cell, a wide middle cell and another corner cell.
         photo1.index = 0;
         photo1.bound.set(0.0F, 0.0F, 0.2F, 0.2F);
         ArrayList points = photo1.points;
         PointUtils.addPoint(0.0F, 0.0F, points);
         PointUtils.addPoint(1.0F, 0.0F, points);
         PointUtils.addPoint(1.0F, 1.0F, points);
         PhotoItem photo2 = PhotoItemUtils.finishItemAndCreateNext(0.0F, 1.0F, points, photos, photo1);
         photo2.index = 1;
         photo2.bound.set(0.2F, 0.0F, 0.8F, 0.2F);
         PointUtils.addPoint(0.0F, 0.0F, photo2.points);
         PointUtils.addPoint(1.0F, 0.0F, photo2.points);
         PointUtils.addPoint(1.0F, 1.0F, photo2.points);
         PhotoItem photo3 = PhotoItemUtils.finishItemAndCreateNext(0.0F, 1.0F, photo2.points, photos, photo2);
         photo3.index = 2;
         photo3.bound.set(0.8F, 0.0F, 1.0F, 0.2F);
         PointUtils.addPoint(0.0F, 0.0F, photo3.points);
         PointUtils.addPoint(1.0F, 0.0F, photo3.points);
         PointUtils.addPoint(1.0F, 1.0F, photo3.points);
         PhotoItem photo4 = PhotoItemUtils.finishItemAndCreateNext(0.0F, 1.0F, photo3.points, photos, photo3);
         photo4.index = 3;
         // Index 3 is the left column between y 0.2 and 0.8. Indices 4 to 6 then form the bottom
         // strip from y 0.8 to 1, and index 7 completes the frame on the right side.
         photo4.bound.set(0.0F, 0.2F, 0.2F, 0.8F);
         PointUtils.addPoint(0.0F, 0.0F, photo4.points);
         PointUtils.addPoint(1.0F, 0.0F, photo4.points);
         PointUtils.addPoint(1.0F, 1.0F, photo4.points);
         PhotoItem photo5 = PhotoItemUtils.finishItemAndCreateNext(0.0F, 1.0F, photo4.points, photos, photo4);
         photo5.index = 4;
         photo5.bound.set(0.0F, 0.8F, 0.2F, 1.0F);
         PointUtils.addPoint(0.0F, 0.0F, photo5.points);
         PointUtils.addPoint(1.0F, 0.0F, photo5.points);
         PointUtils.addPoint(1.0F, 1.0F, photo5.points);
         PhotoItem photo6 = PhotoItemUtils.finishItemAndCreateNext(0.0F, 1.0F, photo5.points, photos, photo5);
         photo6.index = 5;
         photo6.bound.set(0.2F, 0.8F, 0.8F, 1.0F);
         PointUtils.addPoint(0.0F, 0.0F, photo6.points);
         PointUtils.addPoint(1.0F, 0.0F, photo6.points);
         PointUtils.addPoint(1.0F, 1.0F, photo6.points);
         PhotoItem photo7 = PhotoItemUtils.finishItemAndCreateNext(0.0F, 1.0F, photo6.points, photos, photo6);
         photo7.index = 6;
         photo7.bound.set(0.8F, 0.8F, 1.0F, 1.0F);
         PointUtils.addPoint(0.0F, 0.0F, photo7.points);
         PointUtils.addPoint(1.0F, 0.0F, photo7.points);
         PointUtils.addPoint(1.0F, 1.0F, photo7.points);
         PhotoItem photo8 = PhotoItemUtils.finishItemAndCreateNext(0.0F, 1.0F, photo7.points, photos, photo7);
         photo8.index = 7;
         photo8.bound.set(0.8F, 0.2F, 1.0F, 0.8F);
         PointUtils.addPoint(0.0F, 0.0F, photo8.points);
         PointUtils.addPoint(1.0F, 0.0F, photo8.points);
         PointUtils.addPoint(1.0F, 1.0F, photo8.points);
         PhotoItem photo9 = PhotoItemUtils.finishItemAndCreateNext(0.0F, 1.0F, photo8.points, photos, photo8);
         // Indices 8 and 9 fill the centre rectangle, 0.2..0.8 in both directions, split at y 0.5.
         // With the eight frame cells, the ten bounds tile the 0..1 square without overlap: four
         // corners of 0.04, four edge cells of 0.12 and two centre cells of 0.18 add up to 1.0.
         photo9.index = 8;
         photo9.bound.set(0.2F, 0.2F, 0.8F, 0.5F);
         // Every photo in this block gets the same three corner points; only the bound changes
         // from one photo to the next.
         PointUtils.addPoint(0.0F, 0.0F, photo9.points);
         PointUtils.addPoint(1.0F, 0.0F, photo9.points);
         PointUtils.addPoint(1.0F, 1.0F, photo9.points);
         PhotoItem photo10 = PhotoItemUtils.finishItemAndCreateNext(0.0F, 1.0F, photo9.points, photos, photo9);
         photo10.index = 9;
         photo10.bound.set(0.2F, 0.5F, 0.8F, 0.8F);
         PointUtils.addPoint(0.0F, 0.0F, photo10.points);
         PointUtils.addPoint(1.0F, 0.0F, photo10.points);
         PointUtils.addPoint(1.0F, 1.0F, photo10.points);
         // Closes the tenth and last photo with finishItem, whose result is not used.
         PhotoItemUtils.finishItem(0.0F, 1.0F, photo10.points, photos, photo10);
         // Nine entries with ids 1000 to 1008. The inline template is stage 1, and TemplateFactory
         // supplies stages 2 to 9.
         layouts = java.util.Arrays.asList(new CollageLayout[]{new CollageLayout(1000, R.drawable.ic_collage_layout_10_stage_1, interStellar), new CollageLayout(1001, R.drawable.ic_collage_layout_10_stage_2, getTemplateProvider().layout10Stage2()), new CollageLayout(1002, R.drawable.ic_collage_layout_10_stage_3, getTemplateProvider().layout10Stage3()), new CollageLayout(1003, R.drawable.ic_collage_layout_10_stage_4, getTemplateProvider().layout10Stage4()), new CollageLayout(1004, R.drawable.ic_collage_layout_10_stage_5, getTemplateProvider().layout10Stage5()), new CollageLayout(1005, R.drawable.ic_collage_layout_10_stage_6, getTemplateProvider().layout10Stage6()), new CollageLayout(1006, R.drawable.ic_collage_layout_10_stage_7, getTemplateProvider().layout10Stage7()), new CollageLayout(1007, R.drawable.ic_collage_layout_10_stage_8, getTemplateProvider().layout10Stage8()), new CollageLayout(1008, R.drawable.ic_collage_layout_10_stage_9, getTemplateProvider().layout10Stage9())});
         break;
      }
      // Any other count, including 0, 1, negative values and values above 10, gives Kotlin's
      // shared empty list. The search below then finds nothing and no entry is selected.
      default:
         layouts = EmptyList.INSTANCE;
      }

      // Position of the layout with the given id, or -1
      int idx = 0;
      // Linear scan for the first entry whose id equals layoutId. For example, itemCount 3 with
      // layoutId 305 stops at idx 5, because that list starts at 300. Ids are unique within each
      // list, so the first match is the only one.
      Iterator iterator = layouts.iterator();
      while(true) {
         if (!iterator.hasNext()) {
            // Running out of entries means no match; this also covers the empty default list.
            idx = -1;
            break;
         }

         if (((CollageLayout)iterator.next()).id == layoutId) {
            break;
         }

         // idx advances only after an entry that does not match, so when the loop breaks it equals
         // the position of the matched entry.
         ++idx;
      }

      // Sets the flag on the element itself, which a fixed-size Arrays.asList list allows. With
      // idx 5 from the example, the sixth layout becomes selected.
      if (!(idx == -1) && idx < layouts.size() && !layouts.isEmpty()) {
         ((CollageLayout)layouts.get(idx)).selector = true;
      }

      // The caller receives the fixed-size list built above, or the shared empty list.
      return layouts;
   }

   /**
    * Joins the lists for 2 through 10 photos in that order: 12 + 47 + 25 + 32 + 15 + 11 + 17 + 12
    * + 9 = 180 layouts in a growable ArrayList. pCount is passed as the layoutId, not as a photo
    * count. The id ranges of the counts (200s, 300s and so on up to the 1000s) do not overlap, so
    * at most one of the 180 entries gets selector set. For example, pCount 402 marks the third
    * 4-photo layout, at position 12 + 47 + 2 = 61 overall.
    */
   public static List<CollageLayout> getAllLayouts(CollageLayoutFactory factory, int pCount) {
      ArrayList allLayouts = new ArrayList();
      // Each call builds its list anew and calls the TemplateFactory method for every entry except
      // the two inline ones, so every template is rebuilt each time this method runs.
      allLayouts.addAll(factory.getLayoutsByCount(pCount, 2));
      allLayouts.addAll(factory.getLayoutsByCount(pCount, 3));
      allLayouts.addAll(factory.getLayoutsByCount(pCount, 4));
      allLayouts.addAll(factory.getLayoutsByCount(pCount, 5));
      allLayouts.addAll(factory.getLayoutsByCount(pCount, 6));
      allLayouts.addAll(factory.getLayoutsByCount(pCount, 7));
      allLayouts.addAll(factory.getLayoutsByCount(pCount, 8));
      allLayouts.addAll(factory.getLayoutsByCount(pCount, 9));
      // The 10-photo list comes last, so its inline template sits at position 171 of the result.
      allLayouts.addAll(factory.getLayoutsByCount(pCount, 10));
      // The result is a separate ArrayList, so callers can add or remove items, which the
      // per-count lists do not allow.
      return allLayouts;
   }

   /**
    * Builds the five background options, each with the value 56 and a null last argument.
    * selectedPosition acts only as a switch: -1 means nothing is selected, and any other value
    * lets selectedIndex choose the item. For example, (2, 3) selects "White", while (-1, 3) or (2,
    * 7) selects nothing, because 7 is past the last index.
    */
   public static ArrayList<RecyclerViewItem> getBackgroundItems(int selectedPosition, int selectedIndex) {
      ArrayList items = new ArrayList();
      // The second argument equals each item's list index, 0 to 4, so selectedIndex addresses the
      // item by either meaning.
      items.add(new RecyclerViewItem("Pick Color", 0, R.drawable.ic_collage_background_color_picker, 56, null));
      items.add(new RecyclerViewItem("Custom", 1, R.drawable.ic_collage_background_custom, 56, null));
      items.add(new RecyclerViewItem("Blur Bg", 2, R.drawable.ic_collage_background_blur, 56, null));
      items.add(new RecyclerViewItem("White", 3, R.drawable.ic_collage_background_white, 56, null));
      items.add(new RecyclerViewItem("Color", 4, R.drawable.ic_collage_background_colors, 56, null));
      // selectedIndex is range-checked on both ends, so any value outside 0..4 is ignored rather
      // than used.
      if (!(selectedPosition == -1) && selectedIndex >= 0 && selectedIndex < items.size()) {
         ((RecyclerViewItem)items.get(selectedIndex)).selector = true;
      }

      // The list is new on each call, so no earlier selection carries over.
      return items;
   }

   /**
    * Builds the nine aspect-ratio options, each with the value 48 and a ratio string as the last
    * argument. Labels and ratio strings are separate: the two "Post" entries carry "1:1" and
    * "1:1.91", and "Story" and "Snap" share "9:16". For example, (4, true) selects "Story", while
    * (4, false) and (9, true) select nothing.
    */
   public static ArrayList<RecyclerViewItem> getAspectRatioItems(int selectedPosition, boolean reset) {
      ArrayList items = new ArrayList();
      // The second argument equals the list index, 0 to 8, which is the value selectedPosition
      // refers to.
      items.add(new RecyclerViewItem("1:1", 0, R.drawable.ic_collage_aspect_ratio_1_1_a, 48, "1:1"));
      items.add(new RecyclerViewItem("4:5", 1, R.drawable.ic_collage_aspect_ratio_4_5_b, 48, "4:5"));
      items.add(new RecyclerViewItem("Post", 2, R.drawable.ic_collage_aspect_ratio_1_1_c, 48, "1:1"));
      items.add(new RecyclerViewItem("4:1", 3, R.drawable.ic_collage_aspect_ratio_4_1_d, 48, "4:1"));
      items.add(new RecyclerViewItem("Story", 4, R.drawable.ic_collage_aspect_ratio_9_16_e, 48, "9:16"));
      items.add(new RecyclerViewItem("Cover", 5, R.drawable.ic_collage_aspect_ratio_16_9_g, 48, "16:9"));
      items.add(new RecyclerViewItem("Post", 6, R.drawable.ic_collage_aspect_ratio_2_1_h, 48, "1:1.91"));
      items.add(new RecyclerViewItem("2:3", 7, R.drawable.ic_collage_aspect_ratio_2_3_i, 48, "2:3"));
      items.add(new RecyclerViewItem("Snap", 8, R.drawable.ic_collage_aspect_ratio_9_16_f, 48, "9:16"));
      // selectedPosition must be -1 or 0 to 8, and values of 9 and above are ignored. When reset
      // is false, no selector is set whatever selectedPosition is.
      if (!(selectedPosition == -1) && selectedPosition < items.size() && !items.isEmpty() && reset) {
         ((RecyclerViewItem)items.get(selectedPosition)).selector = true;
      }

      // A new list is returned on each call, with at most one item selected.
      return items;
   }

   /**
    * Returns the TemplateItem of the layout with id layoutId among the layouts for itemCount
    * photos. When no id matches, it falls back to the first layout of that count:
    * findTemplate(304, 3) gives the template of id 304, and findTemplate(999, 3) gives that of id
    * 300. itemCount must be within 2..10; otherwise the list is empty and the fallback get(0)
    * throws IndexOutOfBoundsException.
    */
   public final TemplateItem findTemplate(int layoutId, int itemCount) {
      // Goes through getLayoutsByCount, so each lookup also constructs every template of that
      // count. The selector flag it sets does not affect what is returned.
      List layouts = getLayoutsByCount(layoutId, itemCount);
      Iterator iterator = layouts.iterator();

      Object found;
      // Takes the next entry, then repeats while that entry's id differs from layoutId, so the
      // loop ends holding the first match.
      do {
         if (!iterator.hasNext()) {
            found = null;
            // The break leaves the loop before the while condition runs, so the null stored in
            // found is never read for its id, which would throw NullPointerException.
            break;
         }

         // A matching entry ends the loop through the while condition, leaving found pointing to
         // it.
         found = iterator.next();
      } while (((CollageLayout)found).id != layoutId);

      CollageLayout template1x = (CollageLayout)found;
      // A null here means the scan ran out without a match.
      if (template1x != null) {
         return template1x.templateItem;
      } else {
         // Falls back to stage 1 of the count, which is at index 0 of the list: id 200 for two
         // photos, 1000 for ten.
         return ((CollageLayout)layouts.get(0)).templateItem;
      }
   }
}
