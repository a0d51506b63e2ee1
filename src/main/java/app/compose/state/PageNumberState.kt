/*
 * Pager state whose page count is read live from the mutable pageState, which starts at the
 * pageNumber passed to the constructor.
 */
package app.compose.state

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf

class PageNumberState(pageNumber: Int) : PagerState() {
    val pageState = mutableStateOf(pageNumber)

    override val pageCount: Int
        get() = pageState.value
}
