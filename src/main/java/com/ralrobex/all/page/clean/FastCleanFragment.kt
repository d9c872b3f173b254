/*
 * Drives the fast-clean scan screen. onCreateView binds the layout into a ReportHolder.
 * onViewCreated then resets the progress objects, starts a colour animator, builds one scan task
 * per scan target in a CleanTaskManager and launches the scan on the ViewModel's scope. The
 * fragment registers itself as the ViewModel's ScanListener, so scan progress comes back through
 * the listener methods, and each of these posts its UI work to lifecycleScope. The list adapter
 * and the button label follow the scan from start to finish.
 */
package com.ralrobex.all.page.clean

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.appmanager.AnimationUpdateListener
import app.fragment.BaseFragment
import com.booster.clean.fast.master.tool.R
import db.ReportHolder
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.listener.FragmentActionClickListener
import app.listener.FragmentClickListener
import model.CleanItem
import app.clean.scan.CleanScanTask
import app.clean.scan.FastCleanViewModel
import app.clean.scan.ScanCallbackAdapter
import app.clean.scan.ScanListener
import task.CleanTaskManager

class FastCleanFragment : BaseFragment(), ScanListener {

    /**
     * Lazy, so requireContext() is only called once the fragment is attached, on first use in
     * onCreateView.
     */
    private val adapter by lazy { CleanScanAdapter(this, requireContext()) }
    lateinit var viewBinding : ReportHolder
    lateinit var viewModel: FastCleanViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        rootActivity.progress1?.reset()
        rootActivity.progress2?.reset()
        rootActivity.progress3?.reset()

        // The animator moves through these three ARGB colours over six seconds at a linear rate,
        // and each frame goes to an AnimationUpdateListener built with this fragment.
        val colors = intArrayOf(Color.parseColor("#00d8d8"), Color.parseColor("#ffa800"), Color.parseColor("#fb5660"))
        loadingAnimator = ValueAnimator.ofArgb(*colors).apply {
            duration = 6_000
            interpolator = LinearInterpolator()
            addUpdateListener(AnimationUpdateListener(this@FastCleanFragment))
        }
        loadingAnimator?.start()

        viewModel = ViewModelProvider(this).get(FastCleanViewModel::class.java)
        viewModel.scanListener = this
        // Shows the starting size as 0 B; viewBinding already exists here because onCreateView
        // runs before onViewCreated.
        onScanSizeChange(0, "B")

        // The callback is set on the manager before the loop below, because the loop copies it
        // onto every task.
        viewModel.cleanTaskManager = CleanTaskManager(viewModel.viewModelScope).apply {
            callback = ScanCallbackAdapter(this@FastCleanFragment, viewModel)
        }

        val requestPerSecond = 0L / 3
        // One LongRef is passed to every task, so all tasks share the same counter object.
        val scannedSize = Ref.LongRef()
        viewModel.scanTargets.forEachIndexed { index, _ ->
            val scanTask = CleanScanTask(viewModel, requestPerSecond, 0L, scannedSize, index)
            viewModel.cleanTaskManager.tasks.addLast(scanTask)
            scanTask.callback = viewModel.cleanTaskManager.callback
        }
        // Launched on viewModelScope rather than lifecycleScope, so the scan runs until the
        // ViewModel is cleared, not only while the view exists.
        viewModel.viewModelScope.launch {
            viewModel.startScan(this@FastCleanFragment)
        }
    }

    override fun onTaskFinish(totalTask: Int) {
        lifecycleScope.launch {
            if (totalTask < 3) {
                // No action is taken for fewer than three finished tasks.
            }
        }
    }

    companion object {
        const val taskLimit = 0
        const val CLASS_ID = taskLimit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(com.booster.clean.fast.master.tool.R.layout.fast_clean_fragment, container, false)
        // missingId is advanced before each lookup, so if a view is absent, the exception names
        // the first ID that was not found.
        var missingId = R.id.clean_gb_size
        val state = ViewBindings.findChildViewById<TextView>(view, R.id.clean_gb_size)
        if (state != null) {
            missingId = R.id.clean_ic_back
            val holder = ViewBindings.findChildViewById<ImageView>(view, R.id.clean_ic_back)
            if (holder != null) {
                missingId = R.id.clean_list
                val extra = ViewBindings.findChildViewById<ListView>(view, R.id.clean_list)
                if (extra != null) {
                    missingId = R.id.clean_start
                    val cache = ViewBindings.findChildViewById<Button>(view, R.id.clean_start)
                    if (cache != null) {
                        viewBinding = ReportHolder(
                            view as FrameLayout,
                            state,
                            holder,
                            extra,
                            cache,
                        )
                        (viewBinding.extra as ListView).adapter  = adapter

                        (viewBinding.holder as ImageView).setOnClickListener(FragmentActionClickListener(this))
                        (viewBinding.cache as Button).setOnClickListener(FragmentClickListener(this))

                        return viewBinding.rootLayout
                    }
                }
            }
        }
        // A required child view is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onScanSizeChange(size: Long, sizeText: String) {
        lifecycleScope.launch {
            val text = size.toString() + sizeText
            // The unit suffix gets a 14dp size span. With size 0 and "B" the text is "0B", and the
            // span covers index 1 to 2. indexOf takes the first match, so the unit is expected not
            // to appear inside the number.
            val spannableString = SpannableStringBuilder(text).apply {
                setSpan(
                    AbsoluteSizeSpan(14, true), text.indexOf(sizeText), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            (viewBinding.state as TextView).text = spannableString
        }
    }


    override fun onStart(list: List<CleanItem>) {
        // Launched on lifecycleScope so the adapter and button are updated on the main thread,
        // whatever thread the scan reports from.
        lifecycleScope.launch {
            Log.e("Fast Clean", "onStart $list")
            // Appends without clearing, unlike onScanningStateChange, which replaces the whole
            // list.
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
            (viewBinding.cache as Button).isEnabled = false
            (viewBinding.cache as Button).text = "Scanning..."
        }
    }

    override fun onScanningStateChange(scanList: List<CleanItem>) {
        lifecycleScope.launch {
            adapter.items.clear()
            adapter.items.addAll(scanList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Re-enables the button that onStart disabled and relabels it for the clean step.
     */
    override fun onScanFinish() {
        lifecycleScope.launch {
            (viewBinding.cache as Button).text = "Clean"
            (viewBinding.cache as Button).isEnabled = true
        }
    }
}
