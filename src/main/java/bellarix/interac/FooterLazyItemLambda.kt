package bellarix.interac

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class FooterLazyItemLambda : @Composable (LazyItemScope) -> Unit {
    /**
     * The item scope is ignored; this always renders PendingPaymentComposables.renderTopView.
     */
    override fun invoke(whereToShow: LazyItemScope) {
        return PendingPaymentComposables.renderTopView()
    }
}
