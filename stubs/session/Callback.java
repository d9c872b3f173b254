// Stands in for the library's session callback that NotifyTask (kind 1) hands a Session to.
package session;

public interface Callback {
    void onSession(Session session);
}
