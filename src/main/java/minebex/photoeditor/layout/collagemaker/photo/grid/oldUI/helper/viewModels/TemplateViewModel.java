/*
 * Holds one Template for the UI. It is null until setTemplateItem is called, and this class offers
 * no reset.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels;

import dev.dalrivia.templates.models.Template;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel for managing template state in UI.
 */
public final class TemplateViewModel extends ViewModel {

    private Template template;

    public final Template getTemplateItem() {
        return template;
    }

    public final void setTemplateItem(Template template) {
        this.template = template;
    }
}
