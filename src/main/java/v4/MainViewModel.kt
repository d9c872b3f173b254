package v4

import androidx.lifecycle.ViewModel

/**
 * An empty ViewModel: it declares no state and adds nothing to ViewModel.
 */
class MainViewModel : ViewModel()
