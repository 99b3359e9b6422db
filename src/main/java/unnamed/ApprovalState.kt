/*
 * Three-state choice: APPROVED and REJECTED carry a Boolean, UNKNOWN carries null, and both
 * ifSelectedByUser overloads skip their action for UNKNOWN.
 */
package unnamed

enum class ApprovalState(private val value: Boolean? = null) {
    APPROVED(true), REJECTED(false), UNKNOWN;

    fun getValue(): Boolean? {
        return value
    }

    fun ifSelectedByUser(action: (value: Boolean) -> Unit): Unit? = value?.let { action(it) }

    val isUnknown: Boolean
        get() = this == UNKNOWN

    fun ifSelectedByUser(action: (state: ApprovalState) -> Unit) {
        if (!isUnknown) {
            action(this)
        }
    }

    companion object
}
