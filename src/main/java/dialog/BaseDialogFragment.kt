package dialog

import androidx.fragment.app.DialogFragment

/** The app's base for its dialog fragments. */
open class BaseDialogFragment : DialogFragment()
