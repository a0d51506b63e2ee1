package bellarix.interac

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class BodyLazyItemLambda : @Composable (LazyItemScope) -> Unit {
    /**
     * The item scope is ignored; this always renders the payment complete top view.
     */
    @Composable
    override fun invoke(whereToShow: LazyItemScope) {
        return PaymentCompleteComposables.PaymentCompleteTopView()
    }
}
