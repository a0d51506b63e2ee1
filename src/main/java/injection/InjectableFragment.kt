package injection

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment injected from the nearest injector (parent fragment, activity or application) when it
 * attaches; injector() serves its own child fragments.
 */
abstract class InjectableFragment : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    open fun injector(): AndroidInjector<Any> = androidInjector

    final override fun androidInjector(): AndroidInjector<Any> = injector()
}
