/*
 * Immutable record of a text with start and end positions and a group index; the three-argument
 * constructor sets group to -1.
 */
package unnamed;

public final class TextSpan {
    public final String text;
    public final int start, end, group;

    public TextSpan(int start, int end, int group, String text) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.group = group;
    }

    public TextSpan(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.group = -1;
    }
}
