/*
 * Forwards an action code from the recommend dialog to fragment navigation.
 */
package app.fragment

class ActionClickLambda(val fragment: BaseFragment) : (Int) -> Unit {
    override fun invoke(actionId: Int) {
        fragment.navigateByCode(actionId)
    }
}
