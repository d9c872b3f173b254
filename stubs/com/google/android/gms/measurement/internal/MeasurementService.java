// Stand-in for Play services measurement's service (a type only).
package com.google.android.gms.measurement.internal;

public class MeasurementService {
}
