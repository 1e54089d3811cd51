/*
 * Shows a titled single-choice list of AttendanceTag items with OK and Cancel buttons. Everything
 * it shows comes from constructor arguments. onCreateDialog inflates the binding, fills the list
 * through an inner BaseAdapter, and wraps it in an AlertDialog. Clicking a row clears isSelected
 * on every item, sets it on the clicked item, redraws the list and reports the choice to the
 * listener. Because the items are the caller's own objects, the selection is visible to the caller
 * afterwards. The buttons only forward a DialogAction to the listener.
 */
package com.garlavan.staffapp.view.activities.attendance

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.garlavan.staffapp.databinding.AttendanceDialogBinding
import com.garlavan.staffapp.databinding.RecurrenceItemViewBinding
import com.garlavan.staffapp.model.AttendanceTag
import com.garlavan.staffapp.util.DialogAction

/**
 * All parameters have defaults, which gives the no-argument constructor the fragment system needs.
 * The values are not stored in fragment arguments, so they are lost when the system re-creates the
 * dialog.
 */
class AttendanceDialog(
    private val title: String = "", private val okBtnTxt: String = "", private val cancelBtnTxt: String = "",
    private val items: List<AttendanceTag> = emptyList(), private val listener: AttendanceDialogListener? = null
) : DialogFragment() {

    /**
     * Assigned in onCreateDialog before bindListView reads it.
     */
    private lateinit var attendanceDialogBinding: AttendanceDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) through the no-argument
        // constructor, without its caller's items and listener, so it closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Building the dialog needs a host activity. Without one it throws instead of returning a
        // dialog.
        return activity?.let {
            val builder = AlertDialog.Builder(it)

            val inflater = requireActivity().layoutInflater
            attendanceDialogBinding = AttendanceDialogBinding.inflate(inflater, null, false)
            bindListView()

            // The buttons only notify the listener. AlertDialog closes itself after either button
            // is pressed.
            builder.setView(attendanceDialogBinding.root)
                // Add action buttons
                .setPositiveButton(
                    okBtnTxt,
                    { dialog, id -> listener?.onDialogAction(DialogAction.SUCCESS) })
                .setNegativeButton(
                    cancelBtnTxt,
                    { dialog, id -> listener?.onDialogAction(DialogAction.CANCEL) })
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    private fun bindListView() {
        attendanceDialogBinding.lblHeading.text = title
        val adapter = AttendanceItemAdapter()
        attendanceDialogBinding.listView.adapter = adapter
    }

    /**
     * Kept in the row's view tag so a recycled row can reuse its binding without inflating again.
     */
    private inner class AttendanceViewHolder(val binding: RecurrenceItemViewBinding)

    private inner class AttendanceItemAdapter : BaseAdapter() {
        /**
         * Positions index straight into items, and the item id is just the position.
         */
        override fun getItem(position: Int): AttendanceTag {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return items.size
        }

        /**
         * A new row is inflated only when there is no convertView to reuse. Otherwise the holder
         * is read back from the recycled view's tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder: AttendanceViewHolder
            if (convertView == null) {
                val binding =
                    RecurrenceItemViewBinding.inflate(layoutInflater, parent, false)
                holder = AttendanceViewHolder(binding)
                view = binding.root
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as AttendanceViewHolder
            }
            val item = getItem(position)
            // The text, checked state and click listener are all set on every call, because a
            // recycled row may have shown a different item.
            holder.binding.checkItem.text = item.vName
            holder.binding.checkItem.isChecked = item.isSelected
            // Single choice is enforced here: clicking any row, even one already checked, leaves
            // exactly one item selected.
            holder.binding.checkItem.setOnClickListener {
                for (item in items) {
                    item.isSelected = false
                }
                item.isSelected = true
                // The redraw unchecks the box of the row that was selected before.
                notifyDataSetChanged()
                listener?.onItemSelected(item, position)
            }
            return view
        }
    }

    /**
     * Callbacks for the two buttons and for each row selection. The position is the index in the
     * items list.
     */
    interface AttendanceDialogListener {
        fun onDialogAction(action: DialogAction)

        fun onItemSelected(item: AttendanceTag, position: Int)
    }
}
