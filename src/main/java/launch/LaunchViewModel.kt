package launch

import androidx.lifecycle.ViewModel

/**
 * Declares no state or methods of its own.
 */
class LaunchViewModel : ViewModel()
