/*
 * Wraps a Class so configs can name it and read its simple name; the private constructor leaves
 * forClass as the only way to make one.
 */
package unnamed

/** A class named by the SDK's task and report configs. */
class ClassRef private constructor(@JvmField val javaClass: Class<*>) {
    /**
     * The JVM's simple name, which is empty for an anonymous class.
     */
    fun simpleName(): String = javaClass.simpleName

    companion object {
        @JvmStatic fun forClass(type: Class<*>) = ClassRef(type)
    }
}
