/*
 * Shows one paged list of products for a product type, using ListFragment together with
 * HomePageItemViewModel. newInstance stores the type id and an index in the arguments. initView
 * adds the type id to the request params, and initData hands the index to the adapter before the
 * first load. Row taps come back through onResult, which checks login and VIP state. It then opens
 * the download page or the create-video page, or requests video and audio for the product. That
 * request's result arrives through composeLiveData and opens ComposeFragment. productId and
 * productUrl remember the last tapped row so the observer can pass them on.
 */
package com.ralmetro.tiantian.video.ui.homepage.item

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.databinding.MvvmListBinding
import com.example.base.extensions.toast
import com.example.base.ui.list.ListFragment
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.ComposeFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.homepage.create.CreateVideoFragment
import com.ralmetro.tiantian.video.ui.homepage.download.DownLoadFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment

class HomePageItemFragment :
    ListFragment<MvvmListBinding, HomePageItemViewModel, ProductEntity>(), HomePageItemAdapter.OnItemClick {

    private val productTypeId: Int? by lazy { arguments?.getInt("productTypeId") }
    private val index: Int? by lazy { arguments?.getInt("index") }

    companion object{
        fun newInstance(productTypeId: Int,index:Int): HomePageItemFragment {
            val args = Bundle()
            args.putInt("productTypeId",productTypeId)
            args.putInt("index",index)
            val fragment = HomePageItemFragment()
            fragment.arguments = args
            return fragment
        }
    }


    private val adapter: HomePageItemAdapter by lazy { HomePageItemAdapter() }

    var productId=""
    var productUrl =""
    override fun initView()  {
        super.initView()
        // A type id of 0 leaves productTypeId out of the params, so the list is requested without
        // a type filter.
        if (productTypeId==null || productTypeId!=0){
            mViewModel.params["productTypeId"] = productTypeId.toString()
        }
    }

    override fun bindAdapter(): BaseQuickAdapter<ProductEntity, BaseViewHolder> = adapter

    override fun initData() {
        super.initData()
        // The non-null assertion throws if the fragment was created without arguments; the index
        // is set before firstLoad so that bound rows get the right label.
        adapter.index=index!!
        firstLoad()
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClick(this)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.composeLiveData.observe(this) {
            // Opens the compose dialog only when both audio and at least one video came back.
            if (it.audio==null||it.videoList.isNullOrEmpty()){
                toast("未获取到商品资源")
            }else{
                ComposeFragment.newInstance(it,productId,productUrl,"oneClickSlicing")
                    .show(childFragmentManager, null)

            }
        }
    }

    override fun onResult(position: Int, type: Int) {
        productId = adapter.getItem(position).id
        productUrl = mAdapter.getItem(position).productUrl
        // A logged-out user gets the VIP dialog, whose listener sends them to login.
        if (!LoginGlobalManager.isLogin()){
            vipDialog()
        }else{
            // Any non-zero index opens the download page whatever the tap type.
            if (index!=0){
                //下载素材
                PublicActivity.start(requireActivity(), DownLoadFragment::class.java,
                    "productId" to productId,
                    "productUrl" to adapter.getItem(position).productUrl)
            }else{
                if (type==1){
                    // For type 1, a user with vipLv 0 and trialNum 0 is shown the VIP dialog; a
                    // null user matches neither comparison and goes on to request video and audio.
                    if (UserGlobalManager.getUser()?.vipLv==0 && UserGlobalManager.getUser()?.trialNum ==0){
                        vipDialog()
                    }else{
                        //一键成片
                        mViewModel.videoAndAudio(productId)
                    }


                }else{
                    //创建视频
                    PublicActivity.start(context, CreateVideoFragment::class.java,
                        "productId" to productId,)
                }

            }

        }
    }

    /**
     * On selection, a logged-in user with vipLv 0 is sent to VipFragment and a logged-in VIP gets
     * no action. A logged-out user has the intentVip flag saved and is sent to login.
     */
    private fun vipDialog() {
        VipDialogFragment().apply {
            setOnSelectListener {
                if (LoginGlobalManager.isLogin()){
                    if (UserGlobalManager.getUser()?.vipLv==0){
                        PublicActivity.start(this@HomePageItemFragment.requireContext(), VipFragment::class.java)
                    }
                }else{
                    MMKVUtils.put("intentVip",true)
                    LoginActivity.start(this@HomePageItemFragment.requireActivity())
                }

            }
        }.show(childFragmentManager,"")
    }

}
