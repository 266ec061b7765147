/*
 * Starts ad loads: loadAd puts the string in a FoldState callback on a task from
 * SheetSettleTask.obtain() and hands a copy of that task to BaseLoader.execute.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class AdLoader extends BaseLoader {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The pair itself is discarded.
        Pair.create(new KeyFactory(8), OptionalValue.wrap(null));
    }

    public AdLoader(Context context, TaggedHolder taggedHolder, Settings settings, Listener listener) {
        super(context, taggedHolder, settings, listener);
    }

    public final LoadTask loadAd(String str) {
        SheetSettleTask createFolder = SheetSettleTask.obtain();
        createFolder.callback = new FoldState(str, 6);
        // execute receives the copy, not the obtained task itself, with 0 as its first argument.
        return execute(0, createFolder.copy());
    }
}
