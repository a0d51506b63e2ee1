/*
 * Applies a Converter2 to the receiver and returns its result.
 */
package mapping

public inline fun <To, From> From.map(mapper: Converter2<From, To>): To {
  return mapper.convert(this)
}
