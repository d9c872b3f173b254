package app.appset;

public class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String str, int i) {
        this.id = str;
        this.scope = i;
    }
}
