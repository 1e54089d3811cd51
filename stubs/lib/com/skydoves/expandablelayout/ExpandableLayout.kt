// Stand-in for com.skydoves:expandablelayout's ExpandableLayout (not served here): the subset the app
// calls. It stacks the parent layout over the second layout; the second one shows only while expanded.
package com.skydoves.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.garlavan.staffapp.R

class ExpandableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var parentLayout: View
    lateinit var secondLayout: View
    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, defStyleAttr, 0)
        val inflater = LayoutInflater.from(context)
        parentLayout = inflater.inflate(a.getResourceId(R.styleable.ExpandableLayout_expandable_parentLayout, 0), this, false)
        secondLayout = inflater.inflate(a.getResourceId(R.styleable.ExpandableLayout_expandable_secondLayout, 0), this, false)
        a.recycle()
        addView(parentLayout)
        addView(secondLayout)
        secondLayout.visibility = View.GONE
    }

    fun expand() {
        secondLayout.visibility = View.VISIBLE
        isExpanded = true
    }

    fun collapse() {
        secondLayout.visibility = View.GONE
        isExpanded = false
    }
}
