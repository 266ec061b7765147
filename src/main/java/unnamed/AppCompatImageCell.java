/*
 * A cell view exposing a public AppCompatImageView field that its constructor leaves unset.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public final class AppCompatImageCell extends BaseCellView {

	public AppCompatImageView imageView;

	public AppCompatImageCell(Context context) {
		super(context);
	}
}
