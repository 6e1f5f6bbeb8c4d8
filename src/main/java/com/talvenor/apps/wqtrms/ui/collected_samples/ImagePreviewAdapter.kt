/*
 * Shows a list of image Uris as thumbnails that Glide loads from each Uri's path, with a
 * placeholder drawable while loading. Callers fill the list with addImage, addImageList or
 * addImagePathList and read it back as Uris or as path strings. Thumbnail taps go to
 * onItemClicked, and remove taps report the position to onRemoveClicked before the item is dropped
 * from the list. isEditable decides whether each bound row shows its remove button.
 */
package com.talvenor.apps.wqtrms.ui.collected_samples

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.databinding.ItemViewImagePreviewBinding

class ImagePreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The single backing list; getImageList returns this same object, so changes made through it
     * send no notify calls.
     */
    private val dataList: MutableList<Uri> = mutableListOf()
    private val options = RequestOptions()
        .placeholder(R.drawable.ic_image)
    var onItemClicked: ((Uri) -> Unit)? = null
    var onRemoveClicked: ((Int) -> Unit)? = null
    /**
     * Read only while binding, so a change shows only on rows that are bound again.
     */
    var isEditable: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemViewImagePreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val model: Uri = dataList[position]
            holder.binding.let { v ->
                Glide.with(v.imagePreview)
                    .load(model.path)
                    .apply(options)
                    .into(v.imagePreview)
                if (isEditable) {
                    v.remove.visibility = View.VISIBLE
                } else {
                    v.remove.visibility = View.GONE
                }
            }
        }
    }

    inner class ViewHolder(val binding: ItemViewImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.imagePreview.setOnClickListener {
                onItemClicked?.invoke(dataList[absoluteAdapterPosition])
            }
            binding.remove.setOnClickListener {
                // NO_POSITION means this image is already being removed, as on a second quick tap.
                val pos = absoluteAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    // The callback sees the position before removal, while it still matches the
                    // caller's view of the list.
                    onRemoveClicked?.invoke(pos)
                    dataList.removeAt(pos)
                    notifyItemRemoved(pos)
                }
            }
        }
    }

    fun addImage(model: Uri) {
        // The old size is the index the new item takes, as the last entry.
        val position = dataList.size
        dataList.add(model)
        notifyItemInserted(position)
    }

    fun addImageList(list: List<Uri>) {
        val positionStart = dataList.size
        dataList.addAll(list)
        // With 2 images present and 3 added, the inserted range starts at 2 and covers positions 2
        // to 4.
        notifyItemRangeInserted(positionStart, list.size)
    }

    fun getImageList(): MutableList<Uri> {
        return dataList
    }

    fun getImagePathList(): MutableList<String> {
        val pathList: MutableList<String> = ArrayList(dataList.size)
        for (uri in dataList) {
            // Throws NullPointerException for a Uri with no path, such as an opaque Uri.
            pathList.add(uri.path!!)
        }
        return pathList
    }

    fun addImagePathList(list: List<Uri>) {
        // Replaces the whole list with the given Uris and redraws every row instead of appending.
        dataList.clear()
        for (path in list) {
            dataList.add(path)
        }
        notifyDataSetChanged()
    }
}
