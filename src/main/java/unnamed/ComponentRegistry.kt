/*
 * Keeps components in two maps written together under one lock: by name in services and by
 * interface in byType. Lookups go by type only; get and requireComponent both route through
 * getComponent, and requireComponent turns a missing entry into a ComponentNotAvailableException
 * naming the type's simple name. registerComponent is the same call as register.
 */
package unnamed

import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException

/** The SDK's component registry: each component is registered under a name and its interface. */
object ComponentRegistry {
    /**
     * A LinkedHashMap, so services iterates in first-registration order; a repeated name replaces
     * its value but keeps its place.
     */
    @JvmField val services = LinkedHashMap<String, Any>()
    @JvmField var appKey: ConfigValue? = null
    private val byType = HashMap<Class<*>, Any>()

    @JvmStatic @Synchronized
    fun register(name: String, type: Class<*>, component: Any) {
        services[name] = component
        byType[type] = component
    }

    @JvmStatic fun registerComponent(name: String, type: Class<*>, component: Any) = register(name, type, component)

    /**
     * type.cast gives null for a missing entry and throws ClassCastException if a component was
     * registered under a type it is not an instance of.
     */
    @JvmStatic @Synchronized
    fun <T> getComponent(type: Class<T>): T? = type.cast(byType[type])

    @JvmStatic fun <T> get(type: Class<T>): T? = getComponent(type)

    @JvmStatic
    fun <T> requireComponent(type: Class<T>): T =
        getComponent(type) ?: throw ComponentNotAvailableException("Could not obtain Tapsell component " + type.simpleName)
}
