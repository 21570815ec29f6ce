/*
 * Binds protocol models into item_protocol rows and reports row taps and banner taps to a
 * delegate. Holders are created through data binding with one cached LayoutInflater, and each
 * holder routes its root click to itemClick using its layoutPosition. onBindViewHolder shows a
 * shortened protocol number next to the full one, sets the version, areas and title, and handles
 * the banner and lock from the login and paid state. The background and euro icon depend on the
 * model's isRecept value. setItems only replaces the list reference and makes no notify call.
 */
package com.brabetor.nikolayl.androidfirstapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.databinding.ItemProtocolBinding
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseAuthHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelper
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel
import com.brabetor.nikolayl.androidfirstapp.utils.AnimationUtils

class ProtocolsAdaptor(listItems: List<ProtocolDbModel>, delegate : ProtocolsAdaptorDelegate) : RecyclerView.Adapter<ProtocolsAdaptor.NavigationViewHolder>() {
    private var mListItems: List<ProtocolDbModel> = listItems
    /**
     * Nullable, so click callbacks go through a safe call.
     */
    private var delegate : ProtocolsAdaptorDelegate? = delegate

    private var isPopupShowed: Boolean = false
    private var currentIndex = 0

    /**
     * Built from the first parent's context and reused for later holders.
     */
    private var inflater: LayoutInflater? = null

    interface ProtocolsAdaptorDelegate {
        fun protocolClicked(item: ProtocolDbModel, position: Int)
        fun bannerClicked(item: ProtocolDbModel, position: Int)
    }

    fun setItems(listItems: List<ProtocolDbModel>) {
        this.mListItems = listItems
    }

    inner class NavigationViewHolder(val binding: ItemProtocolBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view ->
                itemClick(view, layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): NavigationViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.context)
        }

        val binding: ItemProtocolBinding = DataBindingUtil.inflate(inflater!!, R.layout.item_protocol, viewGroup, false)

        return NavigationViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: NavigationViewHolder, position: Int) {

        // executePendingBindings still runs when the list is empty.
        if (mListItems.size > 0) {

            val model = mListItems[position]

            // Short protocol number: cut at the first ",", ".", "-" or " "
            var mkh = model.mkh
            // Each check needs the separator at an index above 0, so a separator at the very start
            // cuts nothing. "1-2, 3" is cut at "," to "1-2", then at "-" to "1"; "12.3-4" becomes
            // "12".
            if (model.mkh.indexOf(",") > 0) {
                mkh = model.mkh.substring(0, model.mkh.indexOf(","))
            }
            if (mkh.indexOf(".") > 0) {
                mkh = mkh.substring(0, mkh.indexOf("."))
            }
            if (mkh.indexOf("-") > 0) {
                mkh = mkh.substring(0, mkh.indexOf("-"))
            }
            if (mkh.indexOf(" ") > 0) {
                mkh = mkh.substring(0, mkh.indexOf(" "))
            }

            viewHolder.binding.protocolNumber.text = mkh
            viewHolder.binding.protocolCityDate.text = model.version
            viewHolder.binding.protocolAreas.text = model.areas

            // The second number field shows mkh without any cutting.
            viewHolder.binding.protocolNumberTwo.text = model.mkh
            viewHolder.binding.protocolTitle.text = model.title

            // Holders are recycled, so the banner is hidden and its listener removed before each
            // bind; without this a row could show another row's banner.
            viewHolder.binding.banner.visibility = View.GONE
            viewHolder.binding.banner.setOnClickListener(null)
            // The banner loads only when image is non-empty and the user is logged in or paid; the
            // trailing lambda runs the appear animation.
            model.image.orEmpty().let { image ->
                if (image.isNotEmpty() && (FirebaseAuthHelper.shared.isUserLoggedIn() || SettingsHelper.isPaid())) {

                    WebHelper.shared.loadImage(image, viewHolder.binding.banner) {
                        AnimationUtils.applyAnimationWithFinalShow(viewHolder.binding.banner.context, viewHolder.binding.banner, R.anim.animation_appear_from_half, 0)
                    }

                    // The banner is tappable only when url is non-empty; the lambda keeps the
                    // bind-time position.
                    model.url?.let {
                        if (it.isNotEmpty()) {
                            viewHolder.binding.banner.setOnClickListener {
                                this@ProtocolsAdaptor.delegate?.bannerClicked(model, position)
                            }
                        }
                    }

                    viewHolder.binding.lock.visibility = View.GONE
                } else {
                    // Shown when there is no image, or when the user is neither logged in nor
                    // paid.
                    viewHolder.binding.lock.visibility = View.VISIBLE
                }
            }

            // The comparison ignores case, so "TRUE" also selects the euro background and icon;
            // any other value restores the default background and hides the icon.
            if(model.isRecept.equals("true", true)){

                viewHolder.binding.mainContainer.setBackgroundResource(R.drawable.euro_background)
                viewHolder.binding.euroImage.visibility = View.VISIBLE
            }else{
                viewHolder.binding.mainContainer.setBackgroundResource(R.drawable.rounded_conference)
                viewHolder.binding.euroImage.visibility = View.GONE
            }

            // Runs last and overrides the banner branch; unlike conferences there is no id
            // threshold, so only paid users always have the lock hidden.
            if(SettingsHelper.isPaid()){
                viewHolder.binding.lock.visibility = View.GONE
            }

        }

        viewHolder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mListItems.size
    }

    fun itemClick(view: View, position: Int) {
        // The position has to be below the current list size, which guards against a
        // layoutPosition left over from before setItems shortened the list.
        if (position < mListItems.size && this.delegate != null) {
            this.delegate?.protocolClicked(mListItems[position], position)
        }
    }
}
