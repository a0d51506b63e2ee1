package inject

import javax.inject.Provider

/** Provides one instance that was made before it, as a bound instance's factory does. */
interface InstanceProvider<T> : Provider<T>
