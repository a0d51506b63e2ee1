/*
 * Picks a decoder factory by API level: c_2.a_2 on Android P (API 28) or newer, and j_2.a_2
 * otherwise.
 */
package app.gif

import android.os.Build
import coil3.decode.i_2
import coil3.gif.c_2
import coil3.gif.j_2
import coil3.util.d_2

class GifDecoderFactory : d_2 {
    override fun a(): i_2.a_2 {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            c_2.a_2()
        } else {
            j_2.a_2()
        }
    }
}
