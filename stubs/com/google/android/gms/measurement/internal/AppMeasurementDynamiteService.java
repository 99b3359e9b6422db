// Stands in for Play services measurement's dynamite service (measurement is not served): its
// runtime, null until the service is initialized.
package com.google.android.gms.measurement.internal;

import unnamed.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime h;
}
