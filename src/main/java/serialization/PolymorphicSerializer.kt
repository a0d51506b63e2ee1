/*
 * Has an internal constructor, so only this module can create instances.
 */
package serialization

import serialization.ushort.AbstractPolymorphicSerializer

class PolymorphicSerializer<T> internal constructor() : AbstractPolymorphicSerializer<T>()
