/*
 * Runs a purchase screen where the user picks a plan and a payment method, accepts a service
 * agreement and pays. initView asks the view model for plans, payment methods and a member list,
 * and initObserve shows each result as it arrives. The selected plan in mealEntity, the agreement
 * flag isAgree and the latest userEntity together decide what nextBtn does: show the VIP dialog,
 * prompt for the agreement, or create an order. The created order's paySn is then sent to WeChat
 * or Alipay for the checked method, and a PayStatusEvent from RxBus reports the payment result.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.purchase

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.example.base.browser.BrowserActivity
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.common.PayStatusEnum
import com.ralmetro.tiantian.video.databinding.FragmentPurchaseBinding
import com.ralmetro.tiantian.video.entity.MealEntity
import com.ralmetro.tiantian.video.entity.UserEntity
import com.ralmetro.tiantian.video.entity.VipMemberEntity
import com.ralmetro.tiantian.video.entity.event.PayStatusEvent
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.purchase.points.PointsDetailFragment
import com.ralmetro.tiantian.video.ui.mine.vip.AutoPollAdapter
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.ui.mine.vip.pay.PaymentAdapter
import com.ralmetro.tiantian.video.utils.pay.PayUtils

class PurchaseFragment : BaseFragment<FragmentPurchaseBinding, PurchaseViewModel>(),
    PurchaseAdapter.OnItemClick {
    private var autoPollAdapter: AutoPollAdapter? = null
    /**
     * Backing list for AutoPollAdapter; each vipMemberListLiveData emission appends to it and is
     * never cleared here.
     */
    private var mList = ArrayList<VipMemberEntity>()
    private val payListAdapter: PaymentAdapter by lazy { PaymentAdapter() }
    /**
     * Starts false, so the first order attempt goes through the TipFragment agreement prompt.
     */
    private var isAgree = false

    /**
     * Plan to order: preset to the recommended plan on load and replaced by onResult taps.
     * createOrder does nothing while it is null.
     */
    var mealEntity: MealEntity? = null
    private val adapter: PurchaseAdapter by lazy {
        PurchaseAdapter()
    }
    /**
     * Null until userLiveData first emits; `null == 0` is false, so nextBtn then skips the VIP
     * dialog and goes to createOrder.
     */
    var userEntity: UserEntity? = null

    override fun initView() {
        super.initView()
        mViewModel.mealList()
        mViewModel.paymentList()
        mViewModel.getPointsMemberList()
        binding.mRecyclerView.adapter = adapter
        binding.payRecyclerview.adapter = payListAdapter
    }
    override fun  onResume() {
        super.onResume()
        // Requests the user again on each resume; the result arrives through the userLiveData
        // observer in initObserve.
        UserGlobalManager.fetchUser()
    }
    override fun initListener() {
        super.initListener()
        adapter.setOnItemClick(this)
        binding.tvPointsDetail.click {
            PublicActivity.start(requireActivity(),PointsDetailFragment::class.java)
        }
        binding.tvAgree.click {
            // Toggles the flag first, so changeAgree draws the icon for the new state.
            isAgree = !isAgree
            changeAgree()
        }
        binding.tvFfxy.click {
           BrowserActivity.start(requireContext(),"AI付费服务协议","http://app.vendor.example/agreement/ai/renew.html",false)
        }
        binding.tvHyffxy.click {
            BrowserActivity.start(requireContext(),"会员服务协议","http://app.vendor.example/agreement/vipServer.html",false)
        }
        binding.nextBtn.click {

            // Non-VIP users are offered the VIP page instead of placing an order
            if (userEntity?.vipLv == 0){
                vipDialog()
            }else{
                createOrder()
            }

        }

    }

    override fun initObserve() {
        super.initObserve()
        UserGlobalManager.userLiveData.observe(this) {
            userEntity = it
            binding.tvPoints.text = it?.points.toString()
        }
        mViewModel.vipMemberListLiveData.observe(this) {
            mList.addAll(it)
            autoPollAdapter = AutoPollAdapter(requireContext(), mList)
            binding.autoPollRecyclerView.adapter = autoPollAdapter
            binding.autoPollRecyclerView.start()

        }
        mViewModel.mealListLiveData.observe(this) {
            // Every plan with recommend == 1 is checked. If two are recommended, both show as
            // checked but the later one becomes mealEntity. If none is, mealEntity keeps its
            // previous value.
            it.forEachIndexed { index, mealEntity ->
                if (mealEntity.recommend == 1) {
                    this.mealEntity = mealEntity
                    mealEntity.check = true
                }
            }
            adapter.setList(it)
        }

        mViewModel.paymentLiveData.observe(this) {
            it.forEachIndexed { index, vipPaymentEntity ->
                if (index == 0) {
                    vipPaymentEntity.check = true
                }
            }
            payListAdapter.addData(it)
        }
        mViewModel.aliPayLiveData.observe(this){
            PayUtils.toAliPay(requireActivity(),it,"")
        }
        mViewModel.wxPayLiveData.observe(this){
            PayUtils.toWXPay(requireActivity(),it)
        }

        // Once the order is created, pay it with the selected payment method
        mViewModel.paySnLiveData.observe(this){ order ->
            payListAdapter.data.forEach {
                if (it.check){
                    when(it.paymentCode){
                        "wechat_app"->{
                            mViewModel.wxPay(order?.paySn.toString(),it.paymentCode)

                        }
                        "alipay_app"->{
                            mViewModel.aliPay(order?.paySn.toString(),it.paymentCode)
                        }
                    }
                }
            }
        }
        addDisposable(
            RxBus.defaultInstance.toObservable(PayStatusEvent::class.java).subscribe {
                    // Only PAY_SUCCESS reloads the user, so the points shown update after payment.
                    // Every other status shows the same cancel toast.
                    when(it.payStatus){
                        PayStatusEnum.PAY_SUCCESS ->{
                            toast("支付成功")
                            UserGlobalManager.fetchUser()

                        }
                        PayStatusEnum.PAY_CANCEL ->{
                            toast("支付取消")

                        }
                        else ->{
                            toast("支付取消")
                        }


                    }
            }
        )


    }

    /**
     * Shows login_select when not agreed and login_selected when agreed, as the start drawable of
     * tvAgree.
     */
    private fun changeAgree(){
        if (!isAgree){
            val drawable: Drawable? = ContextCompat.getDrawable(requireContext(),R.mipmap.login_select)
            binding.tvAgree.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,
                null,
                null,
                null)
        }else{
            val drawable: Drawable? = ContextCompat.getDrawable(requireContext(),R.mipmap.login_selected)
            binding.tvAgree.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,
                null,
                null,
                null)
        }
    }

    /**
     * Called by PurchaseAdapter when a plan is tapped; stores the tapped item as the plan to
     * order.
     */
    override fun onResult(position: Int) {
        mealEntity = adapter.getItem(position)
    }

    /**
     * Exits without a plan. If the agreement is not accepted, it shows TipFragment: any non-zero
     * choice sets isAgree, redraws the icon and creates the order; 0 does nothing. mealEntity is
     * read again when the listener fires.
     */
    private fun createOrder(){
        if (mealEntity == null) return
        if (!isAgree){
            TipFragment.newInstance(getString(R.string.warm_tip_txt),getString(R.string.service_agreement_tip_txt),
                getString(R.string.refuse_txt),getString(R.string.agree_txt),true).apply {
                setOnSelectListener {
                    if (it != 0){
                        isAgree = true
                        changeAgree()
                        mViewModel.createOrder(mealEntity!!.id)
                    }
                }
            }.show(childFragmentManager,null)
        }else {
            mViewModel.createOrder(mealEntity!!.id)
        }
    }
    /**
     * The select listener opens VipFragment in PublicActivity whatever value the dialog passes.
     */
    private fun vipDialog() {
        VipDialogFragment().apply {
            setOnSelectListener {


                PublicActivity.start(this@PurchaseFragment.requireContext(), VipFragment::class.java)
            }
        }.show(childFragmentManager, "")
    }
}
