/*
 * Drives the VIP purchase screen: it shows the user's membership state, a grid of meals, payment
 * methods, coupons, a scrolling member strip and a promotion countdown, then places an order and
 * hands it to WeChat or Alipay. Loading is chained through the view model. The result of
 * initCoupon, success or failure, triggers the meal, payment and member requests, and the meal
 * list then requests coupons for the recommended meal. mealEntity and couponEntity hold the
 * current selection, which both pricing and ordering read, and isAgree gates ordering behind the
 * agreement. Payment outcomes come back through an RxBus PayStatusEvent subscription, which
 * refreshes meals and the user on success.
 */
package com.ralmetro.tiantian.video.ui.mine.vip

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.example.base.browser.BrowserActivity
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.common.PayStatusEnum
import com.ralmetro.tiantian.video.databinding.FragmentVipBinding
import com.ralmetro.tiantian.video.entity.CouponEntity
import com.ralmetro.tiantian.video.entity.MealEntity
import com.ralmetro.tiantian.video.entity.TimeRemaining
import com.ralmetro.tiantian.video.entity.UserEntity
import com.ralmetro.tiantian.video.entity.VipMemberEntity
import com.ralmetro.tiantian.video.entity.event.PayStatusEvent
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.CouponFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipSuccessFragment
import com.ralmetro.tiantian.video.ui.mine.VipCouponAdapter
import com.ralmetro.tiantian.video.ui.mine.vip.pay.PaymentAdapter
import com.ralmetro.tiantian.video.ui.mine.vip.record.RecordFragment
import com.ralmetro.tiantian.video.ui.settings.invite.AddInviteFragment
import com.ralmetro.tiantian.video.utils.UIUtils
import com.ralmetro.tiantian.video.utils.pay.PayUtils
import kotlinx.coroutines.launch

/**
 * Des: 会员
 */
class VipFragment : BaseFragment<FragmentVipBinding, VipViewModel>(),
    VipAdapter.OnItemClick, VipCouponAdapter.OnItemClick {

    /**
     * Meal grid adapter; this fragment receives its taps through onResult.
     */
    private val adapter by lazy { VipAdapter() }
    /**
     * Backing list for the auto-scrolling member strip; every member emission is appended to it.
     */
    private var mList: ArrayList<VipMemberEntity> = arrayListOf()
    private var autoPollAdapter: AutoPollAdapter? = null
    /**
     * Meal currently selected. It is set to the recommended meal when meals load and replaced on
     * tap; createOrder does nothing while it is null.
     */
    var mealEntity: MealEntity? = null
    private val payListAdapter by lazy { PaymentAdapter() }
    private val couponAdapter by lazy { VipCouponAdapter() }
    /**
     * Coupon applied to the order, or null for none. It is cleared whenever another meal is
     * tapped, before that meal's coupons are requested.
     */
    private var couponEntity: CouponEntity? = null
    /**
     * Agreement checkbox state. tvAgree toggles it, and it is forced true when the user accepts
     * the dialog in createOrder.
     */
    private var isAgree = false

    override fun initView() {
        super.initView()
        // Three columns, so seven meals, for example, fill two full rows and put one item on a
        // third.
        binding.mRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.mRecyclerView.adapter = adapter
        adapter.setOnItemClick(this)

        binding.payListView.adapter = payListAdapter

        binding.couponListView.adapter = couponAdapter
        couponAdapter.setOnItemClick(this)

        binding.tvUnit.text = "立即购买"
    }

    override fun initData() {
        super.initData()
        MMKVUtils.put("intentVip", false)
        MMKVUtils.put("pushBuyVip", false)
        // Start of the load chain; the meal, payment and member lists are requested only from the
        // coupon observers in initObserve.
        mViewModel.initCoupon()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume lets userLiveData redraw the header after returning from
        // payment or another screen.
        UserGlobalManager.fetchUser()
    }

    private fun initUser(userEntity: UserEntity) {
        binding.tvNickname.text = userEntity.nickname
        binding.ivAvatar.apply {
            load(userEntity.avatar) {
                transformations(CircleCropTransformation())
                scale(Scale.FIT)
                placeholder(R.mipmap.default_avatar_ico)
                error(R.mipmap.default_avatar_ico)
            }
        }
        // vipLv 0 shows plain name colour and hides the badge. Levels 1 and 2 get the gradient
        // name and the badge; 1 prefixes a label to the end time, and 2 shows vipEndTimeStr as is.
        // Any other value updates only the name and avatar.
        when (userEntity.vipLv) {
            0 -> {
                binding.tvNickname.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_eeeeee
                    )
                )
                binding.tvVipEndTime.text = "您还不是我们的VIP会员~"
                binding.ivVipIcon.gone()
            }

            1 -> {
                UIUtils.setTextViewStyles(
                    requireActivity(),
                    R.color.color_5079fa,
                    R.color.color_dba4f9,
                    binding.tvNickname
                )
                binding.tvVipEndTime.text = "VIP到期时间：${userEntity.vipEndTimeStr}"
                binding.ivVipIcon.visible()
            }

            2 -> {
                UIUtils.setTextViewStyles(
                    requireActivity(),
                    R.color.color_5079fa,
                    R.color.color_dba4f9,
                    binding.tvNickname
                )
                binding.tvVipEndTime.text = userEntity.vipEndTimeStr
                binding.ivVipIcon.visible()
            }

        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.couponLiveData.observe(this, Observer {
            // The coupon dialog appears only while this flag reads false; the three list requests
            // below run whether or not it is shown.
            if (MMKVUtils.getBoolean("vipShowCoupon") == false) {
                try {
                    if (it.isNotEmpty()) {
                        val couponFragment = CouponFragment.newInstance(it, 1)
                        couponFragment.setOnSelectListener {
                            // After a pick in the dialog, waits one second and then scrolls to the
                            // content height, but only when the content is taller than the
                            // viewport.
                            binding.nestedScrollview.postDelayed({
                                val h = binding.nestedScrollview.getChildAt(0).height
                                if (h > binding.nestedScrollview.height)
                                    binding.nestedScrollview.scrollTo(0, h)
                            }, 1000)
                        }
                        couponFragment.show(childFragmentManager, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mViewModel.mealList()
            mViewModel.paymentList()
            mViewModel.getVipMemberList()
        })

        // The failure path of initCoupon requests the same three lists, so the screen loads either
        // way.
        mViewModel.couponFaildLiveData.observe(this, Observer {
            mViewModel.mealList()
            mViewModel.paymentList()
            mViewModel.getVipMemberList()
        })

        mViewModel.couponListLiveData.observe(this, Observer {
            if (it.isNotEmpty()) {
                binding.couponLayout.visible()
                // Only index 0 is marked checked and priced. For three coupons, for example, the
                // first becomes couponEntity and the other two keep their own check flags.
                for ((index, data) in it.withIndex()) {
                    if (index == 0) {
                        data.check = true
                        couponEntity = data
                        refreshTotalPrice(data)
                    }
                }
                couponAdapter.setList(it)
            } else {
                binding.couponLayout.gone()
                // With no coupons, the raw meal price is shown through toString, while a couponed
                // total goes through VipAdapter.formatPrice. Nothing changes here if no meal is
                // selected yet.
                mealEntity?.let {
                    binding.tvUnit.text = "立即购买  ¥ "
                    binding.nextBtn.text = it.price.toString()
                    binding.tvCouponTip.gone()
                }
            }
        })

        mViewModel.vipMemberListLiveData.observe(this, Observer {
            // Each emission appends to mList, builds a new adapter over it and restarts the
            // auto-scroll.
            mList.addAll(it)
            autoPollAdapter = AutoPollAdapter(requireContext(), mList)
            binding.autoPollRecyclerView.adapter = autoPollAdapter
            binding.autoPollRecyclerView.start()
        })

        UserGlobalManager.userLiveData.observe(this) {
            initUser(it)
        }

        mViewModel.mealListLiveData.observe(this) {
            // Every meal with recommend 1 is checked and starts a countdown; if several qualify,
            // the last one ends up in mealEntity.
            it.forEach { data ->
                if (data.recommend == 1) {
                    mealEntity = data
                    data.check = true
                    if (data.mealActivityEndTime > 0) {
                        binding.timeLayout.visible()
                    } else {
                        binding.timeLayout.gone()
                    }
                    mViewModel.startCountdown(data.mealActivityEndTime)
                }
            }
            adapter.setList(it)
            // Requesting coupons here feeds couponListLiveData, which sets the price shown on the
            // buy button.
            if (mealEntity != null) {
                mealEntity?.content?.let { content ->
                    binding.tvContent.text = content.replace("\\n", "\n")
                    binding.tvContent.visible()
                } ?: {
                    binding.tvContent.text = ""
                    binding.tvContent.gone()
                }()
                mViewModel.getCoupon(mealEntity?.id.toString())
            }
        }

        lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least STARTED and restarts when the
            // screen returns, so timer views are not updated in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.countdownState.collect { timeState ->
                    if (timeState == TimeRemaining.zero()) {
                        binding.timeLayout.gone()
                        binding.viewLine2.gone()
                    } else {
                        // Days appear only when positive. Days and hours use plain toString, while
                        // minutes and seconds go through TimeRemaining.formatFull.
                        if (timeState.days > 0) {
                            binding.tvDay.visible()
                            binding.tvDayTip.visible()
                        } else {
                            binding.tvDay.gone()
                            binding.tvDayTip.gone()
                        }
                        binding.tvDay.text = timeState.days.toString()
                        binding.tvHour.text = timeState.hours.toString()
                        binding.tvMinute.text = TimeRemaining.formatFull(timeState.minutes)
                        binding.tvSecond.text = TimeRemaining.formatFull(timeState.seconds)
                        // Visibility still follows the selected meal's end time, so after tapping
                        // a meal without an activity end time the timer stays hidden even while
                        // ticks arrive.
                        if (mealEntity!!.mealActivityEndTime > 0) {
                            binding.viewLine2.visible()
                            binding.timeLayout.visible()
                        } else {
                            binding.timeLayout.gone()
                            binding.viewLine2.gone()
                        }
                    }
                }
            }
        }

        mViewModel.paymentLiveData.observe(this, Observer {
            // The first payment method is preselected; paySnLiveData later uses whichever entries
            // are checked to choose the channel.
            for ((index, data) in it.withIndex()) {
                if (index == 0) {
                    data.check = true
                }
            }
            payListAdapter.addData(it)
        })

        mViewModel.aliPayLiveData.observe(this, Observer {
            PayUtils.toAliPay(requireActivity(), it, "")
        })

        mViewModel.wxPayLiveData.observe(this, Observer {
            PayUtils.toWXPay(requireActivity(), it)
        })

        mViewModel.paySnLiveData.observe(this) {
            // Each checked payment with code wechat_app or alipay_app starts that channel with the
            // order's paySn; other codes start nothing.
            payListAdapter.data.forEach { payment ->
                if (payment.check) {
                    if (payment.paymentCode == "wechat_app") {
                        mViewModel.wxPay(it?.paySn.toString(), payment.paymentCode)
                    } else if (payment.paymentCode == "alipay_app") {
                        mViewModel.aliPay(it?.paySn.toString(), payment.paymentCode)
                    }
                }
            }
        }

        // Shown when noSuperiorLiveData emits; confirming the dialog opens the invite screen.
        mViewModel.noSuperiorLiveData.observe(this) {
            noSuperior()
        }

        // The subscription is registered through addDisposable below.
        val disposable = RxBus.defaultInstance.toObservable(PayStatusEvent::class.java)
            .subscribe {
                when (it.payStatus) {
                    // Success reloads meals and the user, then shows the success dialog one second
                    // later, posted on the activity's decor view.
                    PayStatusEnum.PAY_SUCCESS -> {
                        mViewModel.mealList()
                        UserGlobalManager.fetchUser()
                        requireActivity().window.decorView.postDelayed({
                            VipSuccessFragment.newInstance().show(childFragmentManager, null)
                        }, 1000L)
                    }

                    // Cancel and every other status show the same toast.
                    PayStatusEnum.PAY_CANCEL -> {
                        toast("支付取消")
                    }

                    else -> {
                        toast("支付取消")
                    }
                }
            }
        addDisposable(disposable)
    }

    override fun initListener() {
        super.initListener()
        binding.tvBuyRecord.click {
            PublicActivity.start(requireContext(), RecordFragment::class.java)
        }
        binding.tvProtocol.click {
            BrowserActivity.start(
                requireContext(),
                "会员付费协议",
                "http://app.example/agreement/vipServer.html",
                false
            )
        }
        binding.tvAgree.click {
            // Toggles the flag and redraws the checkbox icon; the agreement dialog in createOrder
            // is skipped while the flag is true.
            isAgree = !isAgree
            changeAgree()
        }
        binding.bottomLayout.click {
            createOrder()
        }
    }

    private fun createOrder() {
        // Ordering needs a selected meal; without one the tap is ignored.
        if (mealEntity == null) return
        if (!isAgree) {
            val tipFragment = TipFragment.newInstance(
                getString(R.string.warm_tip_txt),
                getString(R.string.service_agreement_tip_txt),
                getString(R.string.refuse_txt),
                getString(R.string.agree_txt), true
            )
            tipFragment.setOnSelectListener {
                // Any non-zero choice counts as acceptance: it ticks the box and places the order
                // straight away.
                if (it as Int != 0) {
                    isAgree = true
                    changeAgree()
                    // An empty coupon string means no coupon; otherwise the coupon id is sent as
                    // text.
                    if (couponEntity == null) {
                        mViewModel.createOrder(mealEntity!!.id, "")
                    } else {
                        mViewModel.createOrder(mealEntity!!.id, couponEntity!!.id.toString())
                    }
                }
            }
            tipFragment.show(childFragmentManager, null)
        } else {
            if (couponEntity == null) {
                mViewModel.createOrder(mealEntity!!.id, "")
            } else {
                mViewModel.createOrder(mealEntity!!.id, couponEntity!!.id.toString())
            }
        }
    }

    private fun changeAgree() {
        // login_select is used for the unticked state and login_selected for the ticked one, both
        // placed at the start edge.
        if (!isAgree) {
            val drawable: Drawable? =
                ContextCompat.getDrawable(requireContext(), R.mipmap.login_select)
            binding.tvAgree.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        } else {
            val drawable: Drawable? =
                ContextCompat.getDrawable(requireContext(), R.mipmap.login_selected)
            binding.tvAgree.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    /**
     * Meal tap from VipAdapter. It drops the coupon, switches the meal, updates timer visibility
     * and requests that meal's coupons, whose arrival reprices the order.
     */
    override fun onResult(position: Int) {
        try {
            couponEntity = null
            val dataModel: MealEntity = adapter.getItem(position)
            mealEntity = dataModel
            if (mealEntity!!.mealActivityEndTime > 0) {
                binding.timeLayout.visible()
            } else {
                binding.timeLayout.gone()
            }
            mViewModel.getCoupon(
                mealEntity!!.id
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun noSuperior() {
        val tipFragment = TipFragment.newInstance(
            getString(R.string.warm_tip_txt),
            getString(R.string.no_superior_content),
            getString(R.string.cancel_txt),
            getString(R.string.btn_ok)
        )
        tipFragment.setOnSelectListener {
            // Only a non-zero choice opens AddInviteFragment.
            if (it as Int != 0) {
                PublicActivity.start(requireContext(), AddInviteFragment::class.java)
            }
        }
        tipFragment.show(childFragmentManager, null)
    }

    /**
     * Coupon tap from VipCouponAdapter: makes that coupon the order's coupon and reprices.
     */
    override fun onRefreshPrice(item: CouponEntity) {
        couponEntity = item
        refreshTotalPrice(item)
    }

    private fun refreshTotalPrice(item: CouponEntity) {
        // Coupons are whole-number amounts off the meal price, so 99.9 with a 10 coupon shows 89.9.
        // This throws if no meal is selected yet. Nothing stops the total from going negative when
        // the coupon is larger than the price.
        val total = mealEntity?.price!! - item.couponPrice
        binding.tvUnit.text = "立即购买  ¥ "
        binding.nextBtn.text = VipAdapter.formatPrice(total)
        // Shows the coupon tip, which the no-coupon branch of couponListLiveData hides.
        binding.tvCouponTip.visible()
    }

}
