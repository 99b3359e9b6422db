/*
 * Holds small shared pieces of the core: install metadata, the periodic fetch task's settings, a
 * one-shot ready signal, and plain holders for views, services, user-id parts and database
 * settings. Of these, only CoreLifecycle.Signal and MethodReference carry behaviour; the rest
 * expose their constructor values as fields for other code to read.
 */
package unnamed

import android.content.Context
import android.widget.FrameLayout
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.concurrent.CopyOnWriteArrayList

/** The app's install metadata: its installer's package name, empty when unknown (TaskLambda 16). */
object AppMetadata {
    @JvmField val source = InstallSource()
    /**
     * Volatile, so a value written on one thread is seen by readers on others; it starts empty.
     */
    @JvmField @Volatile var installer = ""
}

/**
 * A periodic task: kind 2 fetches the user id, any other kind the SDK config, every [interval],
 * as unique work under its own name.
 */
open class IntervalTask(@JvmField val interval: TimeSpan, @JvmField val kind: Int) {
    /**
     * Chosen once at construction, so the worker class and the network type always match the kind
     * the task was built with.
     */
    private val oneTime: OneTimeTaskConfig = if (kind == 2) TapsellTaskType.userIdFetchOneTimeTask else TapsellTaskType.oneTimeConfigFetchTask

    val taskName get() = if (kind == 2) "tapsell_user_id_fetch_task" else "tapsell_config_fetch_task"
    val workerClass: ClassRef get() = oneTime.workerClass
    val networkType: androidx.work.NetworkType get() = oneTime.networkType
}

class IntervalOptions(interval: TimeSpan, kind: Int) : IntervalTask(interval, kind)

/** A bound reference to a no-argument method of [receiver], called by its name (TaskLambda 16). */
class MethodReference(arity: Int, private val receiver: Any?, private val owner: Class<*>, private val name: String, signature: String, flags: Int, kind: Int) : () -> Any? {
    /**
     * getMethod finds only public methods, inherited ones included; an exception thrown by the
     * called method arrives wrapped in InvocationTargetException.
     */
    override fun invoke(): Any? = owner.getMethod(name).invoke(receiver)
}

/**
 * The core's lifecycle: [initSignal] completes once the SDK has started, and [readyEvent] runs
 * each observer then, or at once when already complete.
 */
class CoreLifecycle {
    @JvmField val initSignal = Signal()
    /**
     * The same Signal object as initSignal, so completing initSignal also runs readyEvent's
     * observers.
     */
    @JvmField val readyEvent = initSignal

    class Signal {
        private val observers = CopyOnWriteArrayList<() -> Any?>()
        @Volatile private var complete = false

        fun complete() {
            complete = true
            // remove returns true for only one caller, so an observer added once runs once, even
            // when observe races with complete.
            for (observer in observers) if (observers.remove(observer)) observer()
        }

        fun observe(observer: () -> Any?) {
            observers.add(observer)
            // Adding the observer before reading the flag means it is caught either by this check
            // or by complete's loop, and never missed.
            if (complete && observers.remove(observer)) observer()
        }
    }

    companion object {
        /**
         * One instance for the whole process, created when the companion loads.
         */
        @JvmField val shared = CoreLifecycle()
    }
}

/** The container a banner ad's view is put in. */
class BannerContainer(context: Context) : FrameLayout(context)

/** The device's system services, read from the app's context. */
open class DeviceServices(@JvmField val context: Context)

/**
 * The user id's store and settings: the stored id (preferences) against the config's "userId",
 * and the scheduler of its fetch task (DispatchLambda2 16, 17 and 23).
 */
open class UserIdManager(@JvmField val settings: SettingsStore, @JvmField val taskScheduler: SettingsReader, @JvmField val preferences: IdHolder)

open class UserIdWatcher(@JvmField val userIdManager: UserIdManager, @JvmField val taskScheduler: SettingsReader)

open class UserIdReporter(@JvmField val userIdManager: UserIdManager, @JvmField val taskScheduler: SettingsReader)

/** A number made of three 32-bit words, high to low (DispatchLambda2 7). */
class TripleWord(@JvmField val high: Int, @JvmField val middle: Int, @JvmField val low: Int)

/** Hands its pending value to its owner's listener (DispatchLambda2 2). */
class ValueNotifier(@JvmField val owner: Owner) {
    /**
     * Volatile, so a value set on one thread is seen by the thread that hands it on.
     */
    @JvmField @Volatile var pendingValue: Any? = null

    class Owner(@JvmField val listener: Function1<Any?, *>)
}

/** What opens an app's SQLite database (androidx FrameworkSQLiteOpenHelper's settings, DispatchLambda2 1). */
class OpenHelperConfig(
    @JvmField val context: Context, @JvmField val name: String?, @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val useNoBackupDirectory: Boolean, @JvmField val allowDataLossOnRecovery: Boolean
) {
    /**
     * Off by default and, unlike the other settings, can be changed after construction.
     */
    @JvmField var writeAheadLoggingEnabled = false
}

/** Where the SDK config's listeners are told of a change (TaskLambda 16). */
class ConfigSource(@JvmField val listeners: ChangeFeed)
