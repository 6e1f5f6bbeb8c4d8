/*
 * Shows collected samples as expandable cards, each field prefixed by " : ", with a read-only
 * horizontal strip of image previews parsed from a JSON array of path strings. The host fills the
 * list with initLoad and later updates rows by position through changeSyncStatus and removeItem.
 * Taps on a card's buttons do not change the list. They pass the item and its current position to
 * onDelete, onEdit or onSync, and the host then calls the matching update method.
 */
package com.talvenor.apps.wqtrms.ui.collected_samples

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.databinding.ItemViewCollectedSampleListsBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CollectedSampleListAdapter(
    private val gson: Gson
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changed only by initLoad, changeSyncStatus and removeItem, each followed by a notify call so
     * RecyclerView stays in step with it.
     */
    private val dataList = mutableListOf<CollectedSamples>()

    /**
     * Set by the host; while null, taps on the matching button do nothing.
     */
    var onDelete: ((CollectedSamples, Int) -> Unit)? = null
    var onEdit: ((CollectedSamples, Int) -> Unit)? = null
    var onSync: ((CollectedSamples, Int) -> Unit)? = null

    /**
     * Replaced by a new ImagePreviewAdapter on every bind, so it refers only to the adapter of the
     * card bound most recently.
     */
    private lateinit var imageAdapter: ImagePreviewAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemViewCollectedSampleListsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val data = dataList[position]
            holder.binding.apply {
                // Pads to two digits: position 0 shows "01", position 8 shows "09", position 9
                // shows "10".
                slNo.text = if (position < 9) "0${position + 1}" else "${position + 1}"
                assignSampleNo.text = data.waterPointNumber
                sampleId.text = " : ${data.sampleId}"
                caretakerName.text = " : ${data.caretakerName}"
                caretakerMobile.text = " : ${data.caretakerMobile}"
                caretakerNid.text = " : ${data.caretakerNid}"
                bottleTypeName.text = " : ${data.sampleBottleTypes}"
                sampleCategory.text = " : ${data.sampleCategory}"
                sampleSource.text = " : ${data.sampleSource}"
                samplePreservative.text = " : ${data.samplePreservatives}"
                // Only the value 1 shows "Yes"; 0 or any other value shows "No".
                carriedByBox.text = " : ${if (data.carriedBySampleBox == 1) "Yes" else "No"}"

                imageAdapter = ImagePreviewAdapter()
                imageRecyclerView.setHasFixedSize(true)
                imageRecyclerView.layoutManager =
                    LinearLayoutManager(imageRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                imageRecyclerView.adapter = imageAdapter

                // The TypeToken keeps the generic List<String> type so Gson can parse a stored
                // array such as ["a.jpg","b.jpg"] into strings, which are then turned into Uris.
                val imagePathTypeToken = object : TypeToken<List<String>>() {}.type
                val imageList = gson.fromJson<List<String>>(data.imagePathList, imagePathTypeToken).map { Uri.parse(it) }.toMutableList()
                imageAdapter.isEditable = false
                imageAdapter.addImagePathList(imageList)
            }
        }
    }

    fun initLoad(list: List<CollectedSamples>) {
        dataList.clear()
        dataList.addAll(list)
        // Whole-list refresh, because the new list may differ from the old one in size and order.
        notifyDataSetChanged()
    }

    fun changeSyncStatus(status: Int, position: Int) {
        // Positions outside 0..lastIndex are ignored, so a stale position passed back from a
        // callback cannot throw.
        if (position >= 0 && position <= dataList.lastIndex) {
            dataList[position].syncStatus = status
            notifyItemChanged(position)
        }
    }

    fun removeItem(position: Int) {
        if (position >= 0 && position <= dataList.lastIndex) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    inner class ViewHolder(val binding: ItemViewCollectedSampleListsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are attached once per holder and read absoluteAdapterPosition at tap time, so
         * they act on whatever item the holder shows then. NO_POSITION, as during a removal, makes
         * the tap do nothing.
         */
        init {
            binding.run {
                root.setOnClickListener {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                        // The expanded state is read from the view's visibility and is not stored
                        // per item.
                        val expanded = expandedView.visibility == View.VISIBLE
                        expandedView.visibility = if (expanded) View.GONE else View.VISIBLE
                        arrowIcon.setImageResource(
                            if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
                        )
                        mainListCardLayout.setBackgroundResource(
                            if (expanded) R.drawable.bg_assign_samples_card
                            else R.drawable.bg_assign_samples_card_expanded
                        )
                    }
                }

                deleteBtn.setOnClickListener {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                        onDelete?.invoke(dataList[absoluteAdapterPosition], absoluteAdapterPosition)
                    }
                }

                editBtn.setOnClickListener {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                        onEdit?.invoke(dataList[absoluteAdapterPosition], absoluteAdapterPosition)
                    }
                }

                syncBtn.setOnClickListener {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                        onSync?.invoke(dataList[absoluteAdapterPosition], absoluteAdapterPosition)
                    }
                }
            }
        }
    }
}
