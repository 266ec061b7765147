package unnamed;

import java.util.Arrays;
import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * The background tool's kinds of background, one tab each in this order: colours (with the
 * pick-from-picture and custom entries), gradients and patterns.
 */
public final class BackgroundViewModel {
    public final String colorType = "color";
    public final String gradientType = "gradient";
    public final String patternType = "pattern";

    public List<String> types() {
        return Arrays.asList(colorType, gradientType, patternType);
    }

    /** The tab title of each kind. */
    public int titleRes(int position) {
        return new int[]{R.string.colors, R.string.gradients, R.string.patterns}[position];
    }
}
