package app.viewmodel

import androidx.lifecycle.ViewModel

/** The battery saver page's view model; the page keeps no state in it. */
class BatteryViewModel : ViewModel()
