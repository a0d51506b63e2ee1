package talratro.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ca.renlerix.retail.talratro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that the benefits screen's legal information link opens, showing the contact information.
 */
class ContactInfoBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(requireContext()).apply { setText(R.string.contact_information) }
    }

    companion object {
        const val TAG = "ContactInfoBottomSheetFragment"
    }
}
