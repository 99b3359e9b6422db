/*
 * Gives task bodies three outcomes: SUCCESS and RETRY reuse ModeToken's two shared instances and
 * so compare by identity, and TaskFailure wraps a cause.
 */
package unnamed

/** What a task body tells its worker: retry, success, or a failure with its cause. */
interface TaskResult {
    companion object {
        @JvmField val SUCCESS: TaskResult = ModeToken.SECOND_INSTANCE
        @JvmField val RETRY: TaskResult = ModeToken.FIRST_INSTANCE
    }
}

interface ModeMarker : TaskResult

class TaskFailure(@JvmField val cause: Throwable) : TaskResult
