/*
 * Shows a list of Sample records as cards, each with a padded serial number, the water point
 * number and caretaker details, plus a hidden detail section that a tap on the card opens or
 * closes. The host passes the whole list through initLoad, which replaces the contents and rebinds
 * every row. Whether a row is open is held only in that row's views, not in the data, so each bind
 * resets it. The action button reports the tapped Sample and its position through onItemClick.
 */
package com.talvenor.apps.wqtrms.ui.assign_samples

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.api.model.assign_samples.Sample
import com.talvenor.apps.wqtrms.databinding.ItemViewSampleListsBinding

class AssignSampleListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter: initLoad copies the caller's items into it, so later changes to the
     * caller's list are not seen.
     */
    private val dataList: MutableList<Sample> = mutableListOf()
    var onEdit: ((Sample, Int) -> Unit)? = null
    var onDelete: ((Sample, Int) -> Unit)? = null
    /**
     * Set by the host; while it is null, taps on the action button do nothing.
     */
    var onItemClick: ((Sample, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemViewSampleListsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val model = dataList[position]
                // Pads positions below 9 to two digits: position 0 shows "01", 8 shows "09" and 9
                // shows "10".
                holder.binding.slNo.text = if (position < 9) "0${position + 1}" else "${position + 1}"

                holder.binding.assignSampleNo.text = model.waterPoint.waterPointNumber
                holder.binding.sampleId.text = " : ${model.sampleIdDefine}"
                holder.binding.caretakerName.text = " : ${model.householdName}"
                holder.binding.caretakerMobile.text = " : ${model.householdPhone}"
                holder.binding.caretakerNid.text = " : ${model.householdNid}"
                // A recycled holder may come from an expanded row, so each bind starts collapsed.
                holder.binding.expandedView.visibility = View.GONE
                holder.binding.arrowIcon.setImageResource(R.drawable.ic_arrow_down)
                holder.binding.mainListCardLayout.setBackgroundResource(R.drawable.bg_assign_samples_card)
            }
        }
    }

    fun initLoad(list: List<Sample>) {
        dataList.clear()
        dataList.addAll(list)
        // Every row is treated as changed, so all visible rows rebind and close.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemViewSampleListsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at tap time because the holder is reused for other rows. It
                // is NO_POSITION while the row is being removed or not yet laid out, and then the
                // tap is ignored.
                val pos = absoluteAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    // The detail view's visibility is the only record of the state, and the arrow
                    // and the background follow it.
                    val isExpanded = binding.expandedView.visibility == View.VISIBLE
                    binding.expandedView.visibility = if (isExpanded) View.GONE else View.VISIBLE
                    binding.arrowIcon.setImageResource(if (isExpanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up)
                    binding.mainListCardLayout.setBackgroundResource(
                        if (isExpanded) R.drawable.bg_assign_samples_card else R.drawable.bg_assign_samples_card_expanded
                    )
                }
            }

            binding.actionBtn.setOnClickListener {
                val pos = absoluteAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    // The Sample is looked up at the same current position, so it always matches
                    // the row that was tapped.
                    onItemClick?.invoke(dataList[pos], pos)
                }
            }
        }
    }
}
