package com.ralrobex.all

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavOptions
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ads.NativeAdScanner
import app.activity.HostActivity
import app.listener.FastSecurityDialog
import com.booster.clean.fast.master.tool.R
import com.github.shadowsocks.bg.BaseService
import com.ralrobex.all.manager.CleanManager
import work.WorkProgress
import java.util.concurrent.atomic.AtomicBoolean
import l4.AdManager
import nav.applyDefaultAnim

/** The launcher activity: hosts the navigation graph (home, with the launch screen opened over it) and the ad slots. */
class RootActivity2 : HostActivity() {

    // Ad slots: stand-ins that load nothing (stubs/work/WorkProgress.kt).
    @JvmField val intoAd = WorkProgress()
    @JvmField val nativeHomeAd = WorkProgress()
    @JvmField val endAd = WorkProgress()
    @JvmField val mainAd = WorkProgress()
    @JvmField val backAd = WorkProgress()
    @JvmField val resultAd = WorkProgress()
    @JvmField val scanAd = WorkProgress()
    @JvmField val nativeAds = WorkProgress()
    @JvmField val adGate = WorkProgress()
    @JvmField val adHelper = WorkProgress()
    @JvmField val loader = WorkProgress()
    @JvmField val firstLoader = WorkProgress()
    @JvmField val secondLoader = WorkProgress()
    @JvmField val thirdLoader = WorkProgress()
    @JvmField val primaryProgress = WorkProgress()
    @JvmField val secondaryProgress = WorkProgress()
    @JvmField val tertiaryProgress = WorkProgress()
    @JvmField val progress1 = WorkProgress()
    @JvmField val progress2 = WorkProgress()
    @JvmField val progress3 = WorkProgress()
    @JvmField val workProgress = WorkProgress()
    @JvmField val commonProgress = WorkProgress()
    @JvmField val resultProgress = WorkProgress()
    @JvmField val boostProgress = WorkProgress()
    @JvmField val nativeWorkProgress = WorkProgress()
    @JvmField val connectingAd = WorkProgress()
    @JvmField val nativeResultAd = WorkProgress()

    val scannerNativeAd = NativeAdScanner()

    /** The home screen's native ad manager (stand-in, stubs/l4). */
    var adManager: AdManager? = AdManager()

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /** The clean stage, set by the clean screen each time it advances. */
    val cleanStageData = MutableLiveData<CleanManager.CleanStage>()

    /** The home ring's level, following the clean stage. */
    val levelData = Transformations.map(cleanStageData) { CleanManager.curLevel }

    /** The first launch's clean prompt: counts GO(3s) down, then opens junk clean. */
    val cleanDialog by lazy {
        // lazy, so the dialog is built on first use, after onCreate has set navController.
        FastSecurityDialog(this) {
            navController.navigate(R.id.fastCleanFragment, null, NavOptions.Builder().also { applyDefaultAnim(it) }.build())
        }
    }

    /** Asks for storage access: the all-files access settings page from Android 11 on, the read permission below. */
    fun requestStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName")))
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_root)
        // After a restore the nav host fragment already exists and is reused, not created again. A
        // new graph gets notifyAction from the intent, or -1 when absent.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
            ?: NavHostFragment.create(
                R.xml.nav_graph,
                Bundle().apply { putInt(NOTIFY_ACTION, intent.getIntExtra(NOTIFY_ACTION, -1)) }
            ).also {
                // commitNow, so host.navController is ready on the next line.
                supportFragmentManager.beginTransaction().replace(R.id.nav_host, it).setPrimaryNavigationFragment(it).commitNow()
            }
        navController = host.navController
        // The launch screen opens over home; it pops back to home (or opens the page it routes to) when it ends.
        if (savedInstanceState == null) navController.navigate(
            R.id.launchFragment, Bundle().apply { putInt(NOTIFY_ACTION, intent.getIntExtra(NOTIFY_ACTION, -1)) }
        )
    }

    companion object {
        /**
         * The extra key read by onCreate and passed on to the launch screen's arguments.
         */
        const val NOTIFY_ACTION = "notifyAction"

        /**
         * Process-wide and starting at Idle; FastApp.isVpnConnected compares against it.
         */
        @JvmField
        val connectionState = MutableLiveData(BaseService.State.Idle)

        /**
         * Process-wide, not per activity instance.
         */
        @JvmField
        val interstitialBusy = AtomicBoolean(false)

        @JvmField
        val startAd = WorkProgress()

        /** An intent that opens this activity with the notifyAction the launch screen reads. */
        @JvmStatic
        fun getActionIntent(context: Context, action: Int, newTask: Boolean = true): Intent =
            Intent(context, RootActivity2::class.java).putExtra(NOTIFY_ACTION, action).apply {
                // With CLEAR_TOP, activities above an existing instance are finished instead of a
                // new copy being stacked on them.
                if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        /**
         * Another name for getActionIntent with the same default of newTask true.
         */
        @JvmStatic
        fun createLaunchIntent(context: Context, action: Int, newTask: Boolean = true): Intent =
            getActionIntent(context, action, newTask)
    }
}
