/*
 * Shows a list of coupons, passed in the fragment arguments, in a dialog whose window is dimmed
 * and sized to 80% of screen width. onCreateDialog inflates and binds the layout. It then calls
 * initView, which reads the arguments, fills the adapter and records in MMKV that the home (type
 * 0) or VIP (type 1) coupon was shown, and initListener, which wires the submit button. Pressing
 * the button opens VipFragment only for type 0, then calls the callback from setOnSelectListener
 * and dismisses the dialog.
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
import com.example.base.utils.MMKVUtils
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.DialogCouponBinding
import com.ralmetro.tiantian.video.entity.CouponEntity
import com.ralmetro.tiantian.video.ui.dialog.adapter.CouponAdapter
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import java.io.Serializable

/*
* 优惠卷
* */
class CouponFragment : DialogFragment() {
    lateinit var binding: DialogCouponBinding
    private val adapter by lazy { CouponAdapter() }

    var type = 0

    companion object {
        /**
         * The cast needs the caller's list to implement Serializable, and initView later reads it
         * back as an ArrayList, so only an ArrayList passes both casts.
         */
        fun newInstance(list: List<CouponEntity>, type: Int): CouponFragment {
            val bundle = Bundle()
            bundle.putSerializable("list", list as Serializable)
            bundle.putInt("type", type)
            val fragment = CouponFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    var list: List<CouponEntity>? = null
    override fun onStart() {
        super.onStart()
        // This runs once the dialog and its window exist. For example, a screen 1080 pixels wide
        // gives a window width of 864.
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.7f

        //设置宽度为屏幕宽度的80%
        params?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        if (params != null) {
            dialog?.window?.attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The base method returns no view here, so the dialog keeps the layout set in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_coupon, null)
        binding = DialogCouponBinding.bind(view)
        initView()
        initListener()

        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        return dialog
    }

    private fun initView() {
        list = arguments?.getSerializable("list") as ArrayList<CouponEntity>
        // The !! throws when no arguments were set. A missing key falls back to 0, which is
        // handled as a home coupon.
        type = arguments?.getInt("type",0)!!
        binding.mRecyclerview.adapter = adapter
        adapter.setList(list)
        if (type == 0){
            MMKVUtils.put("homeShowCoupon",true)
        }else if (type == 1){
            MMKVUtils.put("vipShowCoupon",true)
        }
    }

    private var mOnBackListener: (() -> Unit)? = null
    private fun initListener() {
        binding.submitBtn.click {
            if (type == 0) {
                PublicActivity.start(requireContext(), VipFragment::class.java)
            }
            mOnBackListener?.invoke()
            dismiss()
        }
    }

    fun setOnSelectListener(listener: () -> Unit) {
        mOnBackListener = listener
    }
}
