/*
 * Shows one product's details: it asks ProductDetailViewModel for the product named by the
 * productId argument, then fills the banner, price, commission, shop and score views when
 * productLiveData emits. The base class drives initView, initData, initListener and initObserve,
 * and useData expects item to have been set by the observer just before it runs. Scrolling the
 * nested scroll view fades the title bar and title text from transparent to opaque, and banner
 * page changes update the "n/total" counter.
 */
package com.ralmetro.tiantian.video.ui.homepage.detail

import android.graphics.Color
import android.view.View

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.example.base.extensions.dp2px
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentProductDetailBinding
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.utils.UIUtils
import com.youth.banner.listener.OnPageChangeListener

class ProductDetailFragment :
    BaseFragment<FragmentProductDetailBinding, ProductDetailViewModel>(),
    OnPageChangeListener {


    /**
     * Last product received from the view model; onPageSelected reads its image count for the
     * counter.
     */
    var item: ProductEntity? = null
    /**
     * Read lazily from the fragment arguments on first use, which is the call in initData.
     */
    private val productId: String? by lazy { arguments?.getString("productId") }
    private val adapter: ProductImgAdapter by lazy {
        ProductImgAdapter()
    }

    override fun initView() {
        super.initView()
        binding.mTitleBar.background = null
        binding.banner.addBannerLifecycleObserver(this)
        binding.mRecyclerView.adapter = adapter
        binding.mRecyclerView.isNestedScrollingEnabled = false
        // The title starts fully transparent, matching the state moveScroll sets at scrollY 0.
        binding.tvTitle.setTextColor(Color.argb(0, 255, 255, 255))
    }

    override fun initData() {
        super.initData()
        mViewModel.productInfo(productId.toString())
    }

    override fun initListener() {
        super.initListener()
        binding.nestedScrollview.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            moveScroll(scrollY)
        })
    }

    private fun moveScroll(scrollY: Int) {
        // Alpha rises linearly over the first 200dp of scroll: if 200dp converts to 600px, scrollY
        // 300 gives 300 / 600 * 255 = 127.
        val transitionDistance = 200.dp2px()
        when {
            scrollY <= 0 -> {
                binding.mTitleBar.setBackgroundColor(Color.argb(0, 0, 0, 0))
                binding.tvTitle.setTextColor(Color.argb(0, 255, 255, 255))
            }

            scrollY in 1..transitionDistance -> {
                val alpha = (scrollY.toFloat() / transitionDistance * 255).toInt()
                binding.mTitleBar.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
                binding.tvTitle.setTextColor(Color.argb(alpha, 255, 255, 255))
            }

            else -> {
                binding.mTitleBar.setBackgroundColor(Color.argb(255, 0, 0, 0))
                binding.tvTitle.setTextColor(Color.argb(255, 255, 255, 255))
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.productLiveData.observe(this) {
            item = it
            useData()
        }
    }

    private fun useData() {
        if (item == null) {
            toast("未找到商品源")
            return
        }
        // Banner pages come from imageList, and this fragment is the page listener so
        // onPageSelected can update tvNum.
        binding.banner.addBannerLifecycleObserver(this).setAdapter(ProductBannerAdapter(item!!.imageList!!)).addOnPageChangeListener(this)
        binding.tvNum.text = "1/${item!!.imageList!!.size}"
        binding.tvPrice.text = item!!.price
        // Estimated earnings are price times activityCosRatio percent: price 50 and ratio 20 give
        // 50 * 0.2 = 10 before UIUtils.decimalFormat.
        binding.tvMake.text = UIUtils.decimalFormat(item!!.price.toDouble() *
                (item!!.activityCosRatio.toDouble() / 100)
        ).toString()
        // The ratio is truncated to a whole percent, so 20.5 shows as 20%.
        binding.tvCommission.text = "${item!!.activityCosRatio.toDouble().toInt()}%"
        binding.tvProduct.text = item!!.title
        binding.tvTitle.text = item!!.title
        // Counts above 10000 are divided by 10000 and suffixed with 万+; exactly 10000 takes the
        // plain branch.
        if (item!!.sales > 10000) binding.tvScale.text = "${item!!.sales / 10000}万+" else binding.tvScale.text = "${item!!.sales}"
        val ivStoreImg = binding.ivStoreImg
        Coil.imageLoader(ivStoreImg.context).enqueue(
            ImageRequest.Builder(ivStoreImg.context).data(item!!.shopIcon).target(ivStoreImg)
                .transformations(RoundedCornersTransformation(5.dp2px().toFloat()))
                .build()
        )
        binding.tvStoreName.text = item!!.shopName


        binding.tvDivide.text = UIUtils.calculatePercentage(item!!.exprScore).toString()
        binding.tvProductDivision.text = UIUtils.calculatePercentage(item!!.descScore).toString()
        binding.tvMerchantDivision.text = UIUtils.calculatePercentage(item!!.servScore).toString()
        binding.tvLogisticsDivision.text = UIUtils.calculatePercentage(item!!.postScore).toString()
        // The overall rating averages descScore, servScore and postScore; exprScore is shown on
        // its own and left out of it.
        val evaluate =
            (item!!.descScore + item!!.servScore + item!!.postScore) / 3
        binding.tvEvaluate.text = "${UIUtils.calculatePercentage(evaluate)}%"

        // Detail images fall back to the banner's imageList when detailImageList is empty.
        if (item!!.detailImageList!!.isNotEmpty()){
            adapter.setList(item!!.detailImageList)
        }else{
            adapter.setList(item!!.imageList)
        }

    }

    override fun onStart() {
        super.onStart()
        // Auto-play runs only while the fragment is started.
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // position is zero-based, so the first page shows 1/total.
        binding.tvNum.text = "${position + 1}/${item?.imageList!!.size}"
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
