package app.appset;

public final class AppSetIdConstants {

    public static final d8.d_2 appSetIdKey;

    public static final d8.d_2[] keys;

    static {
        d8.d_2 appSetId = new d8.d_2("app_set_id", 1L);
        appSetIdKey = appSetId;
        keys = new d8.d_2[]{appSetId};
    }
}
