/*
 * Packs one of two deferred jobs into a ValueProvider2 whose execute() runs it later. The
 * constructor used sets kind, and kind decides how the untyped target and argument fields are cast
 * back. Kind 0 shows an EditRequest in the edit container of a FragmentEdit, and kind 1 resets an
 * HTTP/2 stream on an Http2Session. Either way execute() returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEdit;

public final class DeferredAction implements ValueProvider2 {

    public final Object target;
    public final Object argument;
    public final int position;
    /**
     * 0 for the FragmentEdit constructor and 1 for the Http2Session one; execute() treats any
     * value other than 0 as the session case.
     */
    public final int kind;

    public DeferredAction(FragmentEdit target, String argument, int position) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
        this.position = position;
    }

    public DeferredAction(Http2Session target, int id, ErrorCode errorCode) {
        this.kind = 1;
        this.target = target;
        this.position = id;
        this.argument = errorCode;
    }

    @Override
    public final Object execute() {
        UnitValue unit = UnitValue.INSTANCE;

        switch (kind) {
            case 0:
                final Fragment fragment = (FragmentEdit)target;
                String text = (String)argument;
                if (!fragment.isVisible()) {
                    // The text and position are bundled into a new EditRequest that replaces
                    // whatever is in R.id.fragmentEdit, whether or not the fragment is visible.
                    ViewUtils.replaceFragment(fragment, R.id.fragmentEdit, new EditRequest(text, position));
                } else {
                    ViewUtils.replaceFragment(fragment, R.id.fragmentEdit, new EditRequest(text, position));
                }
                return unit;

            default:
                final Http2Session connection = (Http2Session)target;
                final ErrorCode err = (ErrorCode)argument;

                try {
                    connection.writer.rstStream(position, err);
                } catch (IOException e) {
                    // A failed stream reset closes the whole session, passing PROTOCOL_ERROR as
                    // both codes along with the IOException.
                    ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                    connection.close(code, code, e);
                }

                return unit;
        }
    }
}
