package analytics2

/** Kotlin forms of the singleton-map helpers in SingletonIntMapKt and SingletonMapKt. */
fun String.toSingletonMap(v: Int): Map<String, Int> = SingletonIntMapKt.toSingletonMap(this, v)

fun String.toSingletonMap(v: Map<String, Any>): Map<String, Map<String, Any>> = SingletonMapKt.toSingletonMap(this, v)

fun String.toNestedMap(v: Map<String, Any>): Map<String, Map<String, Any>> = SingletonMapKt.toSingletonMap(this, v)

fun <V> singletonMapOf(key: String, value: V): Map<String, V> = mapOf(key to value)
