/*
 * Builds a command registered under the name "storePicture" from an event message and keeps the
 * activity that message reports.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public final class StorePictureRequest extends BaseCommand {
    public final Activity activity;

    public StorePictureRequest(EventMessage eventMessage, Map map) {
        super(18, eventMessage, "storePicture", false);
        this.activity = eventMessage.getActivity();
    }
}
