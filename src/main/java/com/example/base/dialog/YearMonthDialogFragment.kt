/*
 * Shows a date picker with its day column hidden inside an AlertDialog, so the user picks a year
 * and month, and returns the result as epoch milliseconds. newInstance puts the start time in the
 * arguments. onCreateDialog loads it into mCurrentTime and calls initView, whose picker callback
 * rewrites mCurrentTime and the label on each change. The positive button alone delivers
 * mCurrentTime to the listener from setOnSelectedListener, and onDestroy releases it.
 */
package com.example.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.base.R
import com.example.base.extensions.getYYYYMM
import java.util.Calendar

class YearMonthDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_TIME = "time"

        fun newInstance(time: Long = System.currentTimeMillis()): YearMonthDialogFragment {
            val bundle = Bundle()
            bundle.putLong(ARG_TIME, time)
            return YearMonthDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    private var mCurrentTime: Long = 0
    private var mOnSelectedListener: ((Long) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fallback to 0 applies only when no arguments bundle exists.
        mCurrentTime = arguments?.getLong(ARG_TIME, System.currentTimeMillis()) ?: 0

        val dateView = View.inflate(context, R.layout.mvvm_dialog_date, null)
        initView(dateView)

        val builder = AlertDialog.Builder(requireContext())
        return builder.apply {
            setView(dateView)
            setNegativeButton("取消", null)
            setPositiveButton("确定") { dialog, which ->
                mOnSelectedListener?.invoke(mCurrentTime)
            }
        }.create()
    }

    override fun onStart() {
        super.onStart()

        // 宽度为屏幕的80%
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // Width becomes 80% of the display width (1080 px gives 864), and the current height is
        // kept.
        dialog!!.window!!.setLayout((dm.widthPixels * 0.8).toInt(), dialog!!.window!!.attributes.height)
    }

    fun setOnSelectedListener(listener: (Long) -> Unit) {
        mOnSelectedListener = listener
    }

    private fun initView(dateView: View) {
        // 隐藏日期选择列
        val dayId = resources.getIdentifier("android:id/day", null, null)
        val dayView = dateView.findViewById<View>(dayId)
        if (dayView != null) {
            dayView.visibility = View.GONE
        }
        val tvTime = dateView.findViewById<TextView>(R.id.tvTime)
        val datePickerView = dateView.findViewById<DatePicker>(R.id.datePicker)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mCurrentTime
        tvTime.text = mCurrentTime.getYYYYMM()

        // The picker starts on the full date and the callback writes year, month and day back. So
        // the reported value keeps the day and time of day of the start value: a start of the 15th
        // at 10:30 becomes the 15th of the newly chosen month at 10:30. Calendar.MONTH and
        // monthOfYear are both zero-based, so no conversion is needed.
        datePickerView.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { view, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            val time = calendar.time.time
            tvTime.text = time.getYYYYMM()
            mCurrentTime = time
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mOnSelectedListener = null
    }
}
