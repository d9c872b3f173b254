/*
 * Lists installed apps in a RecyclerView and lets the user select them. The adapter reads the apps
 * list. A tap toggles that app's entry in pkgs and rebinds the row, whose checkbox is rebuilt from
 * pkgs. Screen preparation runs in a coroutine started from onViewCreated. Once the screen is
 * leaving, onPause clears the shared UninstallMonitor state and unregisters its receiver.
 */
package com.ralrobex.all.page.appm

import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appmanager.AppManagerActionListener
import app.appmanager.AppManagerViewModel
import app.appmanager.PrepareViewCoroutine
import com.booster.clean.fast.master.tool.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import crash.CrashReporter
import app.fragment.BaseFragment
import db.ReportHolder
import kotlinx.coroutines.launch
import app.listener.FragmentActionClickListener
import app.listener.FragmentClickListener
import app.util.UninstallMonitor
import java.util.LinkedList
import model.AppInfo as SelectedApp

class AppManagerFragment : BaseFragment() {
    lateinit var binding: ReportHolder
    /**
     * Wraps one package for display; the label is loaded through the package manager once, when
     * the object is built, rather than on every bind.
     */
    class AppInfo(val packageInfo: PackageInfo, val packageName: String =packageInfo.packageName){
        val label: CharSequence = packageInfo.applicationInfo.loadLabel(FastApp.app.packageManager)
    }
    /**
     * Selected apps, matched to rows by key equal to the package name; each lookup is a linear
     * scan, and a package appears at most once because a second tap removes the entry instead of
     * adding another.
     */
    var pkgs: MutableList<SelectedApp> = LinkedList()
    /**
     * Rows shown by the adapter, in order; getItemCount returns its size, so the adapter has to be
     * notified after the list changes.
     */
    var apps: MutableList<AppInfo> = mutableListOf()
    var packageMap: MutableMap<String, PackageInfo> = HashMap()
    lateinit var adapter: AppListAdapter
    inner class AppListAdapter : RecyclerView.Adapter<AppViewHolder>(){
        override fun getItemCount(): Int {
            return apps.size
        }

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            val app = apps[position]
            holder.app = app
            // The icon is loaded from the package manager on every bind, not kept in AppInfo.
            holder.itemView.findViewById<ImageView>(R.id.item_icon).setImageDrawable(app.packageInfo.applicationInfo.loadIcon(FastApp.app.packageManager))
            holder.itemView.findViewById<TextView>(R.id.item_title).text = app.label
            holder.itemView.findViewById<TextView>(R.id.desc).text = app.packageName
            // Holders are reused, so the check state is rebuilt from pkgs on every bind.
            holder.itemView.findViewById<CheckBox>(R.id.item_check).isChecked = pkgs.find { it.key == app.packageName } != null

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            return AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.manager_layout_apps_item, parent, false))
        }
    }
    inner class AppViewHolder(view: View): RecyclerView.ViewHolder(view), View.OnClickListener{
        init {
            view.setOnClickListener(this)
        }

        lateinit var app: AppInfo

        /**
         * Toggles selection: adds a SelectedApp when the package is absent from pkgs, removes it
         * when present, then rebinds this row so onBindViewHolder redraws the checkbox.
         */
        override fun onClick(v: View?) {
            var selected = pkgs.find { it.key == app.packageName }
            if (selected == null) {
                pkgs.add(SelectedApp(app.packageName, app.packageInfo))
            } else {
                pkgs.remove(selected)
            }
            adapter.notifyItemChanged(bindingAdapterPosition)


        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept true while this screen is open: set again in onResume and cleared in onPause.
        RootActivity2.interstitialBusy.set(true)
        val viewModel = ViewModelProvider(this).get(AppManagerViewModel::class.java)
        val view = layoutInflater.inflate(R.layout.app_manager_fragment, container, false)
        // The views are handed to ReportHolder; the list is later read back through binding.holder
        // and the root through binding.base.
        binding = ReportHolder(view as LinearLayoutCompat, view.findViewById<AppCompatButton>(R.id.app_uninstall),
            view.findViewById<RecyclerView>(R.id.app_list), view.findViewById<ImageView>(R.id.app_ic_back),
            view.findViewById<LinearProgressIndicator>(R.id.app_progress))
        return binding.base as View
    }

    override fun onResume() {
        super.onResume()
        RootActivity2.interstitialBusy.set(true)
    }

    override fun onPause() {
        super.onPause()
        RootActivity2.interstitialBusy.set(false)
        // The system uninstall dialog pauses this screen too; the queue goes on until the screen
        // is removed or its activity finishes.
        if (!isRemoving && !rootActivity.isFinishing) return
        // Resets the shared monitor object so no queued packages or callbacks from this screen
        // remain in it.
        val monitor = UninstallMonitor
        monitor.pendingPackages.clear()
        monitor.uninstallCallback=null
        monitor.onStoppedCallback=null
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; that is caught and reported so the pause goes on.
            rootActivity.unregisterReceiver(monitor.receiver)
        }catch (t: Throwable){
            CrashReporter.report(t)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this@AppManagerFragment.rootActivity.backAd?.show()
        (binding.state as View).setOnClickListener(AppManagerActionListener.instance)
        val recyclerView = binding.holder as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The lateinit adapter is assigned before the coroutine is launched, so it is initialized
        // by the time that coroutine runs and when row taps call notifyItemChanged.
        adapter = AppListAdapter()
        recyclerView.adapter = adapter
        (binding.state as View).setOnClickListener(FragmentClickListener(this))
        (binding.extra as View).setOnClickListener(FragmentActionClickListener(this))
        // The fragment's lifecycleScope cancels this preparation when the fragment is destroyed;
        // the scope itself is passed in as the second argument.
        lifecycleScope.launch {
            PrepareViewCoroutine(this@AppManagerFragment, this).prepare()
        }
    }

    companion object {
        const val defaultFlagApps = 0
        const val CLASS_ID = defaultFlagApps
    }
}
