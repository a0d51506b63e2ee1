package base

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/** Dialog fragment injected from the nearest injector when it attaches; serves its own child fragments. */
abstract class DialogFragmentBase : DialogFragment(), HasAndroidInjector {

    lateinit var androidInjector: AndroidInjector<Any>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
