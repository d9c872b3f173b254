// Stands in for the session object of the library whose session callbacks NotifyTask (kind 1)
// delivers; no member of it is read here.
package session;

public class Session {
}
