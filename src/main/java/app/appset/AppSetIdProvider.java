package app.appset;

import g9.i_2;

public interface AppSetIdProvider {
    i_2<AppSetIdInfo> getAppSetId();
}
