/*
 * Runs the VPN connect or disconnect sequence for VPNFragment as a chain of delayed coroutine
 * steps. StartConnectJob first marks the fragment connected or resets both ad progress objects,
 * waits five seconds, then polls the connecting WorkProgress for about 15 seconds.
 * PostConnectStatusJob then posts the outcome to RootActivity2.connectionState. After 500 ms,
 * DelayedConnectUpdateJob navigates to the result page, through the ad callback or directly, and a
 * second later clears the connect flags. The shared BooleanRef is read again at each step, so
 * every step branches on its value at that moment.
 */
package vpn

import work.WorkProgress
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.page.connection.VPNFragment
import com.github.shadowsocks.bg.BaseService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class StartConnectJob(
    private val fragment: VPNFragment,
    private val state: Ref.BooleanRef
) {
    suspend fun run(scope: CoroutineScope) {

        val connecting = fragment.rootActivity.connectingAd

        // When state is true, the fragment records the request and setConnected(true) starts a
        // profile; otherwise both ads are reset.
        if (state.element) {
            fragment.connectRequested = true
            fragment.viewModel.setConnected(true)
            fragment.previousState = BaseService.State.Connected
        } else {
            connecting.reset()
            fragment.rootActivity.nativeResultAd.reset()
        }

        delay(5000)

        // Awaiting right away makes the poll finish before the status step is scheduled.
        val polling = scope.async {
            PollConnectionTimeoutJob(connecting).run()
        }

        polling.await()

        // launchWhenCreated holds the next step until the fragment is at least CREATED.
        fragment.lifecycleScope.launchWhenCreated {
            PostConnectStatusJob(
                fragment,
                state,
                connecting
            ).run()
        }
    }

    class PostConnectStatusJob(
        private val fragment: VPNFragment,
        private val state: Ref.BooleanRef,
        private val connecting: WorkProgress
    ) {

        suspend fun run() {

            // postValue delivers on the main thread later, so the value is not set synchronously.
            RootActivity2.connectionState.postValue(
                if (state.element) BaseService.State.Connected
                else BaseService.State.Idle
            )

            delay(500)

            fragment.lifecycleScope.launchWhenCreated {
                DelayedConnectUpdateJob(
                    connecting,
                    fragment,
                    state
                ).run()
            }
        }
    }

    // Waits up to totalTimeout in equal steps, stopping early once connecting is done or no longer active.
    class PollConnectionTimeoutJob(
        private val connecting: WorkProgress
    ) {

        /**
         * Each poll step lasts 15000 / 20 = 750 ms.
         */
        private val totalTimeout = 15000L
        private val steps = 20

        private var elapsed = 0L

        suspend fun run() {

            // elapsed persists in the instance, so a repeated run after a timeout returns at once.
            if (elapsed > totalTimeout) return

            delay(totalTimeout / steps)

            while (true) {

                // Checked after every delay, so a finished or inactive WorkProgress ends the wait
                // within one 750 ms step.
                if (connecting.isDone() || !connecting.isActive()) return

                elapsed += totalTimeout / steps

                // Step k brings elapsed to 750k, so the loop returns at k = 21, after 21 delays,
                // which is at most 15750 ms.
                if (elapsed > totalTimeout) return

                delay(totalTimeout / steps)
            }
        }
    }

    class DelayedConnectUpdateJob(
        private val connecting: WorkProgress,
        private val fragment: VPNFragment,
        private val state: Ref.BooleanRef
    ) {

        suspend fun run() {

            val host = fragment.requireActivity()

            // The callback navigates when invoked; a false result leads to the direct navigation
            // below, so the result page is reached either way.
            val shown = connecting.showAd(
                host,
                UpdateConnectStateAction(
                    fragment,
                    state
                )
            )

            // A failed or off state sends the close broadcast through setConnected(false).
            if (!state.element) {
                fragment.viewModel.setConnected(false)
            }

            if (!shown) {
                VPNFragment.navigateToResult(
                    fragment,
                    state.element
                )
            }

            delay(1000)

            // whenCreated runs the flag reset only while the fragment is at least CREATED.
            fragment.whenCreated {

                ResetConnectFlagsAction(
                    fragment
                ).run()
            }
        }

        class UpdateConnectStateAction(
            private val fragment: VPNFragment,
            private val state: Ref.BooleanRef
        ) : () -> Unit {

            /**
             * state.element is read when the callback fires, not when it was built.
             */
            override fun invoke() {

                VPNFragment.navigateToResult(
                    fragment,
                    state.element
                )
            }
        }

        class ResetConnectFlagsAction(
            private val fragment: VPNFragment
        ) {

            fun run() {

                fragment.permissionRequested = false

                RootActivity2.interstitialBusy.set(false)
            }
        }
    }
}
