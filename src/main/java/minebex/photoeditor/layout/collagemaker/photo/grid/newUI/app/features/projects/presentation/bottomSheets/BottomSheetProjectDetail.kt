/*
 * Bottom sheet showing a ProjectDetail's name, size, info, date and path. The caller must set
 * project before bindViews runs; if it is null, only the close button is wired and the texts keep
 * their layout values.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.projects.presentation.bottomSheets

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import models.ProjectDetail
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.BottomSheetProjectDetailBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.base.BaseSheet
import utils.DateFormatter

class BottomSheetProjectDetail :
    BaseSheet<BottomSheetProjectDetailBinding>(R.layout.bottom_sheet_project_detail) {

    var project: ProjectDetail? = null

    override fun bindViews() {
        project?.let { it ->
            binding!!.nameText.text = it.name
            val size = DateFormatter.format(it.size)
            binding!!.sizeText.text = size
            binding!!.infoText.text = it.info
            // timestamp is stored in seconds
            val date = if (it.timestamp * 1000L == 0L) "Jan 01, 1997" else {
                Date(it.timestamp * 1000L).let { date ->
                    SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date)
                }
            }
            binding!!.dateText.text = date
            binding!!.pathText.text = it.path
        }

        binding!!.closeButton.setOnClickListener {
            dismiss()
        }
    }

}
