/*
 * Shows a 24-hour time picker inside an AlertDialog and hands the chosen moment back as epoch
 * milliseconds. newInstance stores the starting time in the arguments. onCreateDialog copies it
 * into mCurrentTime and builds the view through initView, whose change callback then keeps both
 * mCurrentTime and the label up to date. Only the positive button passes mCurrentTime to the
 * listener set through setOnSelectedListener, and onDestroy clears that listener.
 */
package com.example.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.base.R
import com.example.base.extensions.getHHMM
import java.util.Calendar

class TimeDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_TIME = "time"

        /**
         * The start time goes into the arguments bundle rather than a field, so it is read back
         * when the framework recreates the fragment.
         */
        fun newInstance(time: Long = System.currentTimeMillis()): TimeDialogFragment {
            val bundle = Bundle()
            bundle.putLong(ARG_TIME, time)
            return TimeDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    private var mCurrentTime: Long = 0
    /**
     * This is a plain field and is not saved in the arguments, so after recreation it stays null
     * until setOnSelectedListener is called again.
     */
    private var mOnSelectedListener: ((Long) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The 0 fallback is used only when the fragment has no arguments bundle at all.
        mCurrentTime = arguments?.getLong(ARG_TIME, System.currentTimeMillis()) ?: 0

        val timeView = View.inflate(context, R.layout.mvvm_dialog_time, null)
        initView(timeView)

        val builder = AlertDialog.Builder(requireContext())
        return builder.apply {
            setView(timeView)
            setNegativeButton("取消",null)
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
        // Keeps the dialog's own height and sets its width to 80% of the display width, e.g. 1080
        // px becomes 864.
        dialog!!.window!!.setLayout((dm.widthPixels * 0.8).toInt(), dialog!!.window!!.attributes.height)
    }

    fun setOnSelectedListener(listener: (Long) -> Unit) {
        mOnSelectedListener = listener
    }

    private fun initView(timeView: View) {
        val tvTime = timeView.findViewById<TextView>(R.id.tvTime)
        val timePickerView = timeView.findViewById<TimePicker>(R.id.timePicker)

        timePickerView.setIs24HourView(true)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mCurrentTime
        tvTime.text = mCurrentTime.getHHMM()
        // Only hour and minute are shown in the picker. The date, seconds and milliseconds of the
        // start time stay in the calendar, so they carry into every reported value.
        timePickerView.currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        timePickerView.currentMinute = calendar.get(Calendar.MINUTE)

        timePickerView.setOnTimeChangedListener { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)

            // The same calendar is reused on each change, so only the hour and minute ever differ
            // from the start time.
            val time = calendar.time.time
            tvTime.text = time.getHHMM()
            mCurrentTime = time
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mOnSelectedListener = null
    }
}
