package unnamed;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText;

public final class CollageTextSupplier implements ValueProvider2 {
    public final int kind;
    public final FragmentCollageText fragment;

    public CollageTextSupplier(FragmentCollageText fragmentCollageText, int i) {
        this.kind = i;
        this.fragment = fragmentCollageText;
    }

    @Override
    public final Object create() {
        FragmentCollageText fragmentCollageText = this.fragment;
        switch (this.kind) {
            case 0:
                return new ListAdapter2(fragmentCollageText.i());
            case 1:
                return new StickerEditor(fragmentCollageText.i());
            default:
                fragmentCollageText.q();
                return UnitValue.INSTANCE;
        }
    }
}
