/*
 * Shows a list of image strings, loading each into its row's ImageView through the showImage
 * helper. setImages replaces the whole contents and redraws every row.
 */
package com.example.chatdiary.data.local.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.databinding.LayoutImagesBinding
import com.example.chatdiary.utils.showImage

class ShowMultipleImagesAdapter(val context: Context) :
    RecyclerView.Adapter<ShowMultipleImagesAdapter.ViewHolder>() {

    /**
     * The adapter's own list: setImages copies the entries in, so later changes to the caller's
     * list do not reach it.
     */
    private val imagesList: MutableList<String> = ArrayList()

    inner class ViewHolder(val binding: LayoutImagesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutImagesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        context.showImage(imagesList[position], holder.binding.imgView)
    }

    override fun getItemCount(): Int {
        return imagesList.size
    }

    fun setImages(data: List<String>) {
        imagesList.apply {
            clear()
            // An empty data list leaves no rows; notifyDataSetChanged redraws everything after the
            // copy.
            addAll(data)
            notifyDataSetChanged()
        }
    }
}
