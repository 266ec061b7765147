/*
 * Supplies one of three results for a FragmentCollageText, chosen by the kind given at
 * construction: 0 builds a ColorPaletteHelper from the fragment's context, 1 builds a StyleHelper,
 * and any other value calls the fragment's handleBack and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText;

public final class CollageTextSupplier implements Function0<Object> {
    public final int kind;
    public final FragmentCollageText fragment;

    public CollageTextSupplier(FragmentCollageText fragmentCollageText, int i) {
        this.kind = i;
        this.fragment = fragmentCollageText;
    }

    @Override
    public final Object invoke() {
        FragmentCollageText fragmentCollageText = this.fragment;
        switch (this.kind) {
            case 0:
                // requireContext throws if the fragment is not attached, so kind 0 must only be
                // invoked while it is.
                return new ColorPaletteHelper(fragmentCollageText.requireContext());
            case 1:
                return new StyleHelper();
            default:
                fragmentCollageText.handleBack();
                return Unit.INSTANCE;
        }
    }
}
