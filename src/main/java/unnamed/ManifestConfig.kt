/*
 * Reads the SDK's manifest settings and install details through the package manager.
 * ManifestConfig wraps two meta-data reads in lazies that run on first access. InstallerResolver
 * does the package manager queries, and its companion turns them into the installer name, the
 * first install time and the consent-prompt check; lookup failures there come back as null.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

/**
 * The SDK's settings in the app manifest's `<meta-data>`: `tapsell.autoInitEnabled` (default
 * true) and `tapsell.appKey`.
 */
class ManifestConfig(resolver: InstallerResolver) {
    /**
     * A missing meta-data bundle and a missing key both give true.
     */
    @JvmField val autoInitEnabled: Lazy<Boolean> = lazy { resolver.metaData()?.getBoolean("tapsell.autoInitEnabled", true) ?: true }
    /**
     * An absent key gives null rather than an empty key.
     */
    @JvmField val appKey: Lazy<ConfigValue?> = lazy { resolver.metaData()?.getString("tapsell.appKey")?.let(::ConfigValue) }
}

/** The app key the app registers with. */
class ConfigValue(@JvmField val value: String) {
    override fun toString() = value
}

class AppKeyRegisterer(@JvmField val manifestConfig: ManifestConfig)

/** Reads what the package manager knows of the app: its installer and its manifest meta-data. */
class InstallerResolver(@JvmField val context: Context) {
    fun metaData(): Bundle? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    /** The installing store's package name, or null when unknown. */
    @Suppress("DEPRECATION")
    fun findInstaller(packageName: String): String? = try {
        val pm = context.packageManager
        // From API 30 the install source info replaces the deprecated installer call. Either way,
        // an unknown package throws into the catch and yields null, which also makes collectInfo
        // false.
        if (Build.VERSION.SDK_INT >= 30) pm.getInstallSourceInfo(packageName).installingPackageName else pm.getInstallerPackageName(packageName)
    } catch (e: Exception) {
        null
    }

    companion object {
        @JvmStatic fun getInstallerPackage(resolver: InstallerResolver): String? = resolver.findInstaller(resolver.context.packageName)

        @JvmStatic fun getFirstInstallTime(resolver: InstallerResolver): Long? = try {
            // Milliseconds since the epoch, as PackageInfo reports it.
            resolver.context.packageManager.getPackageInfo(resolver.context.packageName, 0).firstInstallTime
        } catch (e: Exception) {
            null
        }

        /** Whether the user is asked for consent: for an app installed from Google Play. */
        @JvmStatic fun collectInfo(resolver: InstallerResolver): Boolean =
            resolver.findInstaller(resolver.context.packageName) == "com.android.vending"
    }
}
