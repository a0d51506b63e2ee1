package base

import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Application that builds its app component on create, lets it inject the application, and then
 * hands the component's injector map to the activities and fragments that ask for it.
 */
abstract class BaseApplication : Application(), HasAndroidInjector {

    lateinit var androidInjector: AndroidInjector<Any>

    abstract fun createAppComponent(): AndroidInjector<out BaseApplication>

    override fun onCreate() {
        super.onCreate()
        // The component reads remote config at once, so the default FirebaseApp must exist even
        // where the host has not run Firebase's start-up provider yet.
        FirebaseApp.initializeApp(this)
        @Suppress("UNCHECKED_CAST")
        (createAppComponent() as AndroidInjector<BaseApplication>).inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
