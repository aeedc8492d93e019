/*
 * Shows a dialog anchored to the bottom of the screen, with seek bars for volume, speed and tone.
 * Their starting positions come from the arguments bundle that newInstance writes. onCreateDialog
 * inflates the layout and sets the bars and their text labels from those arguments. It then keeps
 * each label in step with its bar as the bar moves. Confirming passes the three current progress
 * values to the callback set through setOnSelectListener and then dismisses; cancelling only
 * dismisses. onStart then widens the window and dims what lies behind it.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.click
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.utils.UIUtils
import com.ralmetro.tiantian.video.weight.CommonShapeButton

class SoundSettingFragment : DialogFragment() {
    /**
     * The callback set through setOnSelectListener; while it is null, confirming only dismisses.
     * It is kept in a field, not in the arguments bundle, so a fragment recreated by the system
     * comes back without it.
     */
    private var mOnBackListener: ((volume: Int, speed: Int, tone: Int) -> Unit)? =
        null

    /**
     * These copy the argument values in onCreateDialog; the values sent to the callback are read
     * from the bars, not from these fields.
     */
    private var volumeProgress = 0
    private var speedProgress = 0
    private var toneProgress = 0


    companion object {
        /**
         * These keys must match the ones read in onCreateDialog. The fragment must be built here,
         * or the !! reads there throw because arguments is null.
         */
        fun newInstance(volumeProgress: Int, speedProgress: Int, toneProgress: Int):SoundSettingFragment {
            val args = Bundle().apply {
                putInt("volumeProgress", volumeProgress)
                putInt("speedProgress", speedProgress)
                putInt("toneProgress", toneProgress)

            }
            val fragment = SoundSettingFragment()
            fragment.arguments = args
            return fragment

        }
    }

    /**
     * By this point the dialog's window exists, so its attributes can be set here: full screen
     * width, anchored to the bottom, with a 0.7 dim behind it.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.dimAmount = 0.7f
        params?.width = ScreenUtils.getScreenWidth()
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's own background, so only what the layout draws shows around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent is given, because the view is handed to a plain Dialog further down.
        val view = layoutInflater.inflate(R.layout.dialog_sound, null)
        // These locals shadow the fields of the same names, so the field reads below go through
        // this.
        val volumeProgress = view.findViewById<SeekBar>(R.id.volume_progress)
        val speedProgress = view.findViewById<SeekBar>(R.id.speed_progress)
        val toneProgress = view.findViewById<SeekBar>(R.id.tone_progress)

        val tvVolumeValue = view.findViewById<TextView>(R.id.tv_volume_value)
        val tvSpeedValue = view.findViewById<TextView>(R.id.tv_speed_value)
        val tvToneValue = view.findViewById<TextView>(R.id.tv_tone_value)



        //初始化音量
        this.volumeProgress = arguments?.getInt("volumeProgress")!!

        //初始化语速
        this.speedProgress = arguments?.getInt("speedProgress")!!

        //初始化音调
        this.toneProgress = arguments?.getInt("toneProgress")!!

        // The listeners are attached only after this, so the labels are filled from these initial
        // values here.
        volumeProgress.setProgress(this.volumeProgress)
        speedProgress.setProgress(this.speedProgress)
        toneProgress.setProgress(this.toneProgress)
        tvVolumeValue.text = UIUtils.getVolumeText(volumeProgress.progress)
        tvSpeedValue.text = UIUtils.getSpeedText(speedProgress.progress)
        tvToneValue.text = UIUtils.getToneText(toneProgress.progress)

        // This fires both for user drags and for the programmatic sets made by the default button,
        // so the label follows both.
        volumeProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tvVolumeValue.text = UIUtils.getVolumeText(progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        speedProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tvSpeedValue.text = UIUtils.getSpeedText(progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        toneProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tvToneValue.text = UIUtils.getToneText(progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })

        // Resets the bars to volume 50, speed 0 and tone 0. Any bar whose value changes fires its
        // listener, so its label updates too. Nothing reaches the callback until the confirm
        // button is clicked.
        view.findViewById<TextView>(R.id.tv_default).click {
            volumeProgress.progress = 50
            speedProgress.progress = 0
            toneProgress.progress = 0
        }
        view.findViewById<CommonShapeButton>(R.id.cancelBtn).click {
            dismiss()

        }

        view.findViewById<CommonShapeButton>(R.id.nextBtn).click {
            // These values come from the bars as they are now. The fields are never updated after
            // the initial read, so they cannot be used here.
            mOnBackListener?.invoke(volumeProgress.progress, speedProgress.progress,toneProgress.progress)
            dismiss()
        }


        // requireContext throws if the fragment is not attached at this point.
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        return dialog
    }

    /**
     * The callback is read only when the confirm button is clicked, so it may be set before or
     * after the dialog is shown.
     */
    fun setOnSelectListener(listener: (volume: Int, speed: Int, tone: Int) -> Unit) {
        mOnBackListener = listener
    }



}
