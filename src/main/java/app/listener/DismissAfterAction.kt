/*
 * Action that first sends the fragment home and then dismisses the GoOnDialog.
 */
package app.listener

import app.fragment.BaseFragment

class DismissAfterAction(private val fragment: BaseFragment, private val dialog: GoOnDialog) :
    () -> Unit {
    override fun invoke() {
        fragment.navigateHome()
        dialog.dismiss()
    }
}
