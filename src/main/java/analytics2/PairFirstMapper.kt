/*
 * Maps an android.util.Pair argument to its first element; other arguments throw.
 */
package analytics2

import android.util.Pair
import functions.OneArgFunction

class PairFirstMapper :OneArgFunction<Any?, Any?>{
   override fun invoke(p1: Any?): Any? {
       return (p1 as Pair<String, *>).first
    }
}
