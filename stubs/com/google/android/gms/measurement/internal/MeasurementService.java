// Stand-in for the Play services measurement service that the client connects to: keeps one app instance id per package.
package com.google.android.gms.measurement.internal;

import app.bridge.AppSnapshot;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class MeasurementService implements Function<AppSnapshot, String> {
    public static final MeasurementService INSTANCE = new MeasurementService();
    private final Map<String, String> appInstanceIds = new ConcurrentHashMap<>();

    private MeasurementService() {
    }

    /** Answers the package's app instance id, made at random on its first call. */
    @Override
    public String apply(AppSnapshot snapshot) {
        return appInstanceIds.computeIfAbsent(snapshot.packageName, packageName -> UUID.randomUUID().toString());
    }
}
