/*
 * Measures the direction at the start and end of a text from Java Character directionality
 * classes, and wraps the text with marks for a surrounding context. Two shared instances serve
 * left-to-right (ltrFormatter) and right-to-left (rtlFormatter) contexts, and isRtl picks which
 * one applies. unicodeWrap calls getEntryDirection and getExitDirection to decide whether the
 * context's mark goes before or after the text. It also brackets the text when the text's overall
 * direction differs from the context. Directions are -1 for left-to-right, 1 for right-to-left,
 * and 0 when nothing decides.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class TextDirectionFormatter {

    public static final TextDirectionFormatter ltrFormatter;
    public static final String ltrMark;
    public static final TextDirectionFormatter rtlFormatter;
    public static final String rtlMark;
    /**
     * Direction of the surrounding context, true for right-to-left. It decides which mark
     * unicodeWrap may add.
     */
    public final boolean isRtl;

    static {
        TextDirectionHeuristic2 textDirectionHeuristic2 = DirectionHeuristics.DEFAULT;
        ltrMark = Character.toString((char) 8206);
        rtlMark = Character.toString((char) 8207);
        ltrFormatter = new TextDirectionFormatter(false);
        rtlFormatter = new TextDirectionFormatter(true);
    }

    public TextDirectionFormatter(boolean isRtl) {
        TextDirectionHeuristic2 textDirectionHeuristic2 = DirectionHeuristics.LTR;
        this.isRtl = isRtl;
    }

    /**
     * Returns -1 or 1 for the first strong character outside any embedding, and 0 if nothing
     * decides. If the first content sits inside an embedding, that embedding's direction decides
     * instead.
     */
    public static int getEntryDirection(CharSequence charSequence) {
        BidiScanner bidiScanner = new BidiScanner(charSequence);
        bidiScanner.charIndex = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        int embeddingLevel = 0;
        while (bidiScanner.charIndex < bidiScanner.length && firstNonEmptyEmbeddingLevel == 0) {
            CharSequence text = bidiScanner.text;
            bidiScanner.lastChar = text.charAt(bidiScanner.charIndex);
            byte b;
            // A high surrogate is read as a full code point and charIndex skips both chars. Other
            // chars below 1792 use the cached table, and the rest ask Character.getDirectionality.
            if (Character.isHighSurrogate(bidiScanner.lastChar)) {
                int codePointAt = Character.codePointAt(text, bidiScanner.charIndex);
                bidiScanner.charIndex = Character.charCount(codePointAt) + bidiScanner.charIndex;
                b = Character.getDirectionality(codePointAt);
            } else {
                bidiScanner.charIndex++;
                char c = bidiScanner.lastChar;
                if (c < 1792) {
                    b = BidiScanner.DIR_TYPE_CACHE[c];
                } else {
                    b = Character.getDirectionality(c);
                }
            }
            // These are Character.DIRECTIONALITY_* values: 0 is left-to-right, 1 and 2 are
            // right-to-left, and 9 is a boundary neutral that is skipped. 14/15 and 16/17 are
            // left-to-right and right-to-left embeddings or overrides, and 18 is a pop.
            switch (b) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    break;
                case 9:
                    continue;
                case 14:
                case 15:
                    // Each opener raises embeddingLevel and remembers its direction. A later pop
                    // clears embeddingLevelDir, so the walk back must recover it.
                    embeddingLevel++;
                    embeddingLevelDir = -1;
                    continue;
                case 16:
                case 17:
                    embeddingLevel++;
                    embeddingLevelDir = 1;
                    continue;
                case 18:
                    embeddingLevel--;
                    embeddingLevelDir = 0;
                    continue;
            }
            // Other content, or a strong char inside an embedding, stops the loop once
            // embeddingLevel is non-zero. At level 0, scanning continues.
            firstNonEmptyEmbeddingLevel = embeddingLevel;
        }
        // Example: for RLE, LRE, PDF, 'a', the loop stops at level 1 with the direction cleared by
        // the pop. Walking back, the pop raises the level to 2, and the LRE at level 2 does not
        // match 1, so it lowers the level. The RLE at level 1 then matches, giving 1.
        if (firstNonEmptyEmbeddingLevel != 0) {
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            // Walk back to find the direction of the first non-empty embedding
            while (bidiScanner.charIndex > 0) {
                switch (bidiScanner.dirTypeBackward()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }

    /**
     * Scans backward from the end for the last strong character outside any embedding and returns
     * -1, 1, or 0 if none decides. Going backward, a pop raises embeddingLevel and an opener
     * lowers it.
     */
    public static int getExitDirection(CharSequence charSequence) {
        BidiScanner bidiScanner = new BidiScanner(charSequence);
        bidiScanner.charIndex = bidiScanner.length;
        int embeddingLevel = 0;
        int lastNonEmptyEmbeddingLevel = 0;
        while (bidiScanner.charIndex > 0) {
            switch (bidiScanner.dirTypeBackward()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    // This records the level of the first content met from the end inside an
                    // embedding. The opener found later at that same level gives the answer.
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    // Example: reading RLE, 'x', PDF backward, the pop makes level 1 and 'x' sets
                    // lastNonEmptyEmbeddingLevel to 1. The RLE at level 1 then matches, so the
                    // result is 1 even though 'x' is left-to-right.
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
            }
        }
        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        boolean isRtlBefore;
        boolean isRtlAfter;
        TextDirectionHeuristic2 textDirectionHeuristic2 = DirectionHeuristics.DEFAULT;
        if (charSequence == null) {
            return null;
        }
        // textIsRtl is the text's overall direction under the default heuristic. It picks which
        // heuristic computes isRtlBefore and isRtlAfter.
        boolean textIsRtl = textDirectionHeuristic2.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (textIsRtl) {
            TextDirectionHeuristic2 textDirectionHeuristic22 = DirectionHeuristics.RTL;
            isRtlBefore = textDirectionHeuristic22.isRtl(charSequence, charSequence.length());
        } else {
            TextDirectionHeuristic2 textDirectionHeuristic23 = DirectionHeuristics.LTR;
            isRtlBefore = textDirectionHeuristic23.isRtl(charSequence, charSequence.length());
        }
        String ltr = ltrMark;
        String suffix = "";
        String rtl = rtlMark;
        boolean isRtl = this.isRtl;
        // A left-to-right context gets ltrMark in front when the text looks right-to-left or
        // enters right-to-left (1). A right-to-left context gets rtlMark in the mirror case, which
        // uses -1.
        if (!isRtl && (isRtlBefore || getEntryDirection(charSequence) == 1)) {
            spannableStringBuilder.append((CharSequence) ltr);
        } else if (isRtl && (!isRtlBefore || getEntryDirection(charSequence) == -1)) {
            spannableStringBuilder.append((CharSequence) rtl);
        }
        // The text is bracketed only when its direction differs from the context: an opening char
        // picked by textIsRtl (8235 or 8234), then the text, then the closing char 8236.
        if (textIsRtl != isRtl) {
            spannableStringBuilder.append(textIsRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        if (textIsRtl) {
            TextDirectionHeuristic2 textDirectionHeuristic24 = DirectionHeuristics.RTL;
            isRtlAfter = textDirectionHeuristic24.isRtl(charSequence, charSequence.length());
        } else {
            TextDirectionHeuristic2 textDirectionHeuristic25 = DirectionHeuristics.LTR;
            isRtlAfter = textDirectionHeuristic25.isRtl(charSequence, charSequence.length());
        }
        // The trailing mark follows the same rule using getExitDirection. When neither case holds,
        // the empty suffix is appended.
        if (!isRtl && (isRtlAfter || getExitDirection(charSequence) == 1)) {
            suffix = ltr;
        } else if (isRtl && (!isRtlAfter || getExitDirection(charSequence) == -1)) {
            suffix = rtl;
        }
        spannableStringBuilder.append((CharSequence) suffix);
        return spannableStringBuilder;
    }
}
