/*
 * SeekBar that passes tick-mark drawable work to a SeekBarTintHelper. The helper loads its
 * settings from attributes, with seekBarStyle as the default style. The overrides keep the tick
 * mark's state in step with the view and draw the tick marks after the bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public class TintSeekBar extends SeekBar {
    public final SeekBarTintHelper tintHelper;

    public TintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        ThemeChecker.check(getContext(), this);
        this.tintHelper = new SeekBarTintHelper(this);
        this.tintHelper.loadFromAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarTintHelper helper = this.tintHelper;
        View view = helper.view;
        Drawable tickMark = helper.tickMark;
        // The view is invalidated only when setState reports that the drawable changed, which
        // avoids redundant redraws.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(view.getDrawableState())) {
            view.invalidateDrawable(tickMark);
        }

    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable tickMark = this.tintHelper.tickMark;
        if (tickMark != null) {
            // Ends any running state animation on the tick mark, in step with the rest of the bar.
            tickMark.jumpToCurrentState();
        }

    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after super.onDraw, so they are painted over what the SeekBar has
        // drawn.
        this.tintHelper.drawTickMarks(canvas);
    }
}
