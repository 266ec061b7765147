/*
 * Packs many unrelated orderings into one Comparator whose final mode field selects the case used
 * by compare. Each case casts both arguments to its own type, so an instance may be used only on
 * the element type its mode expects. Some cases build on others: mode 18 compares lists of c by
 * combining the shared rankOrder, pairOrder, scoreOrder, nameOrder and indexOrder constants
 * through ScoreCombiner, and modes 20, 21, 22, 24 and 25 delegate to the static comparisons on c.
 * Static constants cover modes 15 to 29 except 23; any other mode needs the constructor.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import android.view.View;

import com.google.android.gms.internal.ads.a;
import com.google.android.gms.internal.ads.b;
import com.google.android.gms.internal.ads.c;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;

public final class SortComparator implements Comparator {
    public static final SortComparator maxListOrder = new SortComparator(15);
    public static final SortComparator firstRankOrder = new SortComparator(16);
    public static final SortComparator ruleOrder = new SortComparator(17);
    public static final SortComparator dayOrder = new SortComparator(18);
    public static final SortComparator sizeOrder = new SortComparator(19);
    public static final SortComparator pairOrder = new SortComparator(20);
    public static final SortComparator scoreOrder = new SortComparator(21);
    public static final SortComparator nameOrder = new SortComparator(22);
    public static final SortComparator indexOrder = new SortComparator(24);
    public static final SortComparator rankOrder = new SortComparator(25);
    public static final SortComparator weightOrder = new SortComparator(26);
    public static final SortComparator levelOrder = new SortComparator(27);
    public static final SortComparator groupOrder = new SortComparator(28);
    public static final SortComparator timeOrder = new SortComparator(29);

    // Selects which ordering compare() applies.
    public final int mode;

    /**
     * Any int is accepted; a value with no matching case, such as 29, falls to the default
     * timestamp ordering.
     */
    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                int[] iArr = (int[]) obj;
                int[] iArr2 = (int[]) obj2;
                // Only element 0 is compared, so an empty array throws
                // ArrayIndexOutOfBoundsException.
                return iArr[0] - iArr2[0];
            case 1:
                return Integer.valueOf(((RankedItem) obj).value).compareTo(((RankedItem) obj2).value);
            case 2:
                // The arguments are read swapped (num comes from obj2), so non-null values sort in
                // descending order and nulls go last; e.g. obj 1 and obj2 3 give 3.compareTo(1) =
                // 1, placing 3 first.
                ComponentProvider componentProvider = (ComponentProvider) obj2;
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL.getClass();
                Integer num = (Integer) componentProvider.get();
                Integer num2 = (Integer) ((ComponentProvider) obj).get();
                if (num == null) {
                    return num2 == null ? 0 : -1;
                }
                if (num2 != null) {
                    return num.compareTo(num2);
                }
                return 1;
            case 3:
                String str = (String) obj;
                String str2 = (String) obj2;
                // The getClass calls throw NullPointerException for a null string before any
                // character is read.
                str.getClass();
                str2.getClass();
                // Characters before index 4 are not compared.
                int min = Math.min(str.length(), str2.length());
                int i2 = 4;
                while (i2 < min) {
                    char charAt = str.charAt(i2);
                    char charAt2 = str2.charAt(i2);
                    if (charAt != charAt2) {
                        // The first differing character decides; e.g. "abcdX" against "abcdY"
                        // returns -1. If the strings match from index 4 up to the shorter length,
                        // including strings of length 4 or less, the shorter one sorts first.
                        return KotlinChecks.compare(charAt, charAt2) >= 0 ? 1 : -1;
                    }
                    i2++;
                }
                int length = str.length();
                int length2 = str2.length();
                if (length == length2) {
                    return 0;
                }
                return length < length2 ? -1 : 1;
            case 4:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewTagStore.tags;
                float z = view.getZ();
                float z2 = view2.getZ();
                // Views with a higher z sort first, so the ordering runs from highest elevation to
                // lowest.
                if (z > z2) {
                    return -1;
                }
                if (z < z2) {
                    return 1;
                }
                return 0;
            case 5:
                String str3 = (String) ((Pair) obj).getFirst();
                String str4 = (String) ((Pair) obj2).getFirst();
                // A pair with a null first component sorts before any non-null one; otherwise
                // natural String order applies.
                if (str3 == null) {
                    return str4 == null ? 0 : -1;
                }
                if (str4 != null) {
                    return str3.compareTo(str4);
                }
                return 1;
            case 6:
                return ((LayoutEntry) obj).index - ((LayoutEntry) obj2).index;
            case 7:
                PositionedView positionedView = (PositionedView) obj;
                PositionedView positionedView2 = (PositionedView) obj2;
                // Entries with a non-null recyclerView come first, then urgent ones, then higher
                // weight (note the reversed subtraction), then lower offset.
                if ((positionedView.recyclerView == null) != (positionedView2.recyclerView == null)) {
                    return positionedView.recyclerView == null ? 1 : -1;
                }
                boolean firstUrgent = positionedView.urgent;
                if (firstUrgent != positionedView2.urgent) {
                    return firstUrgent ? -1 : 1;
                }
                int i3 = positionedView2.weight - positionedView.weight;
                if (i3 != 0) {
                    return i3;
                }
                int i4 = positionedView.offset - positionedView2.offset;
                if (i4 != 0) {
                    return i4;
                }
                return 0;
            case 8:
                // Orders sizes by pixel area computed in long so the width*height product cannot
                // overflow int; e.g. 1920x1080 = 2073600 sorts before 3840x2160 = 8294400.
                return Long.valueOf(((long) ((Size) obj).getWidth()) * ((long) ((Size) obj).getHeight())).compareTo(Long.valueOf(((long) ((Size) obj2).getWidth()) * ((long) ((Size) obj2).getHeight())));
            case 9:
                return ((OrderedEntry) obj).order - ((OrderedEntry) obj2).order;
            case 10: {
                // Compares the highest type index found in each entry.
                Iterator it = ((ProviderEntry) obj).descriptors.iterator();
                // Both entries need at least one descriptor; an empty descriptor list on either
                // side reaches Exceptions.failEmpty.
                if (it.hasNext()) {
                    Integer maxIndex = ProviderRegistry.typeOrder.indexOf(((ProviderDescriptor) it.next()).type);
                    while (it.hasNext()) {
                        Integer index = ProviderRegistry.typeOrder.indexOf(((ProviderDescriptor) it.next()).type);
                        // Keeps the largest index seen; e.g. indexes 2, 0, 5 leave 5, and a type
                        // missing from typeOrder contributes -1.
                        if (maxIndex.compareTo(index) < 0) {
                            maxIndex = index;
                        }
                    }
                    Iterator it2 = ((ProviderEntry) obj2).descriptors.iterator();
                    if (it2.hasNext()) {
                        Integer maxIndex2 = ProviderRegistry.typeOrder.indexOf(((ProviderDescriptor) it2.next()).type);
                        while (it2.hasNext()) {
                            Integer index2 = ProviderRegistry.typeOrder.indexOf(((ProviderDescriptor) it2.next()).type);
                            if (maxIndex2.compareTo(index2) < 0) {
                                maxIndex2 = index2;
                            }
                        }
                        return maxIndex.compareTo(maxIndex2);
                    }
                }
                Exceptions.failEmpty();
                return 0;
            }
            case 11: {
                // Compares the highest priority index found in each entry.
                Iterator it = ((ProviderEntry) obj).descriptors.iterator();
                if (it.hasNext()) {
                    // Each priority is wrapped in a new Priority before lookup, so indexOf can
                    // match it only through Priority's equals.
                    Integer maxIndex = ProviderRegistry.priorityOrder.indexOf(new Priority(((ProviderDescriptor) it.next()).priority));
                    while (it.hasNext()) {
                        Integer index = ProviderRegistry.priorityOrder.indexOf(new Priority(((ProviderDescriptor) it.next()).priority));
                        if (maxIndex.compareTo(index) < 0) {
                            maxIndex = index;
                        }
                    }
                    Iterator it2 = ((ProviderEntry) obj2).descriptors.iterator();
                    if (it2.hasNext()) {
                        Integer maxIndex2 = ProviderRegistry.priorityOrder.indexOf(new Priority(((ProviderDescriptor) it2.next()).priority));
                        while (it2.hasNext()) {
                            Integer index2 = ProviderRegistry.priorityOrder.indexOf(new Priority(((ProviderDescriptor) it2.next()).priority));
                            if (maxIndex2.compareTo(index2) < 0) {
                                maxIndex2 = index2;
                            }
                        }
                        return maxIndex.compareTo(maxIndex2);
                    }
                }
                Exceptions.failEmpty();
                return 0;
            }
            case 12:
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 13:
                return ((Segment) obj).position - ((Segment) obj2).position;
            case 14:
                // The difference is taken as obj2 minus obj, so newer files sort first, and the
                // long result is mapped to -1, 0 or 1 rather than narrowed to int.
                long lastModified = ((File) obj2).lastModified() - ((File) obj).lastModified();
                if (lastModified == 0) {
                    return 0;
                }
                return lastModified < 0 ? -1 : 1;
            case 15:
                // Compares the largest element of each list using a's c method; Collections.max
                // throws NoSuchElementException on an empty list.
                return ((a) Collections.max((List) obj)).c((a) Collections.max((List) obj2));
            case 16:
                // Only the rank of each list's first element is compared, so both lists must be
                // non-empty.
                return Integer.compare(((ListElement) ((List) obj).get(0)).rank, ((ListElement) ((List) obj2).get(0)).rank);
            case 17:
                return ((b) ((List) obj).get(0)).c((b) ((List) obj2).get(0));
            case 18:
                List list = (List) obj;
                List otherList = (List) obj2;
                // ScoreCombiner receives three tests in order: the lists' maxima under rankOrder
                // and pairOrder compared by c.c, then the list sizes, then the maxima under
                // scoreOrder and nameOrder compared with indexOrder.
                return ScoreCombiner.startWith(c.c((c) Collections.max(list, rankOrder), (c) Collections.max(otherList, pairOrder))).compareInts(list.size(), otherList.size()).compare((c) Collections.max(list, scoreOrder), (c) Collections.max(otherList, nameOrder), indexOrder).result();
            case 19:
                // Treats -1 as smaller than every other value; e.g. (-1, 5) gives -1 and (5, -1)
                // gives 1, while any other pair is compared by difference.
                return ((Integer) obj).intValue() == -1 ? ((Integer) obj2).intValue() == -1 ? 0 : -1 : ((Integer) obj2).intValue() == -1 ? 1 : ((Integer) obj).intValue() - ((Integer) obj2).intValue();
            case 20:
                return c.c((c) obj, (c) obj2);
            case 21:
                return c.d((c) obj, (c) obj2);
            case 22:
                return c.d((c) obj, (c) obj2);
            case 23:
                // Map entries are ordered by their String key; no shared constant uses this mode.
                return ((String) ((Map.Entry) obj).getKey()).compareTo((String) ((Map.Entry) obj2).getKey());
            case 24:
                return c.d((c) obj, (c) obj2);
            case 25:
                return c.c((c) obj, (c) obj2);
            case 26:
                // Float.compare puts NaN after every other score and -0.0 before 0.0.
                return Float.compare(((ScoredItem) obj).score, ((ScoredItem) obj2).score);
            case 27:
                return ((ScoredItem) obj).index - ((ScoredItem) obj2).index;
            case 28:
                return Integer.compare(((TierEntry) obj).tier.level, ((TierEntry) obj2).tier.level);
            default:
                // Mode 29 and every mode without a case sort by ascending timestamp.
                return Long.compare(((TimedEntry) obj).timestamp, ((TimedEntry) obj2).timestamp);
        }
    }
}
