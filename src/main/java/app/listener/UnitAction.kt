/*
 * Action that does nothing; the shared instance can be passed wherever a () -> Unit is required.
 */
package app.listener

class UnitAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = UnitAction()
    }
}
