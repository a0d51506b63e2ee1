/*
 * Immutable holder of one platform value; Interceptor2.wrap takes and returns it.
 */
package app.media2

import androidx.compose.ui.platform.I0_2

class Wrapper(val platform: I0_2)
