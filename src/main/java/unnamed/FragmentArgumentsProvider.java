package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.ui.TemplatesFragment;

/**
 * Yields a value chosen by kind: kind 0 gives the fragment's arguments Bundle (TemplatesFragment's
 * navigation arguments), and any other kind gives the fragment itself.
 */
public final class FragmentArgumentsProvider implements Function0<Object> {
    public final int kind;
    public final TemplatesFragment fragment;

    public FragmentArgumentsProvider(TemplatesFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Bundle arguments = fragment.getArguments();
                // A null Bundle fails with "Fragment <fragment> has null arguments".
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            default:
                return fragment;
        }
    }
}
