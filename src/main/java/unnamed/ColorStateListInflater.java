/*
 * Inflates a ColorStateList from a selector XML resource. createFromXml moves the parser to the
 * root tag and hands off to createFromXmlInner, which reads each item's color, alpha and optional
 * lStar, adjusts the color when alpha or lStar is given, and collects the item's state attributes
 * as a state spec. Items whose color points at another color state list are resolved by calling
 * createFromXml on that resource and taking its default color. Results collect in growing parallel
 * arrays that are copied to exact size at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public abstract class ColorStateListInflater {
    /**
     * Color used when an item's color attribute cannot be resolved.
     */
    private static final int DEFAULT_COLOR = -65281;
    /**
     * One TypedValue per thread, reused for every item's resource lookup instead of allocating
     * each time.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    /**
     * Skips events until the first START_TAG (2) or END_DOCUMENT (1); a document with no element
     * throws, otherwise parsing continues from that root tag.
     */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int next;
        do {
            next = parser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return createFromXmlInner(resources, parser, attrs, theme);
    }

    /**
     * The root must be a selector; any other tag name throws with the parser position. A selector
     * with no items yields an empty ColorStateList.
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Only item tags exactly one level below the selector are read; deeper tags are passed
        // over.
        int innerDepth = parser.getDepth() + 1;
        // Both arrays start with room for 20 items and grow only when the 21st arrives.
        Object[] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int next = parser.next();
            if (next == 1) {
                break;
            }
            int depth = parser.getDepth();
            // An END_TAG (3) shallower than the item level is the selector's own closing tag,
            // which ends the list.
            if (depth < innerDepth && next == 3) {
                break;
            }
            if (next == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                int[] itemAttrs = Styleables.COLOR_STATE_LIST_ITEM;
                // With a theme, theme attributes in the item resolve against it; without one,
                // plain resource attributes are read.
                TypedArray array = theme == null ? resources.obtainAttributes(attrs, itemAttrs) : theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
                int resourceId = array.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    TypedValue value = TYPED_VALUE_CACHE.get();
                    if (value == null) {
                        value = new TypedValue();
                        TYPED_VALUE_CACHE.set(value);
                    }
                    // Resolving references makes value.type report the type of the final value,
                    // not of the reference.
                    resources.getValue(resourceId, value, true);
                    int type = value.type;
                    // 28 to 31 is TypedValue's color-int range (TYPE_FIRST_COLOR_INT to
                    // TYPE_LAST_COLOR_INT); inside it the color attribute is read directly.
                    if (type < 28 || type > 31) {
                        // the item points at another color state list: take its default color
                        XmlResourceParser nestedParser = null;
                        try {
                            nestedParser = resources.getXml(resourceId);
                            color = createFromXml(resources, nestedParser, theme).getDefaultColor();
                        } catch (Exception e) {
                            // Any failure to load or parse the nested list falls back to the
                            // item's own color attribute, or DEFAULT_COLOR if that is absent.
                            color = array.getColor(0, DEFAULT_COLOR);
                        } finally {
                            // The nested parser is closed whether parsing succeeded or failed.
                            if (nestedParser != null) {
                                nestedParser.close();
                            }
                        }
                    } else {
                        color = array.getColor(0, DEFAULT_COLOR);
                    }
                } else {
                    color = array.getColor(0, DEFAULT_COLOR);
                }
                // Alpha comes from index 1 if present, else index 3, else 1.0, which leaves the
                // color unchanged.
                float alpha = array.hasValue(1) ? array.getFloat(1, 1.0f) : array.hasValue(3) ? array.getFloat(3, 1.0f) : 1.0f;
                // An lStar of -1 means unset; from API 31 index 2 is preferred, with index 4 as
                // the fallback on every level.
                float lStar = Build.VERSION.SDK_INT >= 31 ? array.hasValue(2) ? array.getFloat(2, -1.0f) : array.getFloat(4, -1.0f) : array.getFloat(4, -1.0f);
                array.recycle();
                int attributeCount = attrs.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;
                // Every attribute other than color, the two alphas and lStar becomes a state: its
                // resource id when true, the negated id when false, so state_pressed="false"
                // stores -android.R.attr.state_pressed.
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attrs.getAttributeNameResource(index);
                    if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        int nextCount = stateCount + 1;
                        if (!attrs.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[stateCount] = attributeNameResource;
                        stateCount = nextCount;
                    }
                }
                int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
                // Only an lStar within 0..100 triggers a tone change; the -1 default never does.
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                if (alpha != 1.0f || hasLStar) {
                    // Scales the color's own alpha and rounds: alpha 255 with a factor of 0.5
                    // gives (int)(127.5 + 0.5) = 128, clamped to 0..255.
                    int alphaValue = MathHelper.clamp((int) ((Color.alpha(color) * alpha) + 0.5f), 0, 255);
                    lStarDone:
                    {
                        if (hasLStar) {
                            CamColor cam = CamColor.fromInt(color);
                            float hue = cam.hue;
                            float chroma = cam.chroma;
                            ViewConditions conditions = ViewConditions.DEFAULT;
                            // Colors with chroma under 1, or an lStar that rounds to 0 or 100 or
                            // beyond, skip the search and take IntentUtils.argbFromLstar directly.
                            if (!(chroma < 1.0d) && !(Math.round(lStar) <= 0.0d) && !(Math.round(lStar) >= 100.0d)) {
                                float clampedHue = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);
                                float lowChroma = 0.0f;
                                float midChroma = chroma;
                                boolean firstPass = true;
                                CamColor best = null;
                                // binary search on chroma, with an inner binary search on tone for the requested l-star
                                while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                    float bestDelta = 1000.0f;
                                    float highTone = 100.0f;
                                    float lowTone = 0.0f;
                                    float bestDistance = 1000.0f;
                                    CamColor candidate = null;
                                    // Bisects tone between 0 and 100 until the bracket is 0.01
                                    // wide, moving toward the tone whose computed L* matches the
                                    // target.
                                    while (Math.abs(lowTone - highTone) > 0.01f) {
                                        float midTone = ((highTone - lowTone) / 2.0f) + lowTone;
                                        int argb = CamColor.fromJch(midTone, midChroma, clampedHue).viewed(ViewConditions.DEFAULT);
                                        float red = IntentUtils.linearize(Color.red(argb));
                                        float green = IntentUtils.linearize(Color.green(argb));
                                        float blue = IntentUtils.linearize(Color.blue(argb));
                                        // Row 1 of the sRGB-to-XYZ matrix turns the linearized
                                        // channels into luminance Y; the division by 100 brings it
                                        // to the scale the L* step expects.
                                        float[] row = IntentUtils.srgbToXyz[1];
                                        float redPart = red * row[0];
                                        float greenPart = green * row[1] + redPart;
                                        float y = (blue * row[2] + greenPart) / 100.0f;
                                        // CIE L* from Y: linear 903.2963 * Y at or below the
                                        // 0.008856452 threshold, 116 * cbrt(Y) - 16 above it.
                                        float toneLStar = y <= 0.008856452f ? y * 903.2963f : (((float) Math.cbrt(y)) * 116.0f) - 16.0f;
                                        float delta = Math.abs(lStar - toneLStar);
                                        // A tone within 0.2 of the target is kept only if it stays
                                        // within 1.0 of the same J and chroma at the requested
                                        // hue, measured by 1.41 * d^0.63 over the
                                        // jstar/astar/bstar difference.
                                        if (delta < 0.2f) {
                                            CamColor found = CamColor.fromInt(argb);
                                            CamColor reference = CamColor.fromJch(found.j, found.chroma, clampedHue);
                                            float deltaJ = found.jstar - reference.jstar;
                                            float deltaA = found.astar - reference.astar;
                                            float deltaB = found.bstar - reference.bstar;
                                            float distance = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)), 0.63) * 1.41);
                                            if (distance <= 1.0f) {
                                                bestDistance = distance;
                                                bestDelta = delta;
                                                candidate = found;
                                            }
                                        }
                                        // Ends the tone search early only on an exact match in
                                        // both lightness and hue distance.
                                        if (bestDelta == 0.0f && bestDistance == 0.0f) {
                                            break;
                                        }
                                        if (toneLStar < lStar) {
                                            lowTone = midTone;
                                        } else {
                                            highTone = midTone;
                                        }
                                    }
                                    // A hit at full chroma is used as-is; only a miss starts the
                                    // chroma bisection.
                                    if (firstPass) {
                                        if (candidate != null) {
                                            color = candidate.viewed(conditions);
                                            break lStarDone;
                                        }
                                        midChroma = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                        firstPass = false;
                                    } else {
                                        // A miss lowers the chroma ceiling; a hit is remembered
                                        // and raises the floor, so the kept candidate is the
                                        // highest chroma tried that fit.
                                        if (candidate == null) {
                                            chroma = midChroma;
                                        } else {
                                            best = candidate;
                                            lowChroma = midChroma;
                                        }
                                        midChroma = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                    }
                                }
                                if (best == null) {
                                    color = IntentUtils.argbFromLstar(lStar);
                                } else {
                                    color = best.viewed(conditions);
                                }
                            } else {
                                color = IntentUtils.argbFromLstar(lStar);
                            }
                        }
                    }
                    // The computed alpha replaces the top byte, and RGB comes from the possibly
                    // tone-adjusted color.
                    color = 0xffffff & color | alphaValue << 24;
                }
                int nextCount = count + 1;
                int newSize = 8;
                // Grows to twice the current count, or 8 when count is 4 or less; with the initial
                // 20 slots the first growth comes at the 21st item and gives 40.
                if (nextCount > colors.length) {
                    int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = color;
                if (nextCount > stateSpecs.length) {
                    // Array.newInstance keeps the int[] component type, so the final copy into
                    // int[][] succeeds.
                    Class<?> componentType = stateSpecs.getClass().getComponentType();
                    if (count > 4) {
                        newSize = count * 2;
                    }
                    Object[] grownSpecs = (Object[]) Array.newInstance(componentType, newSize);
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[count] = trimStateSet;
                count = nextCount;
            }
        }
        int[] finalColors = new int[count];
        int[][] finalStateSpecs = new int[count][];
        System.arraycopy(colors, 0, finalColors, 0, count);
        System.arraycopy(stateSpecs, 0, finalStateSpecs, 0, count);
        return new ColorStateList(finalStateSpecs, finalColors);
    }
}
