/*
 * Shows each Dimensions entry as a row with an icon, name and percentage that plus and minus
 * buttons step by 10. Every row change recomputes the sum over all entries, stores it in
 * totalPercentage and posts it as a whole number to totalPercentageLV for an observer. The plus
 * button reads that stored sum, so the cap on the total relies on updateItem having run since the
 * last change. Percentages are written straight into the model objects, so getDimensions returns
 * the edited values.
 */
package com.garlavan.staffapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.databinding.DowItemViewBinding
import com.garlavan.staffapp.extensions.loadCircularImage
import com.garlavan.staffapp.model.Dimension
import com.garlavan.staffapp.model.Dimensions
import com.garlavan.staffapp.util.DialogUtils

class DOWListAdapter(private val dimensions: ArrayList<Dimensions>) :
    RecyclerView.Adapter<DOWListAdapter.DOWListHolder>() {

    /**
     * Cached sum of all percentages, refreshed only by updateItem; it stays 0 until the first row
     * is bound.
     */
    private var totalPercentage: Float = 0.0F
    /**
     * Sums every entry's percentage afresh, so for 40, 30 and 30 it returns 100; each Dimensions
     * must hold a non-null dimension or the !! throws.
     */
    fun getTotalPercentage(): Float = ArrayList<Float>().apply {
        dimensions.forEach { this.add(it.dimension!!.percentage) }
    }.sum()

    fun getDimensions() = dimensions
    val totalPercentageLV = MutableLiveData<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DOWListHolder {
        val binding = DowItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DOWListHolder(binding)
    }

    override fun onBindViewHolder(holder: DOWListHolder, position: Int) {
        if (dimensions.isNotEmpty()) {
            holder.setData(dimensions[position])
        }
    }

    override fun getItemCount(): Int = dimensions.size

    /**
     * Zeroes every percentage in place but neither notifies the adapter nor refreshes
     * totalPercentage or totalPercentageLV, so the rows and the total change only after a rebind.
     */
    fun resetPercentage() {
        dimensions.forEach { it.dimension!!.percentage = 0.0F }
    }

    inner class DOWListHolder(private val binding: DowItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(dimensions: Dimensions) {
            val dimension = dimensions.dimension
            binding.apply {
                name.text = dimensions.displayName
                dimension?.let { dim ->
                    icon.loadCircularImage(dim.mobileImageUrl)
                    txtPercentage.text = "${dim.percentage.toInt()}%"
                    updateItem(dim)
                    btnPlus.setOnClickListener {
                        // With rows at 40, 30 and 30 the stored total is 100, so any plus click
                        // shows the error instead of adding.
                        if (totalPercentage >= 100) {
                            DialogUtils.showErrorDialog(
                                root.context,
                                "Total percentages can not exceed from 100"
                            )
                        } else {
                            // Below 100 this adds 10, so 20 becomes 30; otherwise it holds at 100.
                            dim.percentage = if (dim.percentage < 100) dim.percentage + 10 else 100F
                            updateItem(dim)
                        }
                    }
                    btnMinus.setOnClickListener {
                        dim.percentage = if (dim.percentage > 0) dim.percentage - 10 else 0F
                        updateItem(dim)
                    }
                }

            }
        }

        /**
         * Runs on bind and after each click: recomputes the total over all entries, then disables
         * and dims plus at 100 or more and minus at 0 or less, enabling both in between.
         */
        private fun updateItem(dim: Dimension) {
            totalPercentage = getTotalPercentage()
            totalPercentageLV.value = totalPercentage.toInt()
            binding.txtPercentage.text = "${dim.percentage.toInt()}%"
            if (dim.percentage >= 100) {
                binding.btnPlus.apply {
                    alpha = 0.3F
                    isEnabled = false
                }
                binding.btnMinus.apply {
                    isEnabled = true
                    alpha = 1F
                }
            } else if (dim.percentage <= 0) {
                binding.btnMinus.apply {
                    alpha = 0.3F
                    isEnabled = false
                }
                binding.btnPlus.apply {
                    alpha = 1F
                    isEnabled = true
                }
            } else {
                binding.btnMinus.apply {
                    isEnabled = true
                    alpha = 1.0F
                }
                binding.btnPlus.apply {
                    isEnabled = true
                    alpha = 1.0F
                }
            }
        }
    }
}
