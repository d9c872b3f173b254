package bigfile

import androidx.lifecycle.ViewModel

/**
 * Declares no members; everything it has comes from ViewModel.
 */
class BigFileViewModel : ViewModel() {

}
