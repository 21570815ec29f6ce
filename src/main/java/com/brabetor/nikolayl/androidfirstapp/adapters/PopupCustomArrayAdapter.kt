/*
 * Supplies the rows of a ListPopupWindow from a string array and turns a row tap into a callback.
 * getView inflates a fresh item_popup_string row, sets its text and stores the position in the
 * row's tag. onClick reads that tag back, passes the view, index and string to the ClickListener,
 * then dismisses the popup. setClickListener has to be called before any row is tapped, because
 * onClick force-unwraps the listener.
 */
package com.brabetor.nikolayl.androidfirstapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.databinding.ItemPopupStringBinding

class PopupCustomArrayAdapter(context: Context, popup : ListPopupWindow, textViewResourceId: Int, mListObjects: Array<String>) : ArrayAdapter<String>(context, textViewResourceId, mListObjects), View.OnClickListener {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mListObjects:Array<String> = mListObjects
    private val mContext = context
    private val mPopup : ListPopupWindow = popup

    private var inflater : LayoutInflater? = null

    private var mClickListener: ClickListener? = null

    public fun setClickListener(clickListener: ClickListener?) {
        mClickListener = clickListener
    }

    interface ClickListener {
        fun itemListClick(view: View, position: Int, title: String)
        fun dismiss()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }

        // A new row is inflated on every call; convertView is not reused.
        val binding : ItemPopupStringBinding = DataBindingUtil.inflate(inflater!!,
            R.layout.item_popup_string, parent, false)

        binding.title.text = mListObjects[position]
        binding.root.setOnClickListener(this)
        // onClick reads this tag back as the index into mListObjects.
        binding.root.tag = position
        binding.executePendingBindings()

        return binding.root
    }

    override fun onClick(v: View) {
        mClickListener!!.itemListClick(v, v.tag as Int, mListObjects[v.tag as Int])
        // The popup is dismissed directly; the listener's dismiss() is not called here.
        mPopup.dismiss()
    }

}
