/*
 * Combines both strategies, so one object both serializes and deserializes T.
 */
package serialization

interface KSerializer<T> : SerializationStrategy<T>, DeserializationStrategy<T>
