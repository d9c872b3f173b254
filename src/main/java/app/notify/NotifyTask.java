/*
 * Runs one of two jobs picked by the constructor used, keeping the arguments as untyped fields
 * that run casts back. One job pops actions off the runner's stack and sends each through
 * VpnStateListener, sleeping the server's short delay between sends and also while
 * AppUtil.shouldWait holds. The other hands the session to the Callback stored as the entry's key.
 * Any Throwable from either job leaves run unchecked.
 */
package app.notify;

import android.content.Context;
import android.util.Log;

import com.ralrobex.all.helper.notifacation.FastNotifyBarServer;

import java.util.Map;

import session.Callback;
import session.Session;

import util.AppUtil;

import vpn.VpnStateListener;

public final class NotifyTask implements Runnable {
    // 0: drain the pending notification actions; 1: hand the session to the entry's callback.
    public final int kind;
    /**
     * Their types depend on kind, so each constructor must fill them in the order run casts them.
     */
    public final Object first;
    public final Object second;

    public NotifyTask(FastNotifyBarServer.ActionRunner runner, FastNotifyBarServer server) {
        kind = 0;
        this.first = runner;
        this.second = server;
    }

    public NotifyTask(Map.Entry entry, Session session) {
        kind = 1;
        this.first = entry;
        this.second = session;
    }

    @Override
    public final void run() {
        try {
            // Any kind other than 0 takes the default branch.
            switch (this.kind) {
                case 0:
                    {
                        FastNotifyBarServer.ActionRunner actionRunner = (FastNotifyBarServer.ActionRunner) this.first;
                        FastNotifyBarServer fastNotifyBarServer = (FastNotifyBarServer) this.second;
                        while (!actionRunner.getActions().isEmpty()) {
                            Log.d("DIT", "action " + 0);
                            // While waiting, nothing is popped, so the loop ends only after the
                            // stack empties once waiting stops.
                            if (AppUtil.shouldWait(actionRunner.getContext())) {
                                Thread.sleep(fastNotifyBarServer.getShortDelayMillis());
                                continue;
                            }
                            Context context = actionRunner.getContext();
                            int action = actionRunner.getActions().pop();
                            VpnStateListener.sendAction(context, action);
                            Thread.sleep(fastNotifyBarServer.getShortDelayMillis());
                        }
                        return;
                    }
                default:
                    {
                        Map.Entry entry = (Map.Entry) this.first;
                        Session session = (Session) this.second;
                        ((Callback) entry.getKey()).onSession(session);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
