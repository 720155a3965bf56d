/*
 * Shows a list of image resource ids, one image per item. Each holder is inflated from
 * ViewPagerItemViewBinding without being attached to its parent, and binding only sets the image
 * for that index.
 */
package com.example.chatdiary.data.local.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.databinding.ViewPagerItemViewBinding

class ViewPagerAdapter(
    private val imageList: List<Int>
) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewPagerItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewPagerItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes imageList directly, so the item count and order follow the list,
        // and each entry must be a drawable resource id.
        holder.binding.imageView.setImageResource(imageList[position])
    }

    override fun getItemCount(): Int {
        return imageList.size
    }
}
