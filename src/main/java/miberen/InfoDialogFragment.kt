/*
 * Shows a bottom sheet holding an image-button row, set to nine tenths of the screen height over a
 * transparent window background. onCreateView inflates the binding and attaches
 * layoutChangeListener. onViewCreated runs after that, once the root exists, and does the sizing
 * and click wiring.
 */
package miberen

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import ca.renlerix.retail.common.presentation.widget.BaseBottomSheetDialogFragment
import app.ui.binding4.ImageButtonRowBinding

class InfoDialogFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: ImageButtonRowBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImageButtonRowBinding.inflate(layoutInflater, container, false)

        binding.root.apply {
            addOnLayoutChangeListener(layoutChangeListener)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val windowManager: WindowManager? = requireContext().getSystemService(
            WindowManager::class.java
        )
        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // For a 2000 px high display this is 1800.0, which becomes 1800 below. If no window
        // manager is returned, the metrics stay zero and so does the height.
        val maxHeight: Double = (displayMetrics.heightPixels) * 0.9

        view.layoutParams.height = maxHeight.toInt()
        view.requestLayout()

        binding.apply {
            // The icon and the action button both dismiss the sheet.
            icon.setOnClickListener(DismissClickListener(this@InfoDialogFragment))
            actionButton.setOnClickListener(
                DismissClickListener(this@InfoDialogFragment)
            )
        }
    }
}
