/*
 * Builds a ViewModel by reflection through its no-argument constructor, turning each failure it
 * checks for into a RuntimeException that names the class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

object ViewModelInstantiator {
    fun <T : ViewModel> createViewModel(
        modelClass: Class<T>,
    ): T {
        val constructor: Constructor<T>
        constructor = try {
            // getDeclaredConstructor finds the constructor at any visibility, so a private or
            // protected one gets past this step and is rejected by the public check below.
            modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(
                "Cannot create an instance of $modelClass",
                e
            )
        }
        if (!Modifier.isPublic(constructor.modifiers)) {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }
        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Cannot create an instance of $modelClass",
                e
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Cannot create an instance of $modelClass",
                e
            )
        }
    }
}
