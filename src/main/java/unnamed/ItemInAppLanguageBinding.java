/*
 * Binds one language row. The caller sets language, then invalidateAll marks bit 1 dirty and
 * requests a rebind. executeBindings later clears the flags and fills in the flag icon and the two
 * names. Access to dirtyFlags is synchronized on the binding. The radio and selectedIndicator
 * views are looked up but never set by executeBindings.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Language;

/**
 * Data binding of res/layout/item_in_app_language.xml (hand-written; no code generation runs):
 * variable language, shown as its flag, its own name and its English name.
 */
public class ItemInAppLanguageBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final ImageView flag;
    public final TextView name;
    public final TextView translation;
    public final ImageView radio;
    public final View selectedIndicator;
    public Language language;
    public long dirtyFlags;

    public ItemInAppLanguageBinding(View root) {
        super(null, root, 0);
        // The layout's root must be the card itself; any other root type throws
        // ClassCastException.
        this.card = (MaterialCardView) root;
        this.flag = root.findViewById(R.id.flag);
        this.name = root.findViewById(R.id.name);
        this.translation = root.findViewById(R.id.translation);
        this.radio = root.findViewById(R.id.radio);
        this.selectedIndicator = root.findViewById(R.id.selectedIndicator);
    }

    public void notifyBindingChanged() {
        notifyChange();
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and resetting the flags in one locked step means a change marked during binding
        // stays set for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // With a null language the views keep their old content, while the flags are still
        // cleared.
        if ((flags & 1L) != 0 && language != null) {
            flag.setImageResource(language.getFlagIcon());
            name.setText(language.getLanguageTranslation());
            translation.setText(language.getName());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
