/*
 * Bottom sheet that fills the project detail layout from the project field, showing name,
 * formatted size, resolution, creation date and path, and always wires the close button. The
 * project must be assigned before the views are initialised, or the text views keep their layout
 * defaults.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.bottomSheets;

import android.text.format.Formatter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import unnamed.ProjectDetailBinding;
import unnamed.ProjectDetail;

public final class BottomSheetProjectDetail extends BaseSheet<ProjectDetailBinding> {

    public ProjectDetail project;

    public BottomSheetProjectDetail() {
        super(R.layout.bottom_sheet_project_detail);
    }

    @Override
    public final void setupViews() {
        ProjectDetail project = this.project;
        if (project != null) {
            binding.nameText.setText(project.name);
            binding.sizeText.setText(Formatter.formatFileSize(requireContext(), project.size));
            binding.resolutionText.setText(project.resolution);
            TextView textView = binding.dateText;
            // The timestamp is stored in seconds
            long milliSeconds = project.timestamp * 1000L;
            String value;
            // Only a zero timestamp takes the fallback; any other value, for example 86400
            // seconds, becomes 86,400,000 ms and formats as "Jan 02, 1970" in UTC, though the
            // device's default time zone and locale are what actually apply.
            if (milliSeconds == 0L) {
                // Fallback text when no timestamp is set
                value = "Jan 01, 1997";
            } else {
                Date date = new Date(milliSeconds);
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                value = sdf.format(date);
            }
            textView.setText(value);
            binding.pathText.setText(project.path);
        }

        // ClickDispatcher case 4: close the sheet.
        binding.closeButton.setOnClickListener(v -> dismissSheet());
    }
}
