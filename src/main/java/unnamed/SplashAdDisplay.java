/*
 * Shows a loaded splash ad by adding a new empty RelativeLayout to the activity's content view and
 * passing that layout to the MBSplashHandler kept in the inherited holder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mbridge.msdk.out.MBSplashHandler;

public final class SplashAdDisplay extends BaseAdDisplay {
    
    public SplashAdDisplay(TaskCallback taskCallback, AvatarRepository avatarRepository) {
        super(taskCallback, avatarRepository);
    }
    
    @Override
    public final void show(Context context) {
        // The context must be an Activity; any other Context fails here with ClassCastException.
        Activity activity = (Activity) context;
        TypedHolder typedHolder = this.holder;
        // Without a holder nothing is added; with a holder but a null delegate the empty layout is
        // still attached to the content view.
        if (typedHolder != null) {
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).addView(relativeLayout);
            typedHolder.getClass();
            MBSplashHandler mBSplashHandler = (MBSplashHandler) typedHolder.delegate;
            if (mBSplashHandler != null) {
                mBSplashHandler.show(relativeLayout);
            }
        }
    }
}
