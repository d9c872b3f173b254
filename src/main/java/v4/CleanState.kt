package v4

/**
 * A home card that needs storage access: handled marks it as waiting for the access that
 * RootActivity2.requestStorageAccess asked for; refresh (on resume) continues to the card's page once access is granted.
 */
class CleanState(val action: () -> Unit, val check: () -> Boolean) {
    var handled = false

    fun refresh() {
        if (handled && check()) {
            // Cleared before action() runs, so a later refresh does not run the action a second
            // time.
            handled = false
            action()
        }
    }
}
