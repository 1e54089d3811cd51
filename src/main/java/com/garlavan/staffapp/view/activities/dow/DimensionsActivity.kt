/*
 * Lets the user split 100 percent across the dimensions from the app's bootstrap data, showing the
 * running total as a label and a pie chart. The list adapter holds the per-dimension percentages
 * and reports the total through its totalPercentageLV LiveData. Each update is copied into
 * totalPercentage and redraws the chart from the adapter's dimensions. init builds the list before
 * the default chart so the pre-filled percentages and starting total are in place for the first
 * draw. Saving returns the positive-percentage dimensions to the caller, and only when the total
 * is exactly 100.
 */
package com.garlavan.staffapp.view.activities.dow

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.DOWListAdapter
import com.garlavan.staffapp.databinding.ActivityCreateDowBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.Dimensions
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.custom.CustomPieChart
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.NetworkState

class DimensionsActivity : AppBaseActivity<ActivityCreateDowBinding, BaseViewModel>() {

    /**
     * Read once when the activity is created and may be null; the pre-fill below writes
     * percentages into these shared dimension objects.
     */
    private val data = AppManager.getInstance().bootStrapData
    private var adapter: DOWListAdapter? = null
    /**
     * Mirror of the adapter's total, used by the chart remainder, the save check and the
     * back-press decision.
     */
    private var totalPercentage = 0

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        initDOWList()
        setDefaultChart()
    }

    override fun getLayoutResId(): Int = R.layout.activity_create_dow

    override fun observerNetworkState(state: NetworkState) {

    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolBar?.toolbar)
        binding.toolBar?.toolbarTitle?.text = "Add Dimensions"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar?.rightButton?.visibility = View.VISIBLE
        binding.toolBar?.rightButton?.text = "SAVE"
        binding.toolBar?.rightButton?.setOnClickListener {
            onSaveClicked()
        }

        binding.toolBar?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setDefaultChart() {
        if (data != null) {
            this.bindChartData(data.dimensions)
        } else {
            // With no bootstrap data the chart is a single full slice of 100 in the default color.
            binding.dowChart.setDataPointAndColor(100f, CustomPieChart.DEFAULT_COLOR)
        }
    }

    private fun initDOWList() {

        if (data != null && !data.dimensions.isNullOrEmpty()) {

            val dimensionList = data.dimensions

            val existingDimensionsData = AppManager.getInstance().getEventRequestModel()

            // Pre-fill percentages from the dimensions already attached to the event
            if (!existingDimensionsData.eventDimensions.isNullOrEmpty()) {

                // Each existing event dimension is matched to the first list entry with the same
                // fkDimensionId; entries without a match keep their current percentage, and a
                // matched entry must carry a non-null iPercentage.
                existingDimensionsData.eventDimensions!!.forEach { dim ->
                    for (selectedDimension in dimensionList) {
                        if (dim.fkDimensionId == selectedDimension.fkDimensionId) {
                            selectedDimension.dimension!!.percentage = dim.iPercentage!!.toFloat()
                            break
                        }
                    }
                }
            }

            val lm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.dowRecyclerView.layoutManager = lm
            adapter = DOWListAdapter(dimensionList)
            binding.dowRecyclerView.adapter = adapter

            // The observer is registered before the initial total is read, so later adapter
            // changes keep the label and chart in sync.
            updateChartData(adapter!!)

            if (adapter!!.getTotalPercentage() > 0) {
                totalPercentage = adapter!!.getTotalPercentage().toInt()
                binding.percentageTxt.text = "$totalPercentage%"
            }
        }
    }

    private fun updateChartData(adapter: DOWListAdapter) {

        adapter.totalPercentageLV.observe(this, {
            this.totalPercentage = it
            binding.percentageTxt.text = "${totalPercentage}%"

            bindChartData(adapter.getDimensions())
        })
    }

    private fun bindChartData(dataList: ArrayList<Dimensions>?) {
        if (!dataList.isNullOrEmpty()) {
            val dataPoints = ArrayList<Float>()
            val colorPoints = ArrayList<Int>()

            // Only dimensions with a positive percentage get a slice; the loop variable shadows
            // the data field inside this loop.
            for (data in dataList) {
                if (data.dimension!!.percentage > 0) {
                    dataPoints.add(data.dimension!!.percentage)
                    colorPoints.add(Color.parseColor(data.dimension!!.colorCode))
                }
            }

            // Fill the unassigned remainder with the default color
            if (totalPercentage < 100) {
                // Example: slices of 40 and 30 with a total of 70 give points 40, 30, 30 and
                // colors c1, c2, default; at exactly 100 no remainder slice is added.
                val remaining = 100 - totalPercentage
                dataPoints.add(remaining.toFloat())
                colorPoints.add(CustomPieChart.DEFAULT_COLOR)
            }

            binding.dowChart.setDataPoints(dataPoints)
            binding.dowChart.setSliceColor(colorPoints)
        }
    }

    private fun onSaveClicked() {

        // A total of exactly 100 is required to save; the positive check adds nothing beyond that.
        if (adapter != null && totalPercentage > 0 && totalPercentage == 100) {

            val selectedDimension = ArrayList<Dimensions>()

            for (item in adapter!!.getDimensions()) {
                if (item.dimension!!.percentage > 0) {
                    selectedDimension.add(item)
                }
            }

            showToast(this, "Your selection has been saved.", Gravity.TOP, R.drawable.shape_rounded_green)
            val data = Intent()
            data.putParcelableArrayListExtra("EVENT_DIMENSIONS", selectedDimension)
            // Only dimensions with a positive percentage go back under "EVENT_DIMENSIONS".
            setResult(RESULT_OK, data)
            finish()
        } else {

            // Totals from 1 to 99 keep the screen open with an error; a total of 0, or any total
            // above 100, closes it without setting a result.
            if (totalPercentage in 1..99) {
                DialogUtils.showErrorDialog(this, "Total percentages can not be less than 100")
            } else {
                finish()
            }
        }
    }

    override fun onBackPressed() {

        // Any nonzero total counts as unsaved work and asks before leaving; the toolbar's back
        // arrow also lands here.
        if (totalPercentage > 0) {
            showWarningDialog()
        } else {
            finish()
        }
    }


    private fun showWarningDialog() {

        DialogUtils.showDialog(this, "Warning", "Do you want to save the changes that you have selected?",
                "YES", "NO",
                object : DialogListener {
                    override fun onDialogAction(action: DialogAction) {
                        when (action) {

                            // YES goes through the normal save rules, so a total below 100 shows
                            // the error and the screen stays open.
                            DialogAction.SUCCESS -> {
                                onSaveClicked()
                            }

                            DialogAction.CANCEL -> {
                                adapter?.resetPercentage()
                                finish()
                            }

                            else -> {}
                        }
                    }
                }
        )
    }
}

/**
 * Starts the dimensions screen for a result; the caller gets RESULT_OK and the EVENT_DIMENSIONS
 * list back in onActivityResult under the same requestCode.
 */
fun openDimensionsActivity(context: Activity, requestCode: Int) {
    val intent = Intent(context, DimensionsActivity::class.java)
    context.startActivityForResult(intent, requestCode)
}
