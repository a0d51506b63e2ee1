/*
 * Wraps an enum constant array in an EnumEntriesList that holds that array.
 */
package enums

public fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntriesList<T> =
    EnumEntriesList(entries)
