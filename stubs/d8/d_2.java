// Stands in for Play services' Feature (com.google.android.gms.common.Feature): a named, versioned
// API feature, as app.appset.AppSetIdConstants declares one.
package d8;

public final class d_2 {
    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
