/*
 * It has a single method, so a lambda can supply the policy.
 */
package unnamed;

import androidx.work.ExistingWorkPolicy;

/** What a unique one-time work does to work already queued under its name; null means KEEP. */
public interface WorkPolicyProvider {
    ExistingWorkPolicy getExistingWorkPolicy();
}
