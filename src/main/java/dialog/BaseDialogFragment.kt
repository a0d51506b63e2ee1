package dialog

import androidx.fragment.app.DialogFragment
import dagger.android.AndroidInjector

/** The app's base for its dialog fragments. */
open class BaseDialogFragment : DialogFragment() {
    /** Set by the dialog's injector (BaseFragmentMembersInjector), as the screens' own injectors set theirs. */
    lateinit var androidInjector: AndroidInjector<Any>
}
