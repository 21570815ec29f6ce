/*
 * Shows billing SkuDetails in a RecyclerView, one data-bound row per item with its title and
 * price. A tap on a row's root or on its info text goes through itemClick, which hands the
 * matching SkuDetails and its position to the delegate given at construction. The row count always
 * equals the current list size.
 */
package com.brabetor.nikolayl.androidfirstapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.databinding.ItemPurchaseBinding

class PurchaseAdaptor(listItems: List<SkuDetails>, delegate: PurchaseAdaptorDelegate):
    RecyclerView.Adapter<PurchaseAdaptor.NavigationViewHolder>() {

    inner class NavigationViewHolder(val binding: ItemPurchaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Reads layoutPosition at click time, so the row reports where it sits now rather than
            // where it was when bound.
            binding.root.setOnClickListener { view ->
                itemClick(view, layoutPosition)
            }
        }
    }

    interface PurchaseAdaptorDelegate {
        fun purchaseClicked(item: SkuDetails, position: Int)
    }

    private var inflater: LayoutInflater? = null
    private var mListItems: List<SkuDetails> = listItems
    private var currentIndex = 0
    private var isPopupShowed = false
    private var delegate: PurchaseAdaptorDelegate? = null

    init {
        this.delegate = delegate
    }

    /**
     * Replaces the list without notifying RecyclerView, so the caller must notify the adapter for
     * rows to redraw.
     */
    fun setItems(listItems: List<SkuDetails>) {
        mListItems = listItems
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): NavigationViewHolder {
        // The inflater is made once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.context)
        }
            val binding: ItemPurchaseBinding =
                DataBindingUtil.inflate(inflater!!, R.layout.item_purchase, viewGroup, false)
            return NavigationViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: NavigationViewHolder, position: Int) {
        if(mListItems.size > 0) {
            var details = mListItems[position]
            viewHolder.binding.subscriptionInfo.setText("* " + details.title + " - " + details.price)
            // This listener captures the position at bind time, unlike the root listener, which
            // reads it at click time.
            viewHolder.binding.subscriptionInfo.setOnClickListener { view ->
                itemClick(view, position)
            }
        }
        viewHolder.binding.executePendingBindings()
    }


    fun itemClick(view: View, position: Int) {
        // Drops positions at or past the end, e.g. a click reporting position 3 after the list
        // shrank to 3 items.
        if(position < mListItems.size) {
            delegate?.purchaseClicked(mListItems[position], position)
        }

    }

    override fun getItemCount(): Int {
        return mListItems.size
    }
}
