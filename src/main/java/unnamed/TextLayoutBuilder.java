/*
 * Collects StaticLayout settings in mutable fields with defaults set by the constructor, and build
 * turns them into a StaticLayout. Callers adjust fields between construction and build. build
 * itself rewrites text, end and alignment, so a second build on the same builder starts from those
 * changed values.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class TextLayoutBuilder {
   public final TextPaint paint;
   public CharSequence text;
   public final int width;
   public int end;
   public Layout.Alignment alignment;
   public int maxLines;
   public float lineSpacingAdd;
   public float lineSpacingMultiplier;
   public int hyphenationFrequency;
   public boolean includePad;
   public boolean isRtl;
   public TextUtils.TruncateAt ellipsize;
   public LayoutOwner layoutOwner;

   public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
      // end starts at the full length of the original text and is later clamped to the possibly
      // shortened text.
      this.end = text.length();
      this.alignment = Layout.Alignment.ALIGN_NORMAL;
      this.maxLines = Integer.MAX_VALUE;
      this.lineSpacingAdd = 0.0F;
      this.lineSpacingMultiplier = 1.0F;
      this.hyphenationFrequency = 1;
      this.includePad = true;
      this.isRtl = false;
      this.ellipsize = null;
      this.text = text;
      this.paint = paint;
      this.width = width;
   }

   public final StaticLayout build() {
      // A null text becomes the empty string here; the constructor already called text.length(),
      // so null can only arrive through the public field.
      if (this.text == null) {
         this.text = "";
      }

      // A negative width is clamped to 0 before both ellipsizing and layout.
      int availableWidth = Math.max(0, this.width);
      CharSequence source = this.text;
      // Single-line text is shortened to the width up front, which is why end is clamped next: 40
      // characters cut down to 12 give an end of 12.
      if (this.maxLines == 1) {
         source = TextUtils.ellipsize(source, this.paint, (float) availableWidth, this.ellipsize);
      }

      this.end = Math.min(source.length(), this.end);
      // A single-line right-to-left layout switches to ALIGN_OPPOSITE, and the change stays in the
      // field for later builds.
      if (this.isRtl && this.maxLines == 1) {
         this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
      }

      StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, this.end, this.paint, availableWidth);
      builder.setAlignment(this.alignment);
      builder.setIncludePad(this.includePad);
      TextDirectionHeuristic direction;
      if (this.isRtl) {
         direction = TextDirectionHeuristics.RTL;
      } else {
         direction = TextDirectionHeuristics.LTR;
      }

      builder.setTextDirection(direction);
      TextUtils.TruncateAt truncateAt = this.ellipsize;
      if (truncateAt != null) {
         builder.setEllipsize(truncateAt);
      }

      builder.setMaxLines(this.maxLines);
      float spacingAdd = this.lineSpacingAdd;
      // Line spacing is applied only when it differs from the defaults of 0 added and a 1.0
      // multiplier.
      if (spacingAdd != 0.0F || this.lineSpacingMultiplier != 1.0F) {
         builder.setLineSpacing(spacingAdd, this.lineSpacingMultiplier);
      }

      // The hyphenation setting is used only for multi-line layouts.
      if (this.maxLines > 1) {
         builder.setHyphenationFrequency(this.hyphenationFrequency);
      }

      // When an owner is set, its target must be a TextInputLayout, and the break strategy is
      // taken from getBreakStrategy() on its u member.
      LayoutOwner owner = this.layoutOwner;
      if (owner != null) {
         TextInputLayout inputLayout = (TextInputLayout) owner.target;
         int[][] states = TextInputLayout.D0;
         builder.setBreakStrategy(inputLayout.u.getBreakStrategy());
      }

      return builder.build();
   }
}
