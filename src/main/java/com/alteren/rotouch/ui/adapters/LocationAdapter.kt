/*
 * Lists LocationData rows through the item_location binding and reports two events. A tap on a row
 * gives selectItemListener its current position, and a tap on its delete button gives
 * deleteItemListener the item and position.
 */
package com.alteren.rotouch.ui.adapters

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alteren.rotouch.BR
import com.alteren.rotouch.R
import com.alteren.rotouch.base.BaseListAdapter
import com.alteren.rotouch.data.model.LocationData
import com.alteren.rotouch.databinding.ItemLocationBinding
import com.alteren.rotouch.utils.extensions.inflate

class LocationAdapter(private val selectItemListener: (position: Int) -> Unit,
                      private val deleteItemListener: (location: LocationData, position: Int) -> Unit
) : BaseListAdapter<ItemLocationBinding, LocationData>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(DataBindingUtil.bind<ViewDataBinding>(parent.inflate(R.layout.item_location)))
        viewHolder.binding?.root?.setOnClickListener {
            // Attached once per holder, so the position is read at click time, and NO_POSITION is
            // ignored.
            if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) selectItemListener(viewHolder.bindingAdapterPosition)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding as ItemLocationBinding
        binding.setVariable(BR.model, items[position])
        // Set again on each bind. The lambda keeps this bind's position and reads items at that
        // index when tapped.
        binding.deleteLocationAction.setOnClickListener {
            deleteItemListener(items[position], position)
        }
    }
}
