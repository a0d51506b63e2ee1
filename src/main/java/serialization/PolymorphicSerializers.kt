/*
 * Resolves the concrete serializer for a polymorphic base class from the coder's
 * serializersModule. Decoding looks it up by the serialized class name and encoding by the runtime
 * value. When no subtype is registered, both call throwSubtypeNotRegisteredException, using
 * simpleName or toString for anonymous classes.
 */
package serialization

import app.serialization2.AbstractEncoder
import app.serialization2.CompositeDecoder
import serialization.ushort.AbstractPolymorphicSerializer
import serialization.ushort.throwSubtypeNotRegisteredException

fun <T> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    decoder: CompositeDecoder,
    serializedClassName: String?
): DeserializationStrategy<T> = decoder.serializersModule.getPolymorphic(baseClass, serializedClassName) ?: throwSubtypeNotRegisteredException(baseClass, serializedClassName)

fun AbstractPolymorphicSerializer<Any>.findSubclassSerializer(
    encoder: AbstractEncoder,
    value: Any
): SerializationStrategy<Any> = encoder.serializersModule.getPolymorphic(baseClass, value) ?: throwSubtypeNotRegisteredException(baseClass, value::class.simpleName ?: value::class.toString())
