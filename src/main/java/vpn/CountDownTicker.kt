/*
 * Adds 1000 to VpnViewModel.countDown once a second, after a first one-second wait, until its
 * coroutine is cancelled.
 */
package vpn

import kotlinx.coroutines.delay

class CountDownTicker {
    suspend fun run() {
        delay(1000)

        while (true) {
            VpnViewModel.countDown.value =
                VpnViewModel.countDown.value!! + 1000

            delay(1000)
        }
    }
}
