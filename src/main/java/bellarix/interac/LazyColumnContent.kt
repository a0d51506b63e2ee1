/*
 * Lazy-list builder that adds one empty item to the scope.
 */
package bellarix.interac

import androidx.compose.foundation.lazy.LazyListScope

class LazyColumnContent : (LazyListScope) -> Unit {

	override fun invoke(lazyListScope: LazyListScope) {
		lazyListScope.item { }
	}
}
