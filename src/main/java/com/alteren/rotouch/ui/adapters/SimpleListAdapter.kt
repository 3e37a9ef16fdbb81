/*
 * Inflates resId for every row, sets model on bind, and forwards row taps.
 */
package com.alteren.rotouch.ui.adapters

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alteren.rotouch.BR
import com.alteren.rotouch.base.BaseListAdapter
import com.alteren.rotouch.utils.extensions.inflate

/**
 * Single-layout list: resId must declare data binding variable model accepting M, and a row click
 * passes that row's item to selectItemListener.
 */
open class SimpleListAdapter<M>(private val resId: Int,
                                     private val selectItemListener: (M) -> Unit
) : BaseListAdapter<ViewDataBinding, M>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(DataBindingUtil.bind<ViewDataBinding>(parent.inflate(resId)))
        // Attached once when the holder is made. The item is looked up in items at click time, and
        // a tap at NO_POSITION is dropped.
        viewHolder.binding?.root?.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = items[position]
            selectItemListener(item)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Sets model first, then passes the holder on to BaseListAdapter's own onBindViewHolder.
        holder.binding?.setVariable(BR.model, items[position])
        super.onBindViewHolder(holder, position)
    }
}
