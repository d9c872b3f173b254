/*
 * An empty ViewModel subclass that holds no state.
 */
package app.clean.scan

import androidx.lifecycle.ViewModel

class FastCleanViewModel2: ViewModel() {
}
