/*
 * Callback bound to an enhance-result fragment, whose invoke does what its fixed action code
 * selects. Code 0 stores whether the progress dialog is shown. Code 2 reacts to a loading, success
 * or error state. Code 1 and every other code take a permission answer. The cases build new
 * instances with codes 0 and 3 and pass them on, so a permission granted under code 1 starts a
 * request whose answer comes back through the default branch. Handled paths return
 * VoidResult.INSTANCE.
 */
package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgressSafe;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentEnhanceResult;

public final class EnhanceResultCallback implements ValueTransformer {
    public final int action;
    public final FragmentEnhanceResult fragment;

    public EnhanceResultCallback(FragmentEnhanceResult fragmentEnhanceResult, int action) {
        this.action = action;
        this.fragment = fragmentEnhanceResult;
    }

    @Override
    public final Object invoke(Object obj) {
        VoidResult unit = VoidResult.INSTANCE;
        FragmentEnhanceResult fragmentEnhanceResult = this.fragment;
        switch (this.action) {
            case 0:
                // obj must be a Boolean; the stored value is what code 2 later passes back to
                // showDialog.
                fragmentEnhanceResult.dialogShown = (Boolean) obj;
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    // The nested callback uses code 3, so the result of this request is handled by
                    // the default branch.
                    fragmentEnhanceResult.requestPermission(new EnhanceResultCallback(fragmentEnhanceResult, 3));
                } else if (!booleanValue) {
                    // A denial only shows the permission_denied message, and only while the
                    // fragment still has a view.
                    View view = fragmentEnhanceResult.getView();
                    if (view != null) {
                        HashUtils.showMessage(view, HashUtils.getString(R.string.permission_denied, view), 0);
                    }
                } else {
                    CoroutineIntrinsics.unreachable();
                    unit = null;
                }
                return unit;
            case 2:
                LazyValue lazy = fragmentEnhanceResult.progressDialog;
                ResultState it = (ResultState) obj;
                // Loading shows the dialog. Success and error both dismiss it first, then either
                // apply the value and navigate with the result path, or show the error message.
                if (!(it instanceof ResultLoading)) {
                    if (it instanceof ResultSuccess) {
                        Assertions.dismissDialog((DialogProgressSafe) lazy.getValue());
                        ResultSuccess success = (ResultSuccess) it;
                        ViewUtils.applyResult(fragmentEnhanceResult, success.value);
                        String result = success.path;
                        ViewUtils.navigate(fragmentEnhanceResult, R.id.fragmentEnhanceResult, new ResultDirection(result));
                    } else if (it instanceof ResultError) {
                        Assertions.dismissDialog((DialogProgressSafe) lazy.getValue());
                        String message = ((ResultError) it).message;
                        View view2 = fragmentEnhanceResult.getView();
                        if (view2 != null) {
                            HashUtils.showMessage(view2, message, 0);
                        }
                    } else {
                        CoroutineIntrinsics.unreachable();
                        unit = null;
                    }
                    return unit;
                }
                // Passes the current dialogShown flag along with a code 0 callback, which stores
                // any Boolean it receives in dialogShown.
                Assertions.showDialog((DialogProgressSafe) lazy.getValue(), fragmentEnhanceResult, fragmentEnhanceResult.dialogShown, new EnhanceResultCallback(fragmentEnhanceResult, 0));
                return unit;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                if (booleanValue2) {
                    // Access is read twice. Navigation with ToggleDirection(true) happens only
                    // when both reads report granted. If either read is false, an
                    // EnhanceResultAction with code 0 is requested instead.
                    boolean granted = fragmentEnhanceResult.getHostViewModel().getAccessState().isGranted();
                    if (granted) {
                        boolean stillGranted = fragmentEnhanceResult.getHostViewModel().getAccessState().isGranted();
                        if (stillGranted) {
                            ViewUtils.navigate(fragmentEnhanceResult, R.id.fragmentEnhanceResult, new ToggleDirection(true));
                            return unit;
                        }
                        if (!stillGranted) {
                            ViewUtils.requestAction(fragmentEnhanceResult, new EnhanceResultAction(0, fragmentEnhanceResult));
                            return unit;
                        }
                        CoroutineIntrinsics.unreachable();
                    } else if (!granted) {
                        ViewUtils.requestAction(fragmentEnhanceResult, new EnhanceResultAction(0, fragmentEnhanceResult));
                        return unit;
                    } else {
                        CoroutineIntrinsics.unreachable();
                    }
                } else if (!booleanValue2) {
                    // Same denial path as code 1: a message shown only when a view exists.
                    View view3 = fragmentEnhanceResult.getView();
                    if (view3 != null) {
                        HashUtils.showMessage(view3, HashUtils.getString(R.string.permission_denied, view3), 0);
                    }
                    return unit;
                } else {
                    CoroutineIntrinsics.unreachable();
                }
                return null;
        }
    }
}
