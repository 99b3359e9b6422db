// Stands in for the measurement service's activity listener (measurement is not served).
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ScionListener {
    void onActivityStartedByScionActivityInfo(IObjectWrapper activity, long info);

    void onActivityResumedByScionActivityInfo(IObjectWrapper activity, long info);

    void onActivityPausedByScionActivityInfo(IObjectWrapper activity, long info);

    void onActivityStoppedByScionActivityInfo(IObjectWrapper activity, long info);

    void onActivityDestroyedByScionActivityInfo(IObjectWrapper activity, long info);
}
