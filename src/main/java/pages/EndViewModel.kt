package pages

import androidx.lifecycle.ViewModel

/** The result page's view model; the page keeps no state in it. */
class EndViewModel : ViewModel()
