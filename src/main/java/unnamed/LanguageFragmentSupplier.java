/*
 * Value provider bound to the in-app language fragment. Mode 0 asks the fragment's language
 * manager to apply a language, with a LanguageFragmentAction built with 3 as the callback, and
 * returns Unit. Any other mode returns a new LanguageAdapter over the fragment's languageList.
 */
package unnamed;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.language.FragmentInAppLanguage;

public final class LanguageFragmentSupplier implements ValueProvider2 {
    public final int mode;
    public final FragmentInAppLanguage fragment;

    public LanguageFragmentSupplier(FragmentInAppLanguage fragmentInAppLanguage, int mode) {
        this.mode = mode;
        this.fragment = fragmentInAppLanguage;
    }

    @Override
    public final Object provide() {
        int mode = this.mode;
        FragmentInAppLanguage fragmentInAppLanguage = this.fragment;
        switch (mode) {
            case 0:
                fragmentInAppLanguage.getLanguageManager().applyLanguage(new LanguageFragmentAction(fragmentInAppLanguage, 3));
                return Unit.INSTANCE;
            default:
                return new LanguageAdapter(fragmentInAppLanguage.languageList);
        }
    }
}
