package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Activity injected from the application's injector map before it is created; its own
 * androidInjector then serves the fragments it hosts.
 */
abstract class InjectableActivity : AppCompatActivity(), HasAndroidInjector {

    lateinit var androidInjector: AndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
