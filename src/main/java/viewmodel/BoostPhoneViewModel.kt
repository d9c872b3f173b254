package viewmodel

import androidx.lifecycle.ViewModel

/** The phone boost page's view model; the page keeps no state in it. */
class BoostPhoneViewModel : ViewModel()
