/*
 * Confirms that a creation task was submitted, telling the user that an image or a video is being
 * generated and that the result will show in their works. The "type" argument chooses the wording
 * and is handed back through the listener when the next button is pressed. The close button only
 * dismisses, and back presses and outside taps are disabled.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.click
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.DialogGenerateVideoBinding

class GenerateVideoDialog : DialogFragment() {
    lateinit var binding: DialogGenerateVideoBinding
    private var mOnBackListener: ((index: Int) -> Unit)? = null
    /**
     * Read once on first use; getInt gives 0 for a missing key, so type is null only when no
     * arguments were set.
     */
    private val type: Int? by lazy { arguments?.getInt("type") }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.dimAmount = 0.7f
        // 80% of the screen width, e.g. 1080 px becomes 864 px.
        params?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_generate_video, null)
        binding = DialogGenerateVideoBinding.bind(view)
        // Only type 1 gets the video wording; every other value, including 0, gets the image
        // wording.
        if (type != 1) {
            binding.tvLoading.text = "任务创建成功\n\n图片创作为耗时操作，生成结果将在我的作品展示"
        } else {
            binding.tvLoading.text = "任务创建成功\n\n视频创作为耗时操作，生成结果将在我的作品展示"
        }
        binding.nextBtn.click {
            // Needs arguments to be present, as newInstance provides; without them type is null
            // and !! throws.
            mOnBackListener?.invoke(type!!)
            dismiss()
        }
        binding.closeBtn.click { dismiss() }

        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        // Blocks dismissal at the fragment level as well as on the dialog, so back presses and
        // outside taps are both ignored.
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    fun setOnSelectListener(listener: ((index: Int) -> Unit)) {
        mOnBackListener = listener
    }

    companion object {
        fun newInstance(type: Int = 1): GenerateVideoDialog {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = GenerateVideoDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
