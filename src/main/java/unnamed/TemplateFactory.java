/*
 * Builds every collage frame template by computation instead of from stored tables. splits lists
 * the ways to cut a photo count into bands, and grid turns one variant number into a split, an
 * orientation and a first-band width, then emits one frame per photo. Each public wrapper fixes
 * one (count, variant) pair. Nothing is cached, so every call builds new PhotoItems and a new
 * TemplateItem. Variants cycle in a fixed way: the low bit picks rows or columns, the rest walks
 * the splits in order, and each full pass over them raises the level.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import dev.dalrivia.pegasuscollage.models.PhotoItem;
import dev.dalrivia.pegasuscollage.models.TemplateItem;

/**
 * The frame templates of CollageLayoutFactory, one per layout id. Each template cuts the collage
 * into bands of frames: variant v of a photo count picks how the count is split into bands (for
 * 3 photos: 3, 1+2, 2+1, 1+1+1), whether the bands are rows or columns, and, past those, how wide
 * the first band is. Frames are rectangles given as fractions of the collage.
 */
public final class TemplateFactory {

    /** Splits of count into bands of at most four frames, fewest bands first. */
    static List<int[]> splits(int count) {
        List<int[]> all = new ArrayList<>();
        // collect fills the list depth-first, trying the smallest first part first, so 3 arrives
        // as 1+1+1, 1+2, 2+1, 3.
        collect(count, new ArrayList<>(), all);
        // List.sort is stable, so splits with the same band count keep their depth-first order; 3
        // ends up as 3, 1+2, 2+1, 1+1+1. Lengths are at most 5, so the subtraction cannot
        // overflow.
        all.sort((a, b) -> a.length - b.length);
        // A count of 0 yields one empty split, and a negative count or one above 20 yields an
        // empty list.
        return all;
    }

    /**
     * Backtracking over a shared prefix: parts grows by one before each recursive call and shrinks
     * right after, so sibling branches start from the same prefix. Without the remove, earlier
     * parts would leak into later splits. A finished prefix is copied into a new int[] because
     * parts keeps changing after it is recorded.
     */
    private static void collect(int left, List<Integer> parts, List<int[]> all) {
        if (left == 0) {
            int[] split = new int[parts.size()];
            for (int i = 0; i < split.length; i++) split[i] = parts.get(i);
            all.add(split);
            return;
        }
        // Each part holds 1 to 4 frames; a prefix that can no longer reach the count ends without
        // output.
        for (int p = 1; p <= Math.min(4, left); p++) {
            // Once four parts exist, only a part that completes the count is tried, so no split
            // has more than five bands: 6 can end as 1+1+1+1+2, but 1+1+1+1+1+1 is never built.
            if (parts.size() >= 4 && p < left) continue;
            parts.add(p);
            collect(left - p, parts, all);
            parts.remove(parts.size() - 1);
        }
    }

    /**
     * The variant must not be negative, or the modulo gives a negative index. A count of 0 returns
     * a template with no frames. Above 20, splits is empty and the modulo by its size throws
     * ArithmeticException.
     */
    public static TemplateItem grid(int count, int variant) {
        List<int[]> splits = splits(count);
        // variant/2 walks the splits and wraps around; for 3 photos (4 splits), variants 0-7 use
        // each split twice, rows then columns.
        int[] split = splits.get((variant / 2) % splits.size());
        boolean columns = variant % 2 == 1;
        // level counts finished passes over all split and orientation pairs: for 3 photos, variant
        // 10 gives split index 5%4=1 (1+2), rows, level 10/8=1.
        int level = variant / (2 * splits.size());
        // Level 0 shares the bands equally; later levels widen the first band.
        float first = split.length == 1 ? 1f : level == 0 ? 1f / split.length : Math.min(0.75f, 1f / split.length + 0.12f * level);
        // The other bands share what first leaves equally: 0.38 in the example. With one band,
        // rest is 0 instead of 0f/0, which would be NaN.
        float rest = split.length == 1 ? 0f : (1f - first) / (split.length - 1);
        ArrayList<PhotoItem> photos = new ArrayList<>();
        float start = 0f;
        int index = 0;
        for (int band = 0; band < split.length; band++) {
            float end = band == split.length - 1 ? 1f : start + (band == 0 ? first : rest);
            for (int cell = 0; cell < split[band]; cell++) {
                // Cells divide the band evenly along the other axis: a band of 2 gives 0-0.5 and
                // 0.5-1.
                float a = (float) cell / split[band];
                float b = cell == split[band] - 1 ? 1f : (float) (cell + 1) / split[band];
                PhotoItem photo = new PhotoItem();
                // Frames are numbered 0 to count-1 in band-then-cell order, the same order they
                // are added to photos.
                photo.index = index++;
                // In columns the band span fills the first and third arguments and the cell span
                // the second and fourth; rows swap them. grid(3,10) in rows gives (0,0,1,0.62),
                // then (0,0.62,0.5,1) and (0.5,0.62,1,1).
                if (columns) photo.bound.set(start, a, end, b);
                else photo.bound.set(a, start, b, end);
                // Every frame gets the same four unit-square corners, in the order (0,0), (1,0),
                // (1,1), (0,1), whatever its bound.
                photo.points.add(new PointF(0f, 0f));
                photo.points.add(new PointF(1f, 0f));
                photo.points.add(new PointF(1f, 1f));
                photo.points.add(new PointF(0f, 1f));
                photos.add(photo);
            }
            // The next band starts where this one ended, so the bands tile 0 to 1 without overlap.
            start = end;
        }
        // Only the frame list differs between templates; every other constructor argument is the
        // same on each call.
        return new TemplateItem(false, false, null, 0, 0, photos, null, null);
    }

    public final TemplateItem up_down() {
        // Split [2] as one column band, level 0: frames (0,0,1,0.5) and (0,0.5,1,1).
        return grid(2, 1);
    }

    public final TemplateItem layout2Stage3() {
        // Split 1+1 in rows, level 0: the same two bounds as up_down.
        return grid(2, 2);
    }

    public final TemplateItem layout2Stage4() {
        // Split 1+1 in columns: (0,0,0.5,1) and (0.5,0,1,1).
        return grid(2, 3);
    }

    public final TemplateItem layout2Stage5() {
        // Split [2] in rows at level 1; a single band ignores level, so the frames equal
        // layout2Stage4's.
        return grid(2, 4);
    }

    public final TemplateItem layout2Stage6() {
        return grid(2, 5);
    }

    public final TemplateItem layout2Stage7() {
        // Split 1+1 in rows, level 1: first band 0.62, giving (0,0,1,0.62) and (0,0.62,1,1).
        return grid(2, 6);
    }

    public final TemplateItem layout2Stage8() {
        return grid(2, 7);
    }

    public final TemplateItem layout2Stage9() {
        return grid(2, 8);
    }

    public final TemplateItem layout2Stage10() {
        return grid(2, 9);
    }

    public final TemplateItem layout2Stage11() {
        return grid(2, 10);
    }

    public final TemplateItem layout2Stage12() {
        // Split 1+1 in columns, level 2: first band 0.74, giving (0,0,0.74,1) and (0.74,0,1,1).
        return grid(2, 11);
    }

    public final TemplateItem layout3Stage1() {
        // Split [3] in rows: three frames of a third each, the last ending at exactly 1.
        return grid(3, 0);
    }

    public final TemplateItem layout3Stage2() {
        return grid(3, 1);
    }

    public final TemplateItem layout3Stage3() {
        return grid(3, 2);
    }

    public final TemplateItem layout3Stage4() {
        return grid(3, 3);
    }

    public final TemplateItem layout3Stage5() {
        return grid(3, 4);
    }

    public final TemplateItem layout3Stage6() {
        return grid(3, 5);
    }

    public final TemplateItem layout3Stage7() {
        return grid(3, 6);
    }

    public final TemplateItem layout3Stage8() {
        return grid(3, 7);
    }

    public final TemplateItem layout3Stage9() {
        return grid(3, 8);
    }

    public final TemplateItem layout3Stage10() {
        return grid(3, 9);
    }

    public final TemplateItem layout3Stage11() {
        return grid(3, 10);
    }

    public final TemplateItem layout3Stage12() {
        return grid(3, 11);
    }

    public final TemplateItem layout3Stage13() {
        return grid(3, 12);
    }

    public final TemplateItem layout3Stage14() {
        return grid(3, 13);
    }

    public final TemplateItem layout3Stage15() {
        return grid(3, 14);
    }

    public final TemplateItem layout3Stage16() {
        return grid(3, 15);
    }

    public final TemplateItem layout3Stage17() {
        return grid(3, 16);
    }

    public final TemplateItem layout3Stage18() {
        return grid(3, 17);
    }

    public final TemplateItem layout3Stage19() {
        return grid(3, 18);
    }

    public final TemplateItem layout3Stage20() {
        return grid(3, 19);
    }

    public final TemplateItem layout3Stage21() {
        return grid(3, 20);
    }

    public final TemplateItem layout3Stage22() {
        return grid(3, 21);
    }

    public final TemplateItem layout3Stage23() {
        return grid(3, 22);
    }

    public final TemplateItem layout3Stage24() {
        return grid(3, 23);
    }

    public final TemplateItem layout3Stage25() {
        return grid(3, 24);
    }

    public final TemplateItem layout3Stage26() {
        return grid(3, 25);
    }

    public final TemplateItem layout3Stage27() {
        return grid(3, 26);
    }

    public final TemplateItem layout3Stage28() {
        return grid(3, 27);
    }

    public final TemplateItem layout3Stage29() {
        return grid(3, 28);
    }

    public final TemplateItem layout3Stage30() {
        return grid(3, 29);
    }

    public final TemplateItem layout3Stage31() {
        return grid(3, 30);
    }

    public final TemplateItem layout3Stage32() {
        return grid(3, 31);
    }

    public final TemplateItem layout3Stage33() {
        return grid(3, 32);
    }

    public final TemplateItem layout3Stage34() {
        return grid(3, 33);
    }

    public final TemplateItem layout3Stage35() {
        return grid(3, 34);
    }

    public final TemplateItem layout3Stage36() {
        return grid(3, 35);
    }

    public final TemplateItem layout3Stage37() {
        return grid(3, 36);
    }

    public final TemplateItem layout3Stage38() {
        return grid(3, 37);
    }

    public final TemplateItem layout3Stage39() {
        return grid(3, 38);
    }

    public final TemplateItem layout3Stage40() {
        return grid(3, 39);
    }

    public final TemplateItem layout3Stage41() {
        return grid(3, 40);
    }

    public final TemplateItem layout3Stage42() {
        return grid(3, 41);
    }

    public final TemplateItem layout3Stage43() {
        return grid(3, 42);
    }

    public final TemplateItem layout3Stage44() {
        return grid(3, 43);
    }

    public final TemplateItem left_up_right_down() {
        // Index 22%4=2 gives 2+1 in rows at level 5; 0.5+0.6 is capped to 0.75, so the frames are
        // (0,0,0.5,0.75), (0.5,0,1,0.75) and (0,0.75,1,1).
        return grid(3, 44);
    }

    public final TemplateItem left_up_down_right() {
        // The same split and level in columns: (0,0,0.75,0.5), (0,0.5,0.75,1) and (0.75,0,1,1).
        return grid(3, 45);
    }

    public final TemplateItem left_down_right_up() {
        // Index 23%4=3 gives 1+1+1 in rows at level 5: first band 0.75, the others 0.125 each,
        // ending at 0.875 and 1.
        return grid(3, 46);
    }

    public final TemplateItem layout4Stage1() {
        // 4 has 8 splits, so 16 variants per level; variant 0 is the single band of 4 in rows,
        // four quarter-wide frames.
        return grid(4, 0);
    }

    public final TemplateItem layout4Stage2() {
        return grid(4, 1);
    }

    public final TemplateItem layout4Stage3() {
        return grid(4, 2);
    }

    public final TemplateItem layout4Stage5() {
        return grid(4, 4);
    }

    public final TemplateItem layout4Stage6() {
        return grid(4, 5);
    }

    public final TemplateItem layout4Stage7() {
        return grid(4, 6);
    }

    public final TemplateItem layout4Stage8() {
        return grid(4, 7);
    }

    public final TemplateItem layout4Stage9() {
        return grid(4, 8);
    }

    public final TemplateItem layout4Stage10() {
        return grid(4, 9);
    }

    public final TemplateItem layout4Stage11() {
        return grid(4, 10);
    }

    public final TemplateItem layout4Stage12() {
        return grid(4, 11);
    }

    public final TemplateItem layout4Stage13() {
        return grid(4, 12);
    }

    public final TemplateItem layout4Stage14() {
        return grid(4, 13);
    }

    public final TemplateItem layout4Stage15() {
        return grid(4, 14);
    }

    public final TemplateItem layout4Stage16() {
        return grid(4, 15);
    }

    public final TemplateItem layout4Stage17() {
        return grid(4, 16);
    }

    public final TemplateItem layout4Stage18() {
        return grid(4, 17);
    }

    public final TemplateItem layout4Stage19() {
        return grid(4, 18);
    }

    public final TemplateItem layout4Stage20() {
        return grid(4, 19);
    }

    public final TemplateItem layout4Stage21() {
        return grid(4, 20);
    }

    public final TemplateItem layout4Stage22() {
        return grid(4, 21);
    }

    public final TemplateItem layout4Stage23() {
        return grid(4, 22);
    }

    public final TemplateItem layout4Stage24() {
        return grid(4, 23);
    }

    public final TemplateItem layout4Stage25() {
        return grid(4, 24);
    }

    public final TemplateItem layout4Stage26() {
        // Index 12%8=4 gives 1+1+2 in columns at level 1: the first band is 1/3+0.12 ≈ 0.453 wide,
        // and the other two ≈ 0.273 each.
        return grid(4, 25);
    }

    public final TemplateItem layout5Stage1() {
        // 5 has 15 splits, the first being 1+4: one frame over the first half, four frames across
        // the second.
        return grid(5, 0);
    }

    public final TemplateItem layout5Stage2() {
        return grid(5, 1);
    }

    public final TemplateItem layout5Stage3() {
        return grid(5, 2);
    }

    public final TemplateItem layout5Stage4() {
        return grid(5, 3);
    }

    public final TemplateItem layout5Stage5() {
        return grid(5, 4);
    }

    public final TemplateItem layout5Stage6() {
        return grid(5, 5);
    }

    public final TemplateItem layout5Stage7() {
        return grid(5, 6);
    }

    public final TemplateItem layout5Stage8() {
        return grid(5, 7);
    }

    public final TemplateItem layout5Stage9() {
        return grid(5, 8);
    }

    public final TemplateItem layout5Stage10() {
        return grid(5, 9);
    }

    public final TemplateItem layout5Stage11() {
        return grid(5, 10);
    }

    public final TemplateItem layout5Stage12() {
        return grid(5, 11);
    }

    public final TemplateItem layout5Stage13() {
        return grid(5, 12);
    }

    public final TemplateItem layout5Stage14() {
        return grid(5, 13);
    }

    public final TemplateItem layout5Stage15() {
        return grid(5, 14);
    }

    public final TemplateItem layout5Stage16() {
        return grid(5, 15);
    }

    public final TemplateItem layout5Stage17() {
        return grid(5, 16);
    }

    public final TemplateItem layout5Stage18() {
        return grid(5, 17);
    }

    public final TemplateItem layout5Stage19() {
        return grid(5, 18);
    }

    public final TemplateItem layout5Stage20() {
        return grid(5, 19);
    }

    public final TemplateItem layout5Stage21() {
        return grid(5, 20);
    }

    public final TemplateItem layout5Stage22() {
        return grid(5, 21);
    }

    public final TemplateItem layout5Stage23() {
        return grid(5, 22);
    }

    public final TemplateItem layout5Stage24() {
        return grid(5, 23);
    }

    public final TemplateItem layout5Stage25() {
        return grid(5, 24);
    }

    public final TemplateItem layout5Stage26() {
        return grid(5, 25);
    }

    public final TemplateItem layout5Stage27() {
        return grid(5, 26);
    }

    public final TemplateItem layout5Stage28() {
        return grid(5, 27);
    }

    public final TemplateItem layout5Stage29() {
        return grid(5, 28);
    }

    public final TemplateItem layout5Stage30() {
        return grid(5, 29);
    }

    public final TemplateItem layout5Stage31() {
        return grid(5, 30);
    }

    public final TemplateItem layout5Stage32() {
        // Index 15%15 wraps back to 1+4, now in columns at level 31/30=1, so the single-frame band
        // is 0.62 wide.
        return grid(5, 31);
    }

    public final TemplateItem layout6Stage1() {
        // Bands hold at most four frames, so 6 has no one-band split; the first is 2+4.
        return grid(6, 0);
    }

    public final TemplateItem layout6Stage2() {
        return grid(6, 1);
    }

    public final TemplateItem layout6Stage3() {
        return grid(6, 2);
    }

    public final TemplateItem layout6Stage4() {
        return grid(6, 3);
    }

    public final TemplateItem layout6Stage5() {
        return grid(6, 4);
    }

    public final TemplateItem layout6Stage6() {
        return grid(6, 5);
    }

    public final TemplateItem layout6Stage7() {
        return grid(6, 6);
    }

    public final TemplateItem layout6Stage8() {
        return grid(6, 7);
    }

    public final TemplateItem layout6Stage9() {
        return grid(6, 8);
    }

    public final TemplateItem layout6Stage10() {
        return grid(6, 9);
    }

    public final TemplateItem layout6Stage11() {
        return grid(6, 10);
    }

    public final TemplateItem layout6Stage12() {
        return grid(6, 11);
    }

    public final TemplateItem layout6Stage13() {
        return grid(6, 12);
    }

    public final TemplateItem layout6Stage14() {
        return grid(6, 13);
    }

    public final TemplateItem layout6Stage15() {
        return grid(6, 14);
    }

    public final TemplateItem layout7Stage1() {
        // The first split of 7 is 3+4, in rows with equal halves.
        return grid(7, 0);
    }

    public final TemplateItem layout7Stage2() {
        return grid(7, 1);
    }

    public final TemplateItem layout7Stage3() {
        return grid(7, 2);
    }

    public final TemplateItem layout7Stage4() {
        return grid(7, 3);
    }

    public final TemplateItem layout7Stage5() {
        return grid(7, 4);
    }

    public final TemplateItem layout7Stage6() {
        return grid(7, 5);
    }

    public final TemplateItem layout7Stage7() {
        return grid(7, 6);
    }

    public final TemplateItem layout7Stage8() {
        return grid(7, 7);
    }

    public final TemplateItem layout7Stage9() {
        return grid(7, 8);
    }

    public final TemplateItem layout7Stage10() {
        return grid(7, 9);
    }

    public final TemplateItem layout7Stage11() {
        return grid(7, 10);
    }

    public final TemplateItem layout8Stage1() {
        // 4+4 is the only two-band split of 8: two halves of four frames each.
        return grid(8, 0);
    }

    public final TemplateItem layout8Stage2() {
        return grid(8, 1);
    }

    public final TemplateItem layout8Stage3() {
        return grid(8, 2);
    }

    public final TemplateItem layout8Stage4() {
        return grid(8, 3);
    }

    public final TemplateItem layout8Stage5() {
        return grid(8, 4);
    }

    public final TemplateItem layout8Stage6() {
        return grid(8, 5);
    }

    public final TemplateItem layout8Stage7() {
        return grid(8, 6);
    }

    public final TemplateItem layout8Stage8() {
        return grid(8, 7);
    }

    public final TemplateItem layout8Stage9() {
        return grid(8, 8);
    }

    public final TemplateItem layout8Stage10() {
        return grid(8, 9);
    }

    public final TemplateItem layout8Stage11() {
        return grid(8, 10);
    }

    public final TemplateItem layout8Stage12() {
        return grid(8, 11);
    }

    public final TemplateItem layout8Stage13() {
        return grid(8, 12);
    }

    public final TemplateItem layout8Stage14() {
        return grid(8, 13);
    }

    public final TemplateItem layout8Stage15() {
        return grid(8, 14);
    }

    public final TemplateItem layout8Stage16() {
        return grid(8, 15);
    }

    public final TemplateItem layout8Stage17() {
        return grid(8, 16);
    }

    public final TemplateItem layout9Stage1() {
        // 9 needs three bands; the first split is 1+4+4, each band a third.
        return grid(9, 0);
    }

    public final TemplateItem layout9Stage2() {
        return grid(9, 1);
    }

    public final TemplateItem layout9Stage3() {
        return grid(9, 2);
    }

    public final TemplateItem layout9Stage4() {
        return grid(9, 3);
    }

    public final TemplateItem layout9Stage5() {
        return grid(9, 4);
    }

    public final TemplateItem layout9Stage6() {
        return grid(9, 5);
    }

    public final TemplateItem layout9Stage7() {
        return grid(9, 6);
    }

    public final TemplateItem layout9Stage8() {
        return grid(9, 7);
    }

    public final TemplateItem layout9Stage9() {
        return grid(9, 8);
    }

    public final TemplateItem layout9Stage10() {
        return grid(9, 9);
    }

    public final TemplateItem layout9Stage11() {
        return grid(9, 10);
    }

    public final TemplateItem layout9Stage12() {
        return grid(9, 11);
    }

    public final TemplateItem layout10Stage2() {
        // The three-band splits of 10 run 2+4+4, 3+3+4, 3+4+3, 4+2+4, 4+3+3, 4+4+2; variant 1 is
        // the first of them in columns.
        return grid(10, 1);
    }

    public final TemplateItem layout10Stage3() {
        return grid(10, 2);
    }

    public final TemplateItem layout10Stage4() {
        return grid(10, 3);
    }

    public final TemplateItem layout10Stage5() {
        return grid(10, 4);
    }

    public final TemplateItem layout10Stage6() {
        return grid(10, 5);
    }

    public final TemplateItem layout10Stage7() {
        return grid(10, 6);
    }

    public final TemplateItem layout10Stage8() {
        return grid(10, 7);
    }

    public final TemplateItem layout10Stage9() {
        // Index 4 of that order is 4+3+3, in rows at level 0.
        return grid(10, 8);
    }
}
