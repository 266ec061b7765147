package unnamed;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * The feedback screen's issue options, read from the app's resources (R.array.feedback_issues);
 * the last one is the "others" option that opens the comment box.
 */
public final class DpFeedbackResources {
    public final List<String> items;

    public DpFeedbackResources(Resources resources) {
        this.items = Arrays.asList(resources.getStringArray(R.array.feedback_issues));
    }
}
