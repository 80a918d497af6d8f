// Stand-in for the Play services measurement service entry point: holds the runtime its tasks read.
package com.google.android.gms.measurement.internal;

import app.bridge.TaskRunnerContext;

public class AppMeasurementDynamiteService {
    public TaskRunnerContext a;
}
