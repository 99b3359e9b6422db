/*
 * Small Kotlin holder types: state flags and marker objects, delivery cells, registries over
 * LinkedHashMap so iteration keeps insertion order, a lazily filled cache, a package-manager
 * inspector and a Logcat runnable. Most fields use @JvmField so Java reads them directly.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

/** A state flag: active or inactive (SwitchLambda 1/2). */
class Flag {
    /**
     * Starts as InactiveState; volatile, so a switch to ActiveState written on one thread is seen
     * on others without a lock.
     */
    @JvmField @Volatile var value: Any = InactiveState
}

object ActiveState

object InactiveState

/** Hands a value to its receiver's callback once (SwitchLambda 5). */
class Sender(@JvmField val callback: Function1<Any?, *>)

/**
 * value starts null and is volatile, so a delivery written on one thread is visible to others.
 */
class PendingDelivery(@JvmField val owner: Sender) {
    @JvmField @Volatile var value: Any? = null
}

class Receiver {
    @JvmField @Volatile var current: Any? = null
}

/** A Preferences DataStore by its name (SwitchLambda 6). */
class DataStoreSpec(@JvmField val name: String)

/** Takes a window path attacher (SwitchLambda 11). */
fun interface PathConsumer {
    fun attach(attacher: PathAttacher)
}

/** What the billboard's Flutter view keeps for a zone: its callback and its ad's notifier (SwitchLambda 13/18). */
class Tag(@JvmField val zoneId: Any?, @JvmField val callback: Any?, @JvmField val notifier: Any?)

/** Receivers of error messages (SwitchLambda 15). */
interface Listener

interface Subscriber : Listener {
    fun update(message: String)
}

class ErrorEvent(@JvmField val message: String)

/** Entries by key that an id leaves (SwitchLambda 17, ActionLambda 26). */
class Registry {
    /**
     * LinkedHashMap keeps insertion order when iterated; a second put under the same key replaces
     * the value in place.
     */
    @JvmField val entries = LinkedHashMap<String, Any?>()
}

/** A flag per product id (SwitchLambda 27). */
class ProductStore {
    @JvmField val entries = LinkedHashMap<Any?, Any?>()
}

/**
 * lookup's getOrPut inserts a fresh StateCell when key is absent or mapped to null; later calls
 * return that same cell, and a non-StateCell already under key fails the cast.
 */
object Cache {
    /** The cell kept under key in map, made on first use. */
    @JvmStatic fun lookup(key: Any?, map: MutableMap<Any?, Any?>) = map.getOrPut(key) { StateCell() } as StateCell
}

/** A notifier whose listener is told of each state (SwitchLambda 20). */
class Notifier(@JvmField val listener: EventDispatcher)

class NotifierHolder(@JvmField val notifier: Notifier)

/** Asks the package manager about installed apps; queries are restricted from Android 11 for apps that target it. */
class PackageInspector(private val context: Context) {
    /**
     * A missing package yields null instead of throwing; from Android 11 a package hidden by
     * visibility rules also throws NameNotFoundException, so null can mean hidden, which
     * isQueryRestricted helps tell apart.
     */
    fun getInstalledPackage(name: String): PackageInfo? = try {
        context.packageManager.getPackageInfo(name, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    companion object {
        @JvmStatic fun isQueryRestricted(inspector: PackageInspector): Boolean {
            val context = inspector.context
            // Example: on API 33 with targetSdk 33 and no QUERY_ALL_PACKAGES, true; with targetSdk
            // 29, false, as on any device below API 30.
            return Build.VERSION.SDK_INT >= 30 && context.applicationInfo.targetSdkVersion >= 30 &&
                context.checkSelfPermission("android.permission.QUERY_ALL_PACKAGES") != PackageManager.PERMISSION_GRANTED
        }
    }
}

/** Which of a few known apps are installed (SwitchLambda 22). */
class InstalledAppsCollector(@JvmField val inspector: PackageInspector)

/** Writes the message to Logcat at the priority given (SwitchLambda 23). */
class StringTask(private val message: String, private val priority: Int) : Runnable {
    override fun run() {
        // The priority goes straight to Log.println, so any android.util.Log level constant works.
        Log.println(priority, "Tapsell", message)
    }
}

fun interface NameListener {
    fun onName(name: String)
}

/** A billboard native ad shown in the Flutter view, and the bridge that tells Dart of it (SwitchLambda 21). */
class NativeAdController(@JvmField val bridge: FlutterBridge, @JvmField val ad: AdContent)
