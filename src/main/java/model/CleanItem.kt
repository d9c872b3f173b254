package model

/**
 * One scan group row: state 0 while the group is scanning, 1 once it is done.
 */
data class CleanItem(var state: Int, val title: String)
