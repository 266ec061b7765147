/*
 * List adapter for a language picker. Each row shows its language, and the radio icon, indicator
 * visibility and card stroke follow the item's selected flag. Selection lives in the items, not in
 * the adapter. A tap submits a new list with only the tapped code marked, lets the diff callback
 * decide which rows rebind, then passes the tapped item to the listener. getSelectedLanguage reads
 * the marked item back from the current list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Language;

public final class LanguageAdapter extends ListAdapter<Language, LanguageAdapter.LanguageViewHolder> {
    public final Function1<Language, Unit> listener;

    public LanguageAdapter(Function1<Language, Unit> listener) {
        super(LANGUAGE_DIFF);
        // getClass on the listener rejects null with a NullPointerException.
        listener.getClass();
        this.listener = listener;
    }

    /** The first-run list: a tap only marks the row. */
    public LanguageAdapter() {
        this(language -> Unit.INSTANCE);
    }

    /** The marked row, or null while none is. */
    public Language getSelectedLanguage() {
        // The first marked item in list order wins if more than one is marked.
        for (Language language : getCurrentList()) {
            if (language.isSelected()) {
                return language;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, final int position) {
        LanguageViewHolder m = holder;
        m.getClass();
        final var language = this.getItem(position);

        ItemInAppLanguageBinding binding = m.binding;
        // mark the language property dirty before the binding rebinds
        binding.language = language;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyBindingChanged();
        binding.requestRebind();

        boolean selected = language.isSelected();
        int iconSelected;

        if (selected) {
            iconSelected = R.drawable.ic_language_radio_selected;
        } else {
            iconSelected = R.drawable.ic_language_radio_un_selected;
        }
        binding.radio.setImageResource(iconSelected);
        binding.selectedIndicator.setVisibility(language.isSelected() ? View.VISIBLE : View.GONE);
        binding.card.setStrokeWidth(language.isSelected() ? 2 : 0);
        // The listener captures the adapter and the language item bound at this moment: the
        // tapped row becomes the only marked one, then the listener hears of it.
        binding.card.setOnClickListener(v -> {
            List<Language> marked = new ArrayList<>();
            for (Language item : getCurrentList()) {
                Language copy = Language.copyOf(item);
                // Matching is by code, so every item sharing the tapped code is marked and all
                // others are cleared.
                copy.setSelected(item.getCode().equals(language.getCode()));
                marked.add(copy);
            }
            submitList(marked);
            // The listener receives the item captured at bind time, not an element of the newly
            // submitted list.
            listener.invoke(language);
        });
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parent.getClass();
        ItemInAppLanguageBinding inflateOrThrow = new ItemInAppLanguageBinding(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_app_language, parent, false));
        return new LanguageViewHolder(Objects.requireNonNull(inflateOrThrow));
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final ItemInAppLanguageBinding binding;

        public LanguageViewHolder(ItemInAppLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final DiffUtil.ItemCallback<Language> LANGUAGE_DIFF = new DiffUtil.ItemCallback<Language>() {
        @Override
        public boolean areItemsTheSame(@NonNull Language oldItem, @NonNull Language newItem) {
            // Rows are matched by getId(), and contents are compared with Language.equals.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Language oldItem, @NonNull Language newItem) {
            return oldItem.equals(newItem);
        }
    };
}
