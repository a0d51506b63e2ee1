/*
 * Converts request data of type T into type V using request options; it may return null.
 */
package imagemapper

import coil.request.Options

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface Mapper<in T : Any, out V : Any> {
    fun map(data: T, options: Options): V?
}
