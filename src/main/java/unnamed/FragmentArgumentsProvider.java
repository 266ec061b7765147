package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.TemplatesFragment;

/**
 * Yields a value chosen by kind: kind 0 gives the fragment's arguments Bundle, and any other kind
 * gives the fragment itself.
 */
public final class FragmentArgumentsProvider implements ValueProvider2 {
    public final int kind;
    public final TemplatesFragment fragment;

    public FragmentArgumentsProvider(TemplatesFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Bundle arguments = fragment.getArguments();
                // A null Bundle is reported through Failures.fail, which gets the fragment, the
                // suffix and then the prefix of the message.
                if (arguments == null) {
                    Failures.fail(fragment, " has null arguments", "Fragment ");
                }
                return arguments;
            default:
                return fragment;
        }
    }
}
