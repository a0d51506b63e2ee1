/*
 * Signals a field index that has no matching declared property.
 */
package serialization

class UnknownFieldException : SerializationException {

    constructor(message: String) : super(message)
    /**
     * For example, index 3 gives "An unknown field for index 3".
     */
    constructor(index: Int) : this("An unknown field for index $index")
}
