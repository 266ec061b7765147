package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Language;

/**
 * Language rows. The selected flag drives the radio icon, the indicator visibility and the card
 * stroke.
 */
public final class LanguageAdapter extends ListAdapterBase {
    public final ValueTransformer listener;

    public LanguageAdapter(LanguageSelectListener listener) {
        super(ItemDiffCallback.LANGUAGE_DIFF);
        // A null listener throws NullPointerException here instead of at click time.
        listener.getClass();
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LanguageViewHolder m = (LanguageViewHolder) holder;
        m.getClass();
        final var language = (Language) this.getItem(position);

        ItemInAppLanguageBinding binding = m.binding;
        // mark the language property dirty before the binding rebinds
        binding.language = language;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyBindingChanged();
        binding.requestRebind();

        boolean selected = language.selected;
        int iconSelected;

        // A boolean is either true or false, so the final else branch can never run.
        if (selected) {
            iconSelected = R.drawable.ic_language_radio_selected;
        } else if (!selected) {
            iconSelected = R.drawable.ic_language_radio_un_selected;
        } else {
            CoroutineIntrinsics.unreachable();
            return;
        }
        binding.radio.setImageResource(iconSelected);
        binding.selectedIndicator.setVisibility(language.selected ? View.VISIBLE : View.GONE);
        // The selected card gets a 2 px stroke and the others get none, so the highlight follows
        // the item's flag on every rebind.
        binding.card.setStrokeWidth(language.selected ? 2 : 0);
        // The listener captures the adapter and the language item bound at this moment.
        binding.card.setOnClickListener(new ClickListener(8, this, language));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent throws NullPointerException before inflation.
        parent.getClass();
        ItemInAppLanguageBinding inflateOrThrow = (ItemInAppLanguageBinding) BindingInflater.inflate(
                R.layout.item_in_app_language, LayoutInflater.from(parent.getContext()), parent);
        return new LanguageViewHolder(Objects.requireNonNull(inflateOrThrow));
    }
}
