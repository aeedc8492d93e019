/*
 * Shows the product list for one keyword and routes a tapped product by login state, index and
 * action type. The keyword is stored as the name request parameter in the view model, and the
 * adapter receives the index. Product taps arrive through onResult, which records the product id
 * and URL in fields that the compose observer later passes to the composition dialog.
 */
package com.ralmetro.tiantian.video.ui.search.result

import com.example.base.extensions.toast
import com.example.base.ui.list.ListFragment
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentSearchResultNewBinding
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.ComposeFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.homepage.create.CreateVideoFragment
import com.ralmetro.tiantian.video.ui.homepage.download.DownLoadFragment
import com.ralmetro.tiantian.video.ui.homepage.item.HomePageItemAdapter
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment

class SearchResultNewFragment :
    ListFragment<FragmentSearchResultNewBinding, SearchResultNewViewModel, ProductEntity>(), HomePageItemAdapter.OnItemClick {

    private val keyword: String? by lazy {
        arguments?.getString("keyword")
    }
    private val index: Int? by lazy {
        arguments?.getInt("index")
    }

    private val adapter: HomePageItemAdapter by lazy {
        HomePageItemAdapter()
    }

    override fun bindAdapter(): HomePageItemAdapter {
        return adapter
    }

    override fun initView() {
        super.initView()
        // Requires arguments to be set, because index is null only when they are absent.
        adapter.index = index!!
        binding.mRecyclerView.adapter = adapter
        // Puts the search term into the view model's request parameters under the key name.
        mViewModel.params["name"] = keyword
    }

    override fun initData() {
        super.initData()
        binding.tvSearch.text = keyword
        firstLoad()
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClick(this)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.composeLiveData.observe(this) {
            // Composition needs both an audio track and at least one video; otherwise only a toast
            // is shown.
            if (it.audio == null || it.videoList.isNullOrEmpty()) {
                toast("未获取到商品资源")
            } else {
                //视频合成
                ComposeFragment.newInstance(it, productId, productUrl,"oneClickSlicing")
                    .show(childFragmentManager, null)
            }
        }
    }

    /**
     * Set on each onResult call and read when composeLiveData emits, so they hold the most
     * recently tapped product.
     */
    var productId = ""

    var productUrl = ""
    override fun onResult(position: Int, type: Int) {
        productId = adapter.getItem(position).id
        productUrl = mAdapter.getItem(position).productUrl
        // Logged-out users get the VIP dialog, whose handler sends them to the login screen.
        if (!LoginGlobalManager.isLogin()) {
            vipDialog()
            return
        }
        // Any index other than 0, including null, opens the download screen whatever the type; for
        // example, index 2 never reaches the type check.
        if(index==null||index!=0){
            PublicActivity.start(requireActivity(), DownLoadFragment::class.java,  "productId" to productId, "productUrl" to  adapter.getItem(position).productUrl)
            return
        }
        // Type 1 requests composition unless the user has vipLv 0 and trialNum 0; a null user
        // fails that comparison and still requests. Any other type opens CreateVideoFragment.
        if (type == 1) {
            if (UserGlobalManager.getUser()?.vipLv == 0 && UserGlobalManager.getUser()?.trialNum == 0) {
                vipDialog()
            } else {
                mViewModel.videoAndAudio(productId)
            }
        } else {
            PublicActivity.start(context, CreateVideoFragment::class.java, "productId" to productId)
        }
    }

    /**
     * On selection, logged-in users with vipLv 0 go to VipFragment and higher levels get nothing;
     * logged-out users have intentVip set to true before the login screen opens.
     */
    private fun vipDialog() {
        VipDialogFragment().apply {
            setOnSelectListener {
                if (LoginGlobalManager.isLogin()) {
                    //已登录，判断vip等级
                    if (UserGlobalManager.getUser()?.vipLv == 0) {
                        //开通vip
                        PublicActivity.start(this@SearchResultNewFragment.requireContext(), VipFragment::class.java)
                    }
                } else {
                    //去登录
                    MMKVUtils.put("intentVip", true)
                    LoginActivity.start(this@SearchResultNewFragment.requireActivity())
                }
            }
        }.show(childFragmentManager, "")
    }
}
