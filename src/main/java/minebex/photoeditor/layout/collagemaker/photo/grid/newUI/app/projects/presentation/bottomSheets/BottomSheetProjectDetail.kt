/*
 * Fills the detail sheet from project, which is read when setupViews runs and so must be assigned
 * before then. If project is null, the fields keep their layout values and only the close button
 * is wired.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.projects.presentation.bottomSheets

import databinding.BottomSheetProjectDetailBinding
import formatting.formartBytes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import model.ProjectInfo
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet

class BottomSheetProjectDetail : BaseSheet<BottomSheetProjectDetailBinding>(R.layout.bottom_sheet_project_detail) {

    var project: ProjectInfo? = null

    override fun setupViews() {
        with(binding) {
            val proj = project
            if (proj != null) {

                tvName.text = proj.name

                tvSize.text = proj.size.formartBytes()

                tvType.text = proj.type

                // date is treated as seconds and scaled to milliseconds, so 1700000000 becomes
                // 1700000000000. A zero value shows a fixed placeholder instead of formatting the
                // epoch.
                val formattedDate = if (proj.date * 1000 == 0L) "Jan 01, 1997"
                else {
                    val millis = proj.date * 1000
                    val date = Date(millis)
                    // Uses the device locale, so month names follow the user's language.
                    val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                    formatter.format(date)
                }

                tvDate.text = formattedDate

                tvLocation.text = proj.location
            }

            btnClose.setOnClickListener { dismiss() }
        }
    }
}
