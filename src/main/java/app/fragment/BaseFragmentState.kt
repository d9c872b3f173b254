/*
 * An empty view model with no fields or behaviour of its own.
 */
package app.fragment

class BaseFragmentState : androidx.lifecycle.ViewModel() {
}
