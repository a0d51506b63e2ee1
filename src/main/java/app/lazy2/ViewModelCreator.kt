/*
 * Gets a ViewModel of a given class from a store owner, picking the factory in a fixed order: an
 * explicit factory, then the owner's default factory, then the library's default. The Class-based
 * entry converts to a KClass and delegates, and the provider returns the instance already in the
 * owner's store if there is one.
 */
package app.lazy2

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

@PublishedApi
internal object ViewModelCreator {

  @Composable
  fun <T : ViewModel> createViewModelOfClass(
      modelClass: Class<T>,
      viewModelStoreOwner: ViewModelStoreOwner,
      factory: ViewModelProvider.Factory?,
      extras: CreationExtras
  ): T = createViewModelWith(
      viewModelStoreOwner = viewModelStoreOwner,
      kClass = modelClass.kotlin,
      factory = factory,
      extras = extras,
  )

  private fun <T : ViewModel> createViewModelWith(
      viewModelStoreOwner: ViewModelStoreOwner,
      kClass: KClass<T>,
      factory: ViewModelProvider.Factory?,
      extras: CreationExtras
  ): T {
    return when {
      // An explicit factory is used even when the owner has a default of its own. The caller's
      // extras reach the first two branches but are not passed to ViewModelProvider.create.
      factory != null -> ViewModelProvider(
          store = viewModelStoreOwner.viewModelStore,
          factory = factory,
          defaultCreationExtras = extras
      )

      viewModelStoreOwner is HasDefaultViewModelProviderFactory -> ViewModelProvider(
          store = viewModelStoreOwner.viewModelStore,
          factory = viewModelStoreOwner.defaultViewModelProviderFactory,
          defaultCreationExtras = extras
      )

      else -> ViewModelProvider.create(viewModelStoreOwner)
    }.get(modelClass = kClass)
  }
}
