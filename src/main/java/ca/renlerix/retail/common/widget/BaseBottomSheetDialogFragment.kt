package ca.renlerix.retail.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import markers.FragmentMarker

@FragmentMarker
abstract class BaseBottomSheetDialogFragment(
    @LayoutRes
    private val layoutId: Int
) : BottomSheetDialogFragment() {
    /**
     * Not attached to container; the dialog adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    /**
     * Final so subclasses cannot skip this. FLAG_SECURE is set on every resume, keeping the
     * sheet's window out of screenshots and the recents preview.
     */
    final override fun onResume() {
        super.onResume()
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
