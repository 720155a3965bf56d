/*
 * Lists settings entries, each with an image, a name and a status text, and forwards a row's click
 * with its position and model to OnSettingItemClick. Assigning list redraws every row. The row at
 * index 0 shows the premium_member string instead of its own status once the user has purchased.
 */
package com.example.chatdiary.data.local.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.R
import com.example.chatdiary.data.local.model.SettingModel
import com.example.chatdiary.databinding.LayoutSettingBinding
import com.example.chatdiary.interfaces.OnSettingItemClick
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.onSingleClick

class SettingAdapter(
    private val context: Context,
    private val onSettingClick: OnSettingItemClick
) : RecyclerView.Adapter<SettingAdapter.ViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged with no diffing, so every assignment rebinds all rows,
     * even if only one item changed.
     */
    var list: List<SettingModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(val binding: LayoutSettingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            imgCategory.setImageResource(model.img)
            tvCategoryName.text = model.categoryName

            // Only index 0 checks the purchase; any other row always shows model.categoryStatus.
            if (position == 0) {
                if (context.isAlreadyPurchased()) {
                    tvCategoryStatus.text = context.getString(R.string.premium_member)
                } else {
                    tvCategoryStatus.text = model.categoryStatus
                }
            } else {
                tvCategoryStatus.text = model.categoryStatus
            }


            // position is the index captured at this bind and goes to the listener together with
            // its model.
            container.onSingleClick(container.context) {
                onSettingClick.onItemClick(position, model)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
