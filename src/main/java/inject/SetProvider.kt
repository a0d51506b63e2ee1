package inject

import javax.inject.Provider

/** Provides a set of T, as a multibinding's set factory does. */
typealias SetProvider<T> = Provider<Set<T>>
