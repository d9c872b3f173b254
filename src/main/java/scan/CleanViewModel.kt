package scan

import androidx.lifecycle.ViewModel

/**
 * The clean screen's view model; it holds nothing of its own.
 */
class CleanViewModel : ViewModel()
