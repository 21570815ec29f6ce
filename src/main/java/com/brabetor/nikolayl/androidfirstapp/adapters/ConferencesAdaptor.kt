/*
 * Binds a list of conference models into item_conference rows and reports row taps and banner taps
 * to a delegate. onCreateViewHolder inflates each row through data binding with one cached
 * LayoutInflater, and every holder sends its root click to itemClick. onBindViewHolder fills the
 * text and date fields, picks the background, and sets the banner and lock state from the user's
 * paid or logged-in status and the model's id. An id above 1000 marks a highlighted row that never
 * shows the lock. setItems only swaps the list reference and makes no notify call.
 */
package com.brabetor.nikolayl.androidfirstapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.databinding.ItemConferenceBinding
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseAuthHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelper
import com.brabetor.nikolayl.androidfirstapp.models.ConferenceDbModel
import com.brabetor.nikolayl.androidfirstapp.utils.AnimationUtils
import com.brabetor.nikolayl.androidfirstapp.utils.Utils
import java.text.SimpleDateFormat

class ConferencesAdaptor(listItems: List<ConferenceDbModel>, delegate: ConferencesAdaptorDelegate) : RecyclerView.Adapter<ConferencesAdaptor.NavigationViewHolder>() {

    private var mListItems: List<ConferenceDbModel> = listItems
    /**
     * Nullable, so itemClick and banner clicks go through a safe call.
     */
    private var delegate: ConferencesAdaptorDelegate? = delegate

    private var isPopupShowed: Boolean = false
    private var currentIndex = 0

    /**
     * Created from the first parent's context and reused for every later holder.
     */
    private var inflater: LayoutInflater? = null

    interface ConferencesAdaptorDelegate {
        fun conferenceClicked(item: ConferenceDbModel, position: Int)
        fun bannerClicked(item: ConferenceDbModel, position: Int)
    }

    fun setItems(listItems: List<ConferenceDbModel>) {
        this.mListItems = listItems
    }

    inner class NavigationViewHolder(val binding: ItemConferenceBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // layoutPosition is read when the tap happens, so the click follows the row's current
            // place in the layout rather than the position it was bound at.
            binding.root.setOnClickListener { view ->
               itemClick(view, layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): NavigationViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.context)
        }

        val binding: ItemConferenceBinding = DataBindingUtil.inflate(inflater!!, R.layout.item_conference, viewGroup, false)

        return NavigationViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: NavigationViewHolder, position: Int) {

        // executePendingBindings below still runs when the list is empty.
        if (mListItems.size > 0) {

            val model = mListItems[position]

            // For city "Kyiv" and days 3 the text is "Kyiv, 3 " followed by Utils.daysText(3).
            viewHolder.binding.cityDays.text = "${model.city}, ${model.days} ${Utils.daysText(model.days)}"

            // False when imageName is null or empty.
            val isBusinessPlus = model.imageName?.isNotEmpty() ?: false

            // Five trailing spaces are added only for unpaid users, ids up to 1000 and no image;
            // every row padded this way ends with its lock visible.
            if (!SettingsHelper.isPaid() && model.id <= 1000 && !isBusinessPlus) {
                viewHolder.binding.conferenceType.text = "${model.conferenceType}     "
            } else {
                viewHolder.binding.conferenceType.text = model.conferenceType
            }

            viewHolder.binding.conferenceTopic.text = model.title

            // When dateVal is null the three date views are not written and keep whatever text
            // they already held.
            model.dateVal?.let {
                // SimpleDateFormat uses the default locale: "MMM" is the short month name, "EEE"
                // the short weekday, and "dd" a two-digit day, so the 5th shows "05".
                val sdf = SimpleDateFormat("MMM")
                viewHolder.binding.dateMonth.text = sdf.format(it)

                val sdf_day = SimpleDateFormat("EEE")
                viewHolder.binding.dateDayTxt.text = sdf_day.format(it)

                val sdfDay = SimpleDateFormat("dd")
                viewHolder.binding.dateDay.text = sdfDay.format(it)
            }

            val resources = ProstirApplication.instance.resources

            // The same 1000 threshold also hides the lock further down.
            if (model.id > 1000) {
                viewHolder.binding.mainContainer.setBackgroundResource(R.drawable.rounded_conference_highlighted)
            } else {
                viewHolder.binding.mainContainer.setBackgroundResource(R.drawable.rounded_conference)
            }

            // Holders are recycled, so the banner is hidden and its listener cleared before each
            // bind; otherwise a row could keep the previous row's banner and click target.
            viewHolder.binding.banner.visibility = View.GONE
            viewHolder.binding.banner.setOnClickListener(null)

            model.imageName.orEmpty().let { imagename ->
                if (imagename.isNotEmpty() && (FirebaseAuthHelper.shared.isUserLoggedIn() || SettingsHelper.isPaid())) {

                    // The trailing lambda passed to loadImage runs the appear animation on the
                    // banner.
                    WebHelper.shared.loadImage(imagename, viewHolder.binding.banner) {
                        AnimationUtils.applyAnimationWithFinalShow(viewHolder.binding.banner.context, viewHolder.binding.banner, R.anim.animation_appear_from_half, 0)
                    }

                    // The banner is tappable only when url is non-null and non-empty; the lambda
                    // captures the bind-time position, unlike row clicks.
                    model.url?.let {
                        if (it.isNotEmpty()) {
                            viewHolder.binding.banner.setOnClickListener {
                                this@ConferencesAdaptor.delegate?.bannerClicked(model, position)
                            }
                        }
                    }

                    viewHolder.binding.lock.visibility = View.GONE
                } else {
                    // Reached when there is no image, or when the user is neither logged in nor
                    // paid.
                    viewHolder.binding.lock.visibility = View.VISIBLE
                }
            }
            // Runs after the banner branch and overrides it: paid users and ids above 1000 never
            // see the lock.
            if (SettingsHelper.isPaid() || model.id > 1000)
                viewHolder.binding.lock.visibility = View.GONE
        }

        viewHolder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mListItems.size
    }

    fun itemClick(view: View, position: Int) {
        // The position has to be below the current list size before the list is read, because
        // setItems can shorten the list after a holder was bound.
        if (position < mListItems.size && this.delegate != null) {
            this.delegate?.conferenceClicked(mListItems[position], position)
        }
    }

}
