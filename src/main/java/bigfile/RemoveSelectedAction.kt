/*
 * When invoked, drops the selected items from the group's list, then runs onDone.
 */
package bigfile

import model.BigFileGroup

class RemoveSelectedAction(
    private val group: BigFileGroup,
    private val selected: List<BigFileItem>,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        group.items.removeAll(selected)
        onDone()
    }
}
