/*
 * Provides three independent sharing and menu helpers for the UI: a plain-text chooser intent, a
 * Facebook link share dialog, and a ListPopupWindow anchored to a view. showListPopup connects a
 * PopupCustomArrayAdapter to the popup and sets the content width to the widest item, as measured
 * by measureContentWidth. It also passes the popup's dismissal on to the listener's dismiss. The
 * companion functions keep no state, so each call stands alone.
 */
package com.brabetor.nikolayl.androidfirstapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.ListPopupWindow

import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.brabetor.nikolayl.androidfirstapp.adapters.PopupCustomArrayAdapter

class ShareHelper {
    companion object {
        fun shareConference(text: String, choserTitle: String, activity: Activity) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, text)
            sendIntent.type = "text/plain"
            // createChooser shows a picker of the apps that accept text/plain, titled with
            // choserTitle, rather than sending the text straight to a default handler.
            activity.startActivity(Intent.createChooser(sendIntent, choserTitle))
        }

        fun shareConferenceWithFacebook(conferenceUrl: String, context: Activity) {
            val content = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(conferenceUrl)).build()
            // The dialog opens over the given activity with only the link URL as its content.
            ShareDialog(context).show(content)
        }

        fun showListPopup(context: Context, anchorView: View, popupList: Array<String>,
                          listener: PopupCustomArrayAdapter.ClickListener): ListPopupWindow {
            val listPopup = ListPopupWindow(context)
            val listAdapter = PopupCustomArrayAdapter(context, listPopup, android.R.layout.simple_list_item_1, popupList)
            listAdapter.setClickListener(listener)
            listPopup.setAdapter(listAdapter)
            listPopup.anchorView = anchorView
            // The popup gets the width of its widest row. Rows are measured through the same
            // adapter, so they match what will actually be drawn.
            listPopup.setContentWidth(measureContentWidth(context, listAdapter))
            listPopup.setOnDismissListener {
                listener.dismiss()
            }

            // If show throws, the popup is dismissed and any error from dismiss is ignored too.
            // The popup is returned either way, so the caller can still dismiss it.
            try { listPopup.show() } catch (e: Exception) { try { listPopup.dismiss() } catch (e1: Exception) { } }
            return listPopup
        }

        // widest item of the adapter, used as the popup content width
        private fun measureContentWidth(context: Context, listAdapter: ListAdapter): Int {
            // UNSPECIFIED specs put no limit on the row, so each row reports its natural size.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            var maxWidth = 0
            var parent: ViewGroup? = null
            var view: View? = null
            val count = listAdapter.count
            var type = 0
            var positionType: Int = 0
            for (i in 0 until count) {
                positionType = listAdapter.getItemViewType(i)
                // A row view is reused as convertView only while the view type stays the same.
                // With types 0, 0, 1, the second item reuses the first item's view and the third
                // gets null, so the adapter inflates a fresh one.
                if (positionType != type) {
                    view = null; type = positionType
                }
                // A single throwaway FrameLayout is the parent for every row. It is created
                // lazily, so an empty adapter creates none.
                if (parent == null) {
                    parent = FrameLayout(context)
                }
                view = listAdapter.getView(i, view, parent)
                view!!.measure(widthSpec, heightSpec)

                val itemWidth = view.measuredWidth

                if (itemWidth > maxWidth) {
                    maxWidth = itemWidth
                }
            }
            // An empty adapter gives 0.
            return maxWidth
        }
    }
}
