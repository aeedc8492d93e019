/*
 * Shows date and time pickers in one alert dialog and reports the chosen moment as epoch
 * milliseconds. newInstance stores the start time in the arguments. onCreateDialog copies that
 * time into mCurrentTime and into a single Calendar that both pickers edit. Each change rewrites
 * mCurrentTime and the label. The listener receives the value only when the confirm button is
 * pressed, so it must be set before then.
 */
package com.example.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.base.R
import com.example.base.extensions.getYYYYMMDDHHMM
import java.util.Calendar

/**
 * 年月日时分
 */
class DateTimeDialogFragment : DialogFragment() {
    private var mOnSelectedListener: ((time: Long) -> Unit)? = null

    private var mCurrentTime = 0L

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the current clock when the time argument is missing, and 0 only when the arguments
        // bundle itself is null.
        mCurrentTime = arguments?.getLong(ARG_TIME, System.currentTimeMillis()) ?: 0L
        val view = View.inflate(context, R.layout.mvvm_dialog_date_time, null)
        initView(view)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        builder.setNegativeButton("取消", null)
        builder.setPositiveButton("确定") { _, _ ->
            mOnSelectedListener?.invoke(mCurrentTime)
        }
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        //设置对话框宽度和高度
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // Sets the width to 80% of the screen width, for example 1080 px becomes 864, while the
        // existing window height attribute is kept.
        dialog!!.window!!.setLayout(
            (dm.widthPixels * 0.80).toInt(),
            dialog!!.window!!.attributes.height
        )
    }

    fun setOnSelectedListener(listener: (time: Long) -> Unit) {
        mOnSelectedListener = listener
    }

    companion object {
        private const val ARG_TIME = "time"

        fun newInstance(time: Long = System.currentTimeMillis()): DateTimeDialogFragment {
            val args = Bundle()
            args.putLong(ARG_TIME, time)
            val fragment = DateTimeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun initView(view: View) {
        val tvTime = view.findViewById<TextView>(R.id.tvTime)

        val datePicker = view.findViewById<DatePicker>(R.id.datePicker)

        val timePicker = view.findViewById<TimePicker>(R.id.timePicker)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mCurrentTime
        tvTime.text = calendar.time.time.getYYYYMMDDHHMM()
        datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            // Both DatePicker and Calendar use zero-based months, so January arrives as 0 and is
            // stored as 0.
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            // Seconds and milliseconds from the start time are never cleared. A start of 10:15:42
            // followed by picking 11:30 yields 11:30:42.
            val time = calendar.time.time
            tvTime.text = time.getYYYYMMDDHHMM()
            mCurrentTime = time
        }
        // TimePicker starts at mCurrentTime's hour and minute.
        timePicker.currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        timePicker.currentMinute = calendar.get(Calendar.MINUTE)
        // Shares the calendar with the date listener, so a date change made after a time change
        // keeps the chosen hour and minute, and the reverse also holds.
        timePicker.setOnTimeChangedListener { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            val time = calendar.time.time
            tvTime.text = time.getYYYYMMDDHHMM()
            mCurrentTime = time
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback so the destroyed fragment no longer references the caller's lambda.
        mOnSelectedListener = null
    }
}
