/*
 * Resizes a view in one of three result fragments so its width follows the seek bar's progress.
 * Mode 0 resizes the cartoon result view, mode 1 the color pop before-container, and any other
 * mode the enhance result view. The fragment is cast to the type its mode expects. Touch start and
 * stop do nothing in any mode.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.SeekBar;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon.FragmentCartoonResult;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentColorPopResult;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.FragmentEnhanceResult;

public final class SeekBarWidthListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Must match the runtime type of the fragment; a mismatch fails with ClassCastException in
     * onProgressChanged.
     */
    public final int mode;
    public final BaseFragmentStable fragment;

    public SeekBarWidthListener(final BaseFragmentStable fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private final void resetSeekBar(final SeekBar seekBar) {
    }

    private final void syncSeekBar(final SeekBar seekBar) {
    }
    private final void bindSeekBar(final SeekBar seekBar) {
    }

    private final void releaseSeekBar(final SeekBar seekBar) {
    }

    private final void updateSeekBar(final SeekBar seekBar) {
    }

    private final void applySeekBar(final SeekBar seekBar) {
    }

    /**
     * Progress is used as a width in pixels. Values of zero or below are skipped, so the width is
     * never set to 0 or to the negative MATCH_PARENT and WRAP_CONTENT constants.
     */
    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        switch (this.mode) {
            default: {
                final FragmentEnhanceResult fragmentEnhanceResult = (FragmentEnhanceResult) this.fragment;
                if (n > 0) {
                    final ViewGroup.LayoutParams layoutParams2;
                    // The chained assignment gives two names to the same params object.
                    final ViewGroup.LayoutParams layoutParams = (layoutParams2 = ((FragmentEnhanceResultBinding) fragmentEnhanceResult.binding).resultView.getLayoutParams());
                    // Throws a NullPointerException before any write if the view has no layout
                    // params.
                    layoutParams.getClass();
                    layoutParams2.width = n;
                    ((FragmentEnhanceResultBinding) fragmentEnhanceResult.binding).resultView.setLayoutParams(layoutParams2);
                }
                break;
            }
            case 1: {
                final FragmentColorPopResult fragmentColorPopResult = (FragmentColorPopResult) this.fragment;
                if (n > 0) {
                    final ViewGroup.LayoutParams layoutParams4;
                    // This branch resizes the before container rather than a result view.
                    final ViewGroup.LayoutParams layoutParams3 = (layoutParams4 = ((ColorPopResultBinding) fragmentColorPopResult.binding).beforeContainer.getLayoutParams());
                    layoutParams3.getClass();
                    layoutParams4.width = n;
                    ((ColorPopResultBinding) fragmentColorPopResult.binding).beforeContainer.setLayoutParams(layoutParams4);
                    break;
                }
                break;
            }
            case 0: {
                final FragmentCartoonResult fragmentCartoonResult = (FragmentCartoonResult) this.fragment;
                if (n > 0) {
                    final ViewGroup.LayoutParams layoutParams6;
                    // Same steps as the enhance branch, applied to the cartoon fragment's result
                    // view.
                    final ViewGroup.LayoutParams layoutParams5 = (layoutParams6 = ((FragmentCartoonResultBinding) fragmentCartoonResult.binding).resultView.getLayoutParams());
                    layoutParams5.getClass();
                    layoutParams6.width = n;
                    ((FragmentCartoonResultBinding) fragmentCartoonResult.binding).resultView.setLayoutParams(layoutParams6);
                    break;
                }
                break;
            }
        }
    }

    public void onStartTrackingTouch(final SeekBar seekBar) {
        // Every case is an empty block, so starting a touch does nothing in any mode.
        switch (this.mode) {
            default: {}
            case 0: {}
            case 1: {}
        }
    }

    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Likewise, ending a touch does nothing in any mode.
        switch (this.mode) {
            default: {}
            case 0: {}
            case 1: {}
        }
    }
}
