package com.ralrobex.all

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.activity.HostActivity
import com.booster.clean.fast.master.tool.R
import com.github.shadowsocks.bg.BaseService
import work.WorkProgress
import java.util.concurrent.atomic.AtomicBoolean

/** The launcher activity: hosts the navigation graph (start: launchFragment) and the ad slots. */
class RootActivity2 : HostActivity() {

    // Ad slots: stand-ins that load nothing (stubs/work/WorkProgress.kt).
    val intoAd = WorkProgress()
    val nativeHomeAd = WorkProgress()
    val endAd = WorkProgress()
    val mainAd = WorkProgress()
    val backAd = WorkProgress()
    val resultAd = WorkProgress()
    val scanAd = WorkProgress()
    val nativeAds = WorkProgress()
    val adGate = WorkProgress()
    val adHelper = WorkProgress()
    val loader = WorkProgress()
    val firstLoader = WorkProgress()
    val secondLoader = WorkProgress()
    val thirdLoader = WorkProgress()
    val primaryProgress = WorkProgress()
    val secondaryProgress = WorkProgress()
    val tertiaryProgress = WorkProgress()
    val progress1 = WorkProgress()
    val progress2 = WorkProgress()
    val progress3 = WorkProgress()
    val workProgress = WorkProgress()
    val commonProgress = WorkProgress()
    val resultProgress = WorkProgress()
    val boostProgress = WorkProgress()
    val nativeWorkProgress = WorkProgress()
    val connectingAd = WorkProgress()
    val nativeResultAd = WorkProgress()

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_root)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
            ?: NavHostFragment.create(
                R.xml.nav_graph,
                Bundle().apply { putInt(NOTIFY_ACTION, intent.getIntExtra(NOTIFY_ACTION, -1)) }
            ).also {
                supportFragmentManager.beginTransaction().replace(R.id.nav_host, it).setPrimaryNavigationFragment(it).commitNow()
            }
        navController = host.navController
    }

    companion object {
        const val NOTIFY_ACTION = "notifyAction"

        @JvmField
        val connectionState = MutableLiveData(BaseService.State.Idle)

        @JvmField
        val interstitialBusy = AtomicBoolean(false)

        @JvmField
        val startAd = WorkProgress()

        /** An intent that opens this activity with the notifyAction the launch screen reads. */
        @JvmStatic
        fun getActionIntent(context: Context, action: Int, newTask: Boolean = true): Intent =
            Intent(context, RootActivity2::class.java).putExtra(NOTIFY_ACTION, action).apply {
                if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        @JvmStatic
        fun createLaunchIntent(context: Context, action: Int, newTask: Boolean = true): Intent =
            getActionIntent(context, action, newTask)
    }
}
