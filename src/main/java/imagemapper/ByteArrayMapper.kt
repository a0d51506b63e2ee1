/*
 * Maps raw image bytes to a ByteBuffer through wrap, which shares the array instead of copying it.
 */
package imagemapper

import coil.request.Options

import com.newrelic.agent.android.instrumentation.Instrumented

import java.nio.ByteBuffer

@Instrumented
class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {
    override fun map(data: ByteArray, options: Options): ByteBuffer = ByteBuffer.wrap(data)
}
