/*
 * Shows week days as toggleable one-letter chips and reports each toggle to the caller. Selection
 * is stored in each WeekModel's isSelected, so the chip state lives in the passed-in list and
 * survives rebinding. A tap flips that flag, redraws all chips, and then calls onClick with the
 * row position, the day name and the new state.
 */
package com.garlavan.staffapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.WeekTextViewBinding
import com.garlavan.staffapp.extensions.getColorCompat
import com.garlavan.staffapp.extensions.setTextColorRes
import com.garlavan.staffapp.model.calendar.WeekModel

class WeeklyAdapter(
    val weekList: List<WeekModel>,
    private val onClick: (Int, String, Boolean) -> Unit,
) : RecyclerView.Adapter<WeeklyAdapter.WeekViewHolder>() {


    inner class WeekViewHolder(val binding: WeekTextViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(weekModel: WeekModel, position: Int) {
            // Only the first letter of the week day is shown
            binding.txtView.text = weekModel.weekDay.first().toString()
            // The tint and the text color are set in both branches because holders are reused and
            // would otherwise keep the previous day's colors.
            if (weekModel.isSelected) {
                DrawableCompat.setTint(
                    binding.txtView.background,
                    binding.txtView.context.getColorCompat(R.color.colorPrimary)
                )
                binding.txtView.setTextColorRes(R.color.colorWhite)
            } else {
                DrawableCompat.setTint(
                    binding.txtView.background,
                    binding.txtView.context.getColorCompat(R.color.spinner_bg)
                )
                binding.txtView.setTextColorRes(R.color.colorBlack)
            }
            binding.root.setOnClickListener {
                weekModel.isSelected = !weekModel.isSelected
                notifyDataSetChanged()
                // position is the value captured at bind time, and isSelected is read after the
                // flip, so the callback receives the new state.
                onClick(position, weekModel.weekDay, weekModel.isSelected)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
        return WeekViewHolder(
            WeekTextViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount() = weekList.size

    override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
        holder.setData(weekList[position], position)
    }


}
