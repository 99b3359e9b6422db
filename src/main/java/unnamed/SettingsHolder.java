/*
 * Immutable pair fixed at construction; both modes are read straight from the public final fields,
 * and nothing here checks them for null.
 */
package unnamed;

/** The billing configuration: how broadcasts are keyed (taskUtil) and how purchases are checked. */
public final class SettingsHolder {
    public final SecurityMode taskUtil;
    public final SignatureCheckMode securityCheck;

    public SettingsHolder(SecurityMode taskUtil, SignatureCheckMode securityCheck) {
        this.taskUtil = taskUtil;
        this.securityCheck = securityCheck;
    }
}
