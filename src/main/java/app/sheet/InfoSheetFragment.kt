/*
 * Bottom sheet fragment that copies display values from its arguments Bundle into a SheetData,
 * inflates a layout and fills its views from that data. onCreateView assigns data before calling
 * bindViews, which reads it. Without arguments no view is returned and the sheet has no content. A
 * show listener on the sheet's dialog makes it open fully expanded.
 */
package app.sheet

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.screens.GifCardBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InfoSheetFragment : BottomSheetDialogFragment() {
    /**
     * Lateinit, so calling bindViews before onCreateView assigns it throws.
     */
    lateinit var data: SheetData
    var callback: ActionCallback? = null

    fun bindViews(binding: GifCardBinding) {
        val title = binding.titleText
        val subtitle = binding.subtitleText

        // The heading goes into subtitleText and the description into titleText; TextUtils.isEmpty
        // is true for both null and "".
        if (!TextUtils.isEmpty(data.heading)) {
            subtitle.visibility = View.VISIBLE
            subtitle.setText(data.heading)
        } else {
            subtitle.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.description)) {
            title.visibility = View.VISIBLE
            title.setText(data.description)
        } else {
            title.visibility = View.GONE
        }

        val button = binding.button
        val icon = binding.icon
        val gif = binding.gifView

        button.setText(data.buttonText)

        // An imageRes of 0 hides both image views. A non-zero id goes to only one of them, and the
        // other keeps its layout visibility.
        if (data.imageRes != 0) {
            if (data.gifImage) {
                gif.setGifImageResource(data.imageRes)
            } else {
                icon.setBackgroundResource(data.imageRes)
            }
        } else {
            gif.visibility = View.GONE
            icon.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = arguments
        if (args != null) {
            // Missing string keys become "", a missing successImage gives 0 (no image), and a
            // missing gifImage gives false (static icon).
            val sheetData = SheetData().apply {
                heading = args.getString("dialogHeading") ?: ""
                description = args.getString("dialogDescription") ?: ""
                buttonText = args.getString("buttonText") ?: ""
                imageRes = args.getInt("successImage")
                gifImage = args.getBoolean("gifImage")
            }
            this.data = sheetData

            val layout = inflater.inflate(R.layout.fragment_drivers_cancel_request, null, false)
            val binding2 = GifCardBinding.bind(layout)
            bindViews(binding2)

            binding2.button.isEnabled = true

            binding2.button.setOnClickListener(ActionClickListener(this))
            bindViews(binding2)

            // The safe cast skips the expand listener when there is no dialog, but it throws if
            // the dialog is some other type.
            val sheetDialog = dialog as BottomSheetDialog?
            sheetDialog?.let {
                it.setOnShowListener(ExpandOnShowListener())
            }
            return layout
        }
        // Returning null leaves the sheet without a content view when no arguments were set.
        return null
    }
}
