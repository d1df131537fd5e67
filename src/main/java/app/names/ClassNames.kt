/*
 * Memoizes KClass-to-JVM-name lookups in a concurrent map. getFullName returns the cached string,
 * or reads java.name and stores it.
 */
package app.names

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNames {
    // Caches the JVM class name per KClass
    @JvmField
    val nameCache = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun KClass<*>.getFullName(): String {
        var name = nameCache[this]
        if (name == null) {
            name = java.name
            nameCache[this] = name
        }
        return name
    }
}
