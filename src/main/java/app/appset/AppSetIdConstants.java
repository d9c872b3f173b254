/*
 * Holds one play-services Feature, app_set_id at version 1, both on its own and as a one-element
 * array for APIs that take a list of features.
 */
package app.appset;

import com.google.android.gms.common.Feature;

public final class AppSetIdConstants {

    public static final Feature appSetIdKey;

    public static final Feature[] keys;

    static {
        Feature appSetId = new Feature("app_set_id", 1L);
        appSetIdKey = appSetId;
        keys = new Feature[]{appSetId};
    }
}
