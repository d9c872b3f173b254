/*
 * An empty ViewModel class with no body, state or methods.
 */
package app.appmanager

import androidx.lifecycle.ViewModel

class ScanAppViewModel : ViewModel()
