/*
 * Shows calendar filter groups as an expandable list, with each group's rows looked up in
 * childDataList by the group's name. Group rows and child rows write their check state straight
 * into the shared CalendarGroupFilter and ICalendarFilter objects, so those objects hold the
 * selection. Ticking a group sets the flag on all its children and redraws the list. The selection
 * is read back in two shapes: a map of group name to child ids, or a flat list of selected child
 * objects.
 */
package com.garlavan.staffapp.view.fragments.filters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.FilterGroupViewBinding
import com.garlavan.staffapp.databinding.FilterItemViewBinding
import com.garlavan.staffapp.model.filters.CalendarGroupFilter
import com.garlavan.staffapp.model.filters.ICalendarFilter

/**
 * childDataList must have an entry for every group name in headerData, because each lookup uses !!
 * and throws if a name is missing.
 */
class FilterAdapter(
    private val context: Context,
    private val headerData: List<CalendarGroupFilter>,
    private val childDataList: HashMap<String, ArrayList<ICalendarFilter>>,
    private val showGroupIcon: Boolean
) : BaseExpandableListAdapter() {
    override fun getGroup(groupPosition: Int): CalendarGroupFilter {
        return headerData[groupPosition]
    }

    /**
     * The group name is the key into childDataList, so two groups with the same name share one
     * child list.
     */
    private fun getGroupName(groupPosition: Int): String = getGroup(groupPosition).name

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Each call inflates a new binding instead of reusing convertView, so every state and listener
     * on the row comes from bindData.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val groupBinding = FilterGroupViewBinding.inflate(LayoutInflater.from(context), parent, false)
        GroupViewHolder(groupBinding).bindData(groupPosition, isExpanded)
        return groupBinding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childDataList[getGroupName(groupPosition)]!!.size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): ICalendarFilter {
        return childDataList[getGroupName(groupPosition)]!![childPosition]
    }

    /**
     * Ids are plain positions and only unique within a group, which matches hasStableIds returning
     * false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val childBinding = FilterItemViewBinding.inflate(LayoutInflater.from(context), parent, false)
        ChildViewHolder(childBinding).bindData(groupPosition, childPosition)
        return childBinding.root
    }

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupCount(): Int = headerData.size

    private fun updateGroupIcon(checkItem: ImageView, isSelected: Boolean) {
        if (isSelected) {
            checkItem.setImageResource(R.drawable.ic_checkbox)
        } else {
            checkItem.setImageResource(R.drawable.ic_uncheckbox)
        }
    }

    /**
     * Redrawing the list makes the visible child rows rebind and show the new flags. The group's
     * own flag is set by the caller before this runs.
     */
    private fun selectGroup(select: Boolean, groupPosition: Int) {
        val children = childDataList[getGroupName(groupPosition)]!!
        children.forEach { it.isSelected = select }
        notifyDataSetChanged()
    }

    /**
     * Unlike selectGroup, this also sets each group's own flag, so group rows redraw with the
     * matching icon.
     */
    fun selectAllFilters(isSelected: Boolean) {
        headerData.forEach {
            it.isSelected = isSelected
            childDataList[it.name]!!.forEach { child ->
                child.isSelected = isSelected
            }
        }
        notifyDataSetChanged()
    }

    /**
     * A group with children is keyed by its selected child ids and is left out when none are
     * selected; its own flag is not read. A childless group is used only when its own flag is set
     * and maps to an empty list. For example, group A has children 1 and 2 with only 2 ticked, and
     * childless group B is ticked: the result is {A: [2], B: []}.
     */
    fun getSelectedFilters(): HashMap<String, ArrayList<Long>> {
        val selectedFilters: HashMap<String, ArrayList<Long>> = HashMap()
        headerData.forEach { group ->
            val children = childDataList[group.name]!!
            if (children.size > 0) {
                children.forEach {
                    if (it.isSelected) {
                        if (selectedFilters[group.name] != null) {
                            selectedFilters[group.name]!!.add(it.id)
                        } else {
                            val ids = arrayListOf<Long>()
                            ids.add(it.id)
                            selectedFilters[group.name] = ids
                        }
                    }
                }
            } else {
                if (group.isSelected) {
                    val ids = arrayListOf<Long>()
                    selectedFilters[group.name] = ids
                }
            }
        }
        return selectedFilters
    }

    /**
     * Returns the selected child objects in group order and then child order. Childless groups add
     * nothing even when ticked.
     */
    fun getResidentsFilters(): ArrayList<ICalendarFilter> {
        val selectedFilters: ArrayList<ICalendarFilter> = arrayListOf()
        headerData.forEach { group ->
            val children = childDataList[group.name]!!
            children.forEach {
                if (it.isSelected) {
                    selectedFilters.add(it)
                }
            }
        }
        return selectedFilters
    }

    inner class GroupViewHolder(private val binding: FilterGroupViewBinding) {
        fun bindData(groupPosition: Int, isExpanded: Boolean) {
            val group = getGroup(groupPosition)
            binding.name.text = group.name

            // The arrow is hidden entirely when showGroupIcon is false. Otherwise it points right
            // when collapsed and down when expanded.
            if (!showGroupIcon) {
                binding.icExpand.visibility = View.GONE
            } else {
                binding.icExpand.visibility = View.VISIBLE
                if (!isExpanded) {
                    binding.icExpand.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_arrow_right)
                    )
                } else {
                    binding.icExpand.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_arrow_down)
                    )
                }
            }
            binding.checkItem.isSelected = group.isSelected
            updateGroupIcon(binding.checkItem, group.isSelected)

            // The listener captures this group and position, so a click toggles that group and
            // pushes the same value to all of its children.
            binding.checkItem.setOnClickListener {
                if (group.isSelected) {
                    group.isSelected = false
                    binding.checkItem.isSelected = false
                    updateGroupIcon(binding.checkItem, false)
                    selectGroup(false, groupPosition)
                } else {
                    group.isSelected = true
                    binding.checkItem.isSelected = true
                    updateGroupIcon(binding.checkItem, true)
                    selectGroup(true, groupPosition)
                }
            }
        }
    }

    inner class ChildViewHolder(private val binding: FilterItemViewBinding) {
        fun bindData(groupPosition: Int, childPosition: Int) {
            val child = getChild(groupPosition, childPosition)
            val name = child.name
            binding.checkItem.text = name
            // The divider shows only under the last child of a group, which visually closes the
            // group.
            if (childPosition == (childDataList[getGroupName(groupPosition)]!!).size - 1) {
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
            }
            // The check state is set before the listener is attached, so loading the stored value
            // does not write back into the model. Unticking a child does not clear its group's
            // flag.
            binding.checkItem.isChecked = child.isSelected
            binding.checkItem.setOnCheckedChangeListener { _, isChecked -> child.isSelected = isChecked }
        }
    }
}
