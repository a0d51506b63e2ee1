/*
 * Each create call returns a new injector and ignores its argument; the injector casts its target
 * to QuestionDetailsFragment, so any other type throws ClassCastException, and then fills the
 * fragment's fields from the app component.
 */
package ca.renlerix.retail.rating_reviews.questions.details

import app.connectivity.ConnectivityViewModel
import app.connectivity.ConnectivityViewModelFactory
import app.connectivity.InjectorFactory
import ca.renlerix.app.TriangleAppComponent
import dagger.android.AndroidInjector

/** Injects the question details screen: its connectivity view model, the analytics bus and the injector maps. */
class QuestionDetailsFragmentInjectorFactory(private val component: TriangleAppComponent) : AndroidInjector.Factory<Any> {
    override fun create(instance: Any): AndroidInjector<Any> = AndroidInjector { target ->
        val fragment = target as QuestionDetailsFragment
        fragment.androidInjector = component.createInjectorMap()
        // The map has a factory for ConnectivityViewModel alone; other view model classes have no
        // entry here.
        fragment.viewModelFactory = InjectorFactory(
            mapOf(ConnectivityViewModel::class.java to ConnectivityViewModelFactory(component.interceptorProvider))
        )
        fragment.analyticsEventBus = component.configProvider.get()
        fragment.childFragmentInjector = component.createInjectorMap()
    }
}
