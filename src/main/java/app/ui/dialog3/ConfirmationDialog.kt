package app.ui.dialog3

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import dialog.BaseDialogFragment

/**
 * The coach mark dialog: a full-screen dim overlay with a cut-out, and one button. The button, or a
 * touch outside it, runs [onConfirm] and closes the dialog.
 */
class ConfirmationDialog(@JvmField val onConfirm: () -> Unit = {}) : BaseDialogFragment() {

    /** The overlay; its cut-out is set by the screen that shows the dialog. */
    var cutoutOverlay: CutoutOverlayView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        cutoutOverlay = CutoutOverlayView(requireContext()).also { root.addView(it) }
        val button = Button(requireContext()).apply { setText(android.R.string.ok) }
        root.addView(button, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        button.setOnClickListener(ConfirmButtonClickListener(this))
        root.setOnTouchListener(OutsideTouchDismissListener(button, this))
        return root
    }
}
