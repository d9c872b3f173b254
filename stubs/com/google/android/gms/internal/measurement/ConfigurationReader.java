// Stand-in for Play services' configuration loader callback: it reads the values.
package com.google.android.gms.internal.measurement;

public interface ConfigurationReader {
    Object read();
}
