/*
 * Acts as a text view that, when tapped, opens a dialog with a searchable, sorted list of strings
 * and shows the chosen one as its text. setup must run first: it stores the full list, the
 * starting selection and the delegate, and creates the adapter over finalList. finalList is the
 * filtered, sorted view of selectionList that the adapter reads directly, so filterList changes it
 * in place and then notifies the adapter. A pick records the string and its index in
 * selectionList, then tells the delegate.
 */
package com.brabetor.nikolayl.androidfirstapp.customControls

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Window
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.constants.Constants
import com.brabetor.nikolayl.androidfirstapp.databinding.DialogSearchableListBinding
import com.brabetor.nikolayl.androidfirstapp.utils.DimentionUtils
import java.text.Collator
import java.util.Locale

class SearchSpinner: AppCompatTextView {



    lateinit var selectionList: List<String>
    var finalList: MutableList<String> = mutableListOf()

    var currentSelection: String = ""
    var currentSelectionInt: Int = 0
    var delegate: SearchSpinnerDelegate? = null

    private var dialog: Dialog? = null
    private lateinit var adapter: ArrayAdapter<String>

    internal var searchString: String = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    interface SearchSpinnerDelegate {
        fun searchSpinnerUpdated()
    }

    /**
     * currentSelectionInt must be a valid index into selectionList, otherwise get throws before
     * the click listener and adapter are set up.
     */
    fun setup(selectionList: List<String>, currentSelectionInt: Int, delegate: SearchSpinnerDelegate) {
        this.delegate = delegate
        this.selectionList = selectionList
        currentSelection = selectionList.get(currentSelectionInt)
        this.currentSelectionInt = currentSelectionInt
        setOnClickListener { view ->
            showSelectionDialogue()
        }
        // The default locale's Collator compares letters before case, so "apple" sorts ahead of
        // "Banana", while plain String comparison would put "Banana" first.
        finalList.addAll(selectionList.sortedWith(Comparator { p0, p1 ->
            Collator.getInstance(Locale.getDefault()).compare(
                p0,
                p1
            )
        }))

        adapter = ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,
            finalList);
    }

    fun filterList() {
        finalList.clear()
        // Keeps entries containing searchString ignoring case, e.g. "an" keeps "Banana" and drops
        // "Apple"; an empty searchString keeps all.
        finalList.addAll(selectionList.filter { s -> s.contains(searchString, true) || searchString.length == 0}.sortedWith(Comparator { p0, p1 ->
            Collator.getInstance(Locale.getDefault()).compare(
                p0,
                p1
            )
        }))
        // The adapter holds finalList itself, so refilling that same list object and then
        // notifying is what changes the rows shown.
        adapter.notifyDataSetChanged()
    }

    fun showSelectionDialogue() {
        // Posting to the main looper runs the dialog work on the UI thread whatever thread calls
        // this.
        Handler(context.mainLooper).post(object:Runnable {
            override fun run(){
                // A dialog still showing from an earlier tap is dismissed first, and any exception
                // from dismissing is swallowed.
                if(dialog != null) {
                    if(dialog!!.isShowing) {
                        try {
                            dialog?.dismiss()
                        } catch (e: Exception) {

                        }

                    }
                }
                // Each call builds a new dialog and binding, so the adapter and listeners are
                // attached fresh every time.
                dialog = Dialog(context)
                // Pixel width divided by density gives the screen width in dp.
                var screenWidth = (context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density).toInt()
                var screenMargin = DimentionUtils.dpToPx(Constants.SELECTION_DIALOG_MARGIN_IN_DP)
                dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val binding: DialogSearchableListBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.dialog_searchable_list,
                        null,
                        false
                    )

                dialog?.setContentView(binding.root)

                // The new dialog's search box is empty, so the list starts unfiltered.
                searchString = ""
                filterList()
                // A new adapter over the same finalList is needed for this dialog's new list view.
                adapter = ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,
                    finalList);

                binding.listItems.adapter = adapter

                binding.searchEdit.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        // Every edit refilters, so the list narrows as the user types.
                        searchString = binding.searchEdit.text.toString()
                        filterList()
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }
                })



                var dialogWidth = DimentionUtils.dpToPx(screenWidth - screenMargin)
                binding.dialogMainLayout.setMinimumWidth(DimentionUtils.dpToPx(400))

                binding.root.rootView.setBackgroundResource(R.drawable.rounded_white_full)
                binding.root.rootView.setPadding(16, 16, 16, 16)

                // itemPosition indexes finalList, the filtered list on screen, not selectionList.
                binding.listItems.setOnItemClickListener { adapterView, view, itemPosition, l ->
                    currentSelection = finalList.get(itemPosition)
                    // The index in selectionList, which setup's index also refers to.
                    currentSelectionInt = selectionList.indexOf(currentSelection)
                    text = currentSelection
                    delegate?.searchSpinnerUpdated()
                    dialog?.dismiss()
                }

                binding.executePendingBindings()
                // Clearing the text fires the watcher, so finalList is refiltered to the full list
                // before the dialog closes.
                binding.searchCancel.setOnClickListener { view ->
                    binding.searchEdit.setText("")
                    dialog?.dismiss()
                }
                // If showing fails, the exception is swallowed and no dialog appears.
                try {
                    dialog?.show()
                } catch (e: Exception) {

                }

            }
        })



    }

}
