/*
 * Shows large files in a tabbed list grouped by media type. onViewCreated builds the adapter,
 * wires the tabs, list and click listeners, then loads the video group. Each tab change maps the
 * tab position to a BigFileType and calls updateCategory, which takes that group from
 * LargeFileScanner, refreshes the header icon and size texts, and hands the group's items to the
 * adapter. The binding is created in onCreateView and must exist before onViewCreated or
 * updateCategory touch it.
 */
package com.ralrobex.all.page.cl.bigfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.BaseFragment
import app.ui.BigFileBinding
import bigfile.BigFileItem
import bigfile.BigFileViewModel
import bigfile.LargeFileScanner
import com.booster.clean.fast.master.tool.R
import com.bumptech.glide.Glide
import com.ralrobex.all.FastApp
import com.google.android.material.tabs.TabLayout
import event.EventLogger
import event.EventReporter
import model.BigFileGroup
import model.BigFileType
import model.BigFileType.AUDIO
import model.BigFileType.IMAGE
import model.BigFileType.OTHER
import model.BigFileType.VIDEO
import itembinding.LargeFileItemBinding
import largefile.BigFileClickListener
import app.listener.ContextClickListener
import app.listener.FragmentActionClickListener
import util.formatSizeUnit
import util.formatSizeValue

/**
 * The fragment is its own tab listener, so each tab selection leads straight into updateCategory.
 */
class BigFileFragment : BaseFragment(), TabLayout.OnTabSelectedListener {
    companion object {
        const val DEFAULT_INDEX = 0
        const val CLASS_ID = DEFAULT_INDEX
    }

    lateinit var bigFileFragmentBinding: BigFileBinding

    lateinit var adapter: FileAdapter

    /**
     * Last group shown by updateCategory; null until the first call.
     */
    var summary: BigFileGroup? = null

    /**
     * Uses the lateinit binding and adapter, so calling it before onViewCreated has set adapter
     * throws UninitializedPropertyAccessException.
     */
    fun updateCategory(category: BigFileType) {
        val summary = LargeFileScanner.groupFor(category)

        // The when has no else, so it compiles only while these four cases cover BigFileType; a
        // new type needs a branch here.
        val left = when (category) {
            VIDEO -> R.mipmap.fun_item_video
            IMAGE -> R.mipmap.fun_item_img
            OTHER -> R.mipmap.fun_item_other
            AUDIO -> R.mipmap.fun_item_audio
        }

        this.bigFileFragmentBinding.icon1.setImageResource(left)
        this.bigFileFragmentBinding.title1.text  = formatSizeValue(summary.totalSize) + formatSizeUnit(summary.totalSize)
        this.bigFileFragmentBinding.title2.text = formatSizeValue(summary.totalBytes) + formatSizeUnit(summary.totalBytes) + " totally"

        this.adapter.items = summary.items
        // The whole list is replaced, so the adapter is told that every row changed rather than
        // given single-item updates.
        this.adapter.notifyDataSetChanged()
        // The checkbox is enabled only when the group has at least one item, so an empty category
        // shows a disabled checkbox.
        this.bigFileFragmentBinding.checkbox.isEnabled = !summary.items.isEmpty()
        this.summary = summary
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModel = ViewModelProvider(this).get(BigFileViewModel::class.java)
        // The binding is assigned here and its root becomes the fragment's view, before
        // onViewCreated runs.
        this.bigFileFragmentBinding = BigFileBinding.inflate(layoutInflater, container, false)
        return this.bigFileFragmentBinding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created first because the list and updateCategory below both read it.
        this.adapter = FileAdapter()
        // Analytics event for opening this screen
        val param = Bundle()
        param.putString("Key", "show_chance")
        EventLogger.log(EventReporter.report("ad_scan", param, "<<<", "ad_scan", ">>>======"), param, "FBEvent")

        bigFileFragmentBinding.tabs.addOnTabSelectedListener(this)

        this.bigFileFragmentBinding.list.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        bigFileFragmentBinding.list.adapter = this.adapter

        // The button and icon2 share BigFileClickListener and are told apart only by the second
        // argument.
        this.bigFileFragmentBinding.button.setOnClickListener(BigFileClickListener(this, 0))

        // Fills the list with the video group, which is the category that tab position 0 maps to
        // in onTabSelected.
        this.updateCategory(BigFileType.VIDEO)

        this.bigFileFragmentBinding.footer.setOnClickListener(FragmentActionClickListener(this))

        this.bigFileFragmentBinding.icon2.setOnClickListener(BigFileClickListener(this, 1))
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        // Position 1 gives IMAGE and 2 gives AUDIO; position 3 or any higher value falls to OTHER.
        val category = when (position) {
            DEFAULT_INDEX + 0 -> VIDEO
            DEFAULT_INDEX + 1 -> IMAGE
            DEFAULT_INDEX + 2 -> AUDIO
            else -> OTHER
        }
        this.updateCategory(category = category)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Tapping the current tab again does nothing, so the group is not reloaded.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    inner class FileAdapter : RecyclerView.Adapter<FileViewHolder>() {
        var items: List<BigFileItem>? = null

        val fragment: BigFileFragment = this@BigFileFragment

        override fun getItemCount(): Int {
            // Before the first updateCategory call, items is null and the list shows no rows.
            return this.items?.size ?: 0
        }

        override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
            // RecyclerView binds only positions below getItemCount, which is 0 while items is
            // null.
            val it = this.items!![position]
            holder.binding.nameText.text = it.name
            // The size comes from the file's length at bind time, not from the group totals.
            holder.binding.sizeText.text = formatSizeValue(it.file.length()) + formatSizeUnit(it.file.length())

            // Clears any pending Glide request on the recycled icon, so a thumbnail that loads
            // late for an earlier item cannot appear in this row.
            Glide.with(holder.itemView).clear(holder.binding.icon)
            when(it.category) {
                VIDEO -> Glide.with(holder.itemView).load(it.file)
                    .placeholder(R.mipmap.file_item_video)
                    .error(R.mipmap.file_item_video)
                    .into(holder.binding.icon)
                IMAGE -> Glide.with(holder.itemView).load(it.file)
                    .placeholder(R.mipmap.file_item_img)
                    .error(R.mipmap.file_item_img)
                    .into(holder.binding.icon)
                else -> {
                    // Categories that get no thumbnail use a fixed drawable from the application
                    // context, and the result is asserted non-null.
                    val icon = when(it.category) {
                        VIDEO -> FastApp.app.getDrawable(R.mipmap.notify_icon_boost)!!
                        IMAGE -> FastApp.app.getDrawable(R.mipmap.file_item_video)!!
                        AUDIO -> FastApp.app.getDrawable(R.mipmap.file_item_audio)!!
                        OTHER -> FastApp.app.getDrawable(R.mipmap.file_item_other)!!
                    }

                    holder.binding.icon.setImageDrawable(icon)
                }
            }

            holder.binding.checkBox.isChecked = it.checked
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
            val view = LargeFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            // The toggle is built with this adapter and serves as the row's (Int) -> Unit
            // callback.
            val listener = BigFileItemToggle(this)
            return FileViewHolder(view, listener)
        }
    }

    inner class FileViewHolder internal constructor(itemView: View, listener: (Int) -> Unit)
        : RecyclerView.ViewHolder(itemView) {
        val binding = LargeFileItemBinding.bind(itemView)

        init {
            // Clicks anywhere on the row go to ContextClickListener, which is given both the
            // callback and this holder.
            itemView.setOnClickListener(ContextClickListener(listener, this))
        }

    }
}
