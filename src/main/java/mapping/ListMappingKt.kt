/*
 * Maps each element through a Transformer into a new, presized ArrayList, keeping order.
 */
package mapping

import java.util.ArrayList

public inline fun <From, To> List<From>.mapList(mapper: Transformer<From, To>): ArrayList<To> {
    return mapTo(ArrayList<To>(size), mapper::transform)
}
