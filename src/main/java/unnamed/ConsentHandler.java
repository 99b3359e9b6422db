package unnamed;

import android.app.Activity;
import android.content.Context;

import ir.tapsell.mediation.gdpr.AdapterGdprManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Decides, per adapter and per approval state, whether ads may rely on user consent, and forwards
 * consent requests to each bundled adapter's GDPR manager.
 */
public final class ConsentHandler {
    public final Context context;
    public final ConsentSettings consentSettings;
    public final InstallerResolver installerResolver;
    /**
     * Holds a Boolean computed once, on first getValue, by InstallerResolver.collectInfo;
     * hasConsent reads it only for ordinals 1 and 2.
     */
    public final Lazy consentEnabled;

    public ConsentHandler(Context context, ConsentSettings consentSettings, InstallerResolver installerResolver) {
        this.context = context;
        this.consentSettings = consentSettings;
        this.installerResolver = installerResolver;
        // Deferred so the constructor does no collection work; ordinal 0 in hasConsent never
        // triggers it.
        this.consentEnabled = LazyKt.lazy(() -> InstallerResolver.collectInfo(installerResolver));
        Context context3 = installerResolver.context;
        String packageName = context3.getPackageName();
        String resolve = installerResolver.findInstaller(packageName);
        // When no installer is found, the static InstallSource.value keeps whatever it held before
        // and nothing is logged.
        if (resolve != null) {
            InstallSource.value = resolve;
            Logger.logger.info("Mediator", "Installation source: ".concat(resolve));
        }
    }

    /**
     * Loops over every registered adapter, loads its GDPR manager class by name, builds it by
     * reflection and passes the activity and flag to onRequestConsent; an adapter whose class is
     * absent or cannot be built is skipped without stopping the loop.
     */
    public final void requestConsent(Activity activity, boolean z) {
        ArrayList adapters = AdapterRegistry.subComponents;
        int size = adapters.size();
        int i = 0;
        while (i < size) {
            AdapterInfo adapterInfo = (AdapterInfo) adapters.get(i);
            i++;
            AdapterGdprManager gdprManager = null;
            Class managerClass = null;
            try {
                String className = adapterInfo.gdprManagerClassName;
                if (className == null) {
                    // A null name is replaced so Class.forName gets a non-null argument; if no
                    // class loads, the catch below leaves managerClass null.
                    className = "";
                }
                managerClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                // adapter not bundled; nothing to ask for consent
            }
            try {
                // prefer the first constructor that takes arguments (given the context), else the no-arg one
                Constructor constructor = null;
                if (managerClass != null) {
                    Constructor[] constructors = managerClass.getConstructors();
                    if (constructors != null) {
                        for (Constructor candidate : constructors) {
                            if (candidate.getParameterTypes().length != 0) {
                                constructor = candidate;
                                break;
                            }
                        }
                    }
                }
                Object instance;
                // The fallback no-arg construction runs when no constructor with parameters was
                // found; with no class at all, instance stays null.
                if (constructor == null || (instance = constructor.newInstance(context)) == null) {
                    if (managerClass != null) {
                        instance = managerClass.newInstance();
                    } else {
                        instance = null;
                    }
                }
                // Rejects null and any object not implementing AdapterGdprManager, so such
                // adapters are silently skipped.
                if (instance instanceof AdapterGdprManager) {
                    gdprManager = (AdapterGdprManager) instance;
                }
            } catch (Exception e) {
                // Reflection failures, including exceptions thrown inside the manager's
                // constructor, are logged here and the loop moves on.
                Logger.logger.error("Tapsell", e);
            }
            if (gdprManager != null) {
                gdprManager.onRequestConsent(activity, z);
            }
        }
    }

    /**
     * Branches on the enum ordinal, so reordering ApprovalState constants changes the results.
     */
    public final boolean hasConsent(ApprovalState approvalState) {
        int i = approvalState.ordinal();
        switch (i) {
            case 0:
                return true;
            case 1:
                return !((Boolean) this.consentEnabled.getValue()).booleanValue();
            case 2:
                if (!((Boolean) this.consentEnabled.getValue()).booleanValue()) {
                    return true;
                }
                ConsentSettings consentSettings2 = this.consentSettings;
                Logger.logger.debug("Mediator", "fetchConsentStatus");
                // The stored integer is used as an index into ApprovalState.values(); a null
                // getValue on that constant counts as no consent.
                int intValue = ((Integer) consentSettings2.consentStatus.get()).intValue();
                Boolean value = ApprovalState.values()[intValue].getValue();
                if (value != null) {
                    return value.booleanValue();
                }
                return false;
            default:
                // Reached only by an ordinal beyond the three handled cases.
                Exhaustive.fail();
                return false;
        }
    }
}
