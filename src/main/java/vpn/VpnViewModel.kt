/*
 * Holds the shared VPN timer and switches the shadowsocks service on or off. setConnected(false)
 * sends a CLOSE broadcast restricted to this app's package. setConnected(true) launches
 * SelectRandomProfileJob, which picks a random stored profile, stores its id in DataStore and
 * starts the service. countDown and countDownJob live in the companion, so all instances and
 * CountDownTicker share them.
 */
package vpn

import android.content.Intent
import android.database.SQLException
import android.database.sqlite.SQLiteCantOpenDatabaseException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.shadowsocks.Core
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException

class VpnViewModel : ViewModel() {

    public companion object {

        public var countDownJob: Job? = null

        public val countDown = MutableLiveData(0L)

        /**
         * Cancels any running ticker before zeroing, so the timer cannot tick again after the
         * reset; setting value directly needs the main thread.
         */
        public fun resetCountDown() {
            countDownJob?.cancel()
            countDown.value = 0L
        }
    }

    public fun setConnected(connected: Boolean) {

        if (!connected) {
            Core.app.sendBroadcast(
                Intent("com.github.shadowsocks.CLOSE")
                    .setPackage(Core.app.packageName)
            )
            return
        }

        viewModelScope.launch {
            SelectRandomProfileJob().run()
        }
    }

    class SelectRandomProfileJob {

        suspend fun run() {

            // An unopenable database is rethrown as IOException; other SQL errors are logged and
            // treated as no profiles, so nothing is started.
            val list = try {
                PrivateDatabase.profileDao.list()
            } catch (e: SQLiteCantOpenDatabaseException) {
                throw IOException(e)
            } catch (e: SQLException) {
                Timber.w(e)
                null
            }

            // An empty or null list leaves the service untouched.
            val selected = list?.randomOrNull()

            if (selected != null) {

                val profileId = selected.id

                // If the lookup by id fails or returns null, a new Profile is inserted with the
                // next order (0 when none) and takes the id create returns.
                val profile = try {
                    PrivateDatabase.profileDao
                        .get(profileId)
                } catch (e: SQLiteCantOpenDatabaseException) {
                    throw IOException(e)
                } catch (e: SQLException) {
                    Timber.w(e)
                    null
                } ?: Profile().apply {
                    id = 0L

                    userOrder =
                        PrivateDatabase.profileDao.nextOrder() ?: 0

                    id = PrivateDatabase.profileDao.create(this)
                }

                // The chosen id must be in DataStore before startService.
                DataStore.profileId = profile.id

                Core.startService()
            }
        }
    }
}
