/*
 * Action that dismisses its RecommendDialog when invoked.
 */
package app.listener

class DismissAction(private val dialog: RecommendDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
