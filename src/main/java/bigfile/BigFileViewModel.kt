package bigfile

import androidx.lifecycle.j0_2

/**
 * Declares no members; everything it has comes from j0_2.
 */
class BigFileViewModel : j0_2() {

}
