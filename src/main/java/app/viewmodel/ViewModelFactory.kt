package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * A [ViewModelProvider.Factory] for creating [ViewModel] instances using a no-argument
 * constructor.
 */
object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // The extras are ignored, so every model is built by its public no-argument constructor.
        return ViewModelInstantiator.createViewModel(modelClass.java)
    }
}
