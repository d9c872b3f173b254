/*
 * An empty ViewModel with no state or methods of its own.
 */
package app.appmanager

import androidx.lifecycle.ViewModel

class AppManagerViewModel : ViewModel() {
}
