package com.ralrobex.all.page.appm

import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appmanager.AppManagerActionListener
import app.appmanager.AppManagerViewModel
import app.appmanager.PrepareViewCoroutine
import com.booster.clean.fast.master.tool.R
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

class AppManagerFragment : BaseFragment() {
    private lateinit var binding: ReportHolder
    /**
     * The label is loaded once from the package manager when the item is built, not on every bind.
     */
    class AppInfo(val packageInfo: PackageInfo, val packageName: String =packageInfo.packageName){
        val label: CharSequence = packageInfo.applicationInfo.loadLabel(FastApp.app.packageManager)
    }
    /**
     * Selection is keyed by package name, and each lookup scans the list.
     */
    var selectedApps: MutableList<Pair<String, PackageInfo>> = LinkedList()
    var apps: MutableList<AppInfo> = mutableListOf()
    var packageMap: MutableMap<String, PackageInfo> = HashMap()
    private lateinit var adapter: AppListAdapter
    inner class AppListAdapter : RecyclerView.Adapter<AppViewHolder>(){
        override fun getItemCount(): Int {
            return apps.size
        }

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            val app = apps[position]
            holder.app = app
            holder.itemView.findViewById<ImageView>(R.id.item_icon).setImageDrawable(app.packageInfo.applicationInfo.loadIcon(FastApp.app.packageManager))
            holder.itemView.findViewById<TextView>(R.id.item_title).text = app.label
            holder.itemView.findViewById<TextView>(R.id.desc).text = app.packageName
            // Holders are reused, so the check state is rebuilt from selectedApps on every bind.
            holder.itemView.findViewById<CheckBox>(R.id.item_check).isChecked = selectedApps.find { it.first == app.packageName } != null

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

        override fun onClick(v: View?) {
            // A tap toggles the app: the first adds it to the selection and the next removes it.
            var i = selectedApps.find { it.first == app.packageName }
            if (i == null) {
                selectedApps.add(Pair(app.packageName, app.packageInfo))
            } else {
                selectedApps.remove(i)
            }
            // Only this row is rebound, which refreshes its checkbox from the selection.
            adapter.notifyItemChanged(bindingAdapterPosition)


        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept true while this screen is open and cleared again in onPause.
        RootActivity2.interstitialBusy.set(true)
        val viewModel = ViewModelProvider(this).get(AppManagerViewModel::class.java)
        binding = ReportHolder.bind(layoutInflater.inflate(R.layout.app_manager_fragment, container, false))
        return binding.base
    }

    override fun onPause() {
        super.onPause()
        RootActivity2.interstitialBusy.set(false)
        val d = this.getRootActivity()
        val appInfo = UninstallMonitor
        // Pending packages and callbacks are dropped so nothing fires after the screen leaves.
        appInfo.pendingPackages.clear()
        appInfo.uninstallCallback=null
        appInfo.onStoppedCallback=null
        // unregisterReceiver throws if the receiver is not registered; that failure is reported
        // and not rethrown.
        try {
            d.unregisterReceiver(appInfo.receiver)
        }catch (t: Throwable){
            CrashReporter.report(t)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // backAd may be null, in which case no ad is shown.
        this@AppManagerFragment.getRootActivity().backAd?.show()
        binding.state.setOnClickListener(AppManagerActionListener.instance)
        val recyclerView = binding.holder
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = AppListAdapter()
        binding.holder.adapter = adapter
        binding.state.setOnClickListener(FragmentClickListener(this))
        binding.extra.setOnClickListener(FragmentActionClickListener(this))
        lifecycleScope.launch {
            PrepareViewCoroutine(this@AppManagerFragment)
        }
    }

    companion object {
        const val defaultFlagApps = 0
    }
}
