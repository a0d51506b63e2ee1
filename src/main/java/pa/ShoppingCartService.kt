package pa

import androidx.lifecycle.LiveData
import ca.renlerix.retail.common.core.widget.CartState

/**
 * The shopping cart, as a system service of the activity or the application: the cart badge and the spend
 * calculator look it up with getSystemService and show nothing of the cart when no one provides it.
 */
interface ShoppingCartService {
    /** The cart as the toolbar badge shows it. */
    val uiState: LiveData<CartState>

    /** The cart as the spend calculator reads it. */
    val cartState: LiveData<CartState>
}
