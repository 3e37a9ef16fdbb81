/*
 * Generic RecyclerView adapter base that keeps a model list for data-binding view holders;
 * removeItem and updateContent replace that list and notify the view, and items must be assigned
 * before the RecyclerView asks for getItemCount, since the property is lateinit.
 */
package com.alteren.rotouch.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<VDB, M> : RecyclerView.Adapter<BaseListAdapter<VDB, M>.ViewHolder>() {

    /**
     * JvmName avoids a JVM signature clash between this property setter and the setItems method.
     */
    @set:JvmName("assignItems")
    lateinit var items: List<M>

    fun setItems(items: List<M>) {
        this.items = items
    }

    inner class ViewHolder(val binding: ViewDataBinding?) : RecyclerView.ViewHolder(binding!!.root)

    /**
     * Handles the deletion of item from the list.
     */
    fun removeItem(position: Int) {
        if (position != -1 && position < items.size) {
            // Copies the list before removing, so the list passed in by the caller is left
            // untouched.
            items = items.toMutableList().apply { removeAt(position) }
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the list content when the given list is not empty.
     */
    fun updateContent(items: List<M>?) {
        // A null or empty list leaves the current content unchanged.
        if (!items.isNullOrEmpty()) {
            this.items = items as MutableList<M>
            notifyDataSetChanged()
        }
    }
}
