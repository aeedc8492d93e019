/*
 * Lets the user assemble a video for one product from materials, background music and a title,
 * then hands them to ComposeVideoFragment. Product, music and title lists are requested by
 * productId in initData and arrive through LiveData. Materials come back from
 * SelectMaterialFragment as an RxBus event. One lazily created MediaPlayer previews music; it is
 * paused in onPause and before composing, and released in onDestroy.
 */
package com.ralmetro.tiantian.video.ui.homepage.create

import android.media.MediaPlayer
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import coil.load
import coil.transform.RoundedCornersTransformation
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentCreateVideoBinding
import com.ralmetro.tiantian.video.entity.ExtraEntity
import com.ralmetro.tiantian.video.entity.MusicEntity
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.entity.event.SelectMaterialEvent
import com.ralmetro.tiantian.video.ui.dialog.ComposeVideoFragment
import com.ralmetro.tiantian.video.ui.dialog.DownLoadMusicFragment
import com.ralmetro.tiantian.video.ui.help.HelpFragment
import com.ralmetro.tiantian.video.ui.homepage.create.select.SelectMaterialFragment
import com.ralmetro.tiantian.video.ui.homepage.create.select.SelectedMaterialAdapter
import com.ralmetro.tiantian.video.ui.voice.report.ReportFragment
import com.ralmetro.tiantian.video.utils.UIUtils

/**
 * 创建视频：选素材、背景音乐和标题，合成后进入预览
 */
class CreateVideoFragment : BaseFragment<FragmentCreateVideoBinding, CreateVideoViewModel>() {

    /**
     * Read once from the arguments; when it is absent, the toString calls below send the text
     * "null".
     */
    private val productId: String? by lazy { arguments?.getString("productId") }
    private val materialAdapter: SelectedMaterialAdapter by lazy { SelectedMaterialAdapter() }
    private val musicAdapter: MusicAdapter by lazy { MusicAdapter() }
    /**
     * One player serves all previews; playMusic resets it before each new source.
     */
    private val mMediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    private var product: ProductEntity? = null
    private var selectMusic: MusicEntity? = null
    private var titleList = arrayListOf<ExtraEntity>()
    /**
     * Index into titleList of the title now shown.
     */
    private var titleIndex = 0

    override fun initView() {
        super.initView()
        binding.mTitleBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_15151c))
        binding.materialListView.adapter = materialAdapter
        binding.musicListView.adapter = musicAdapter
    }

    override fun initData() {
        super.initData()
        mViewModel.productInfo(productId.toString())
        mViewModel.musicList(productId.toString())
        mViewModel.changeText(productId.toString())
    }

    override fun initListener() {
        super.initListener()
        binding.changeVideoBtn.click {
            // Passes a copy of the current materials so the picker starts from them; its result
            // comes back through SelectMaterialEvent.
            PublicActivity.start(
                requireContext(), SelectMaterialFragment::class.java,
                "productId" to productId,
                "list" to ArrayList(materialAdapter.data)
            )
        }
        materialAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete) {
                materialAdapter.removeAt(position)
                notifyMaterialNum()
            }
        }
        musicAdapter.setOnItemClick(object : MusicAdapter.OnItemClick {
            override fun onResult(type: Int, position: Int) {
                val item = musicAdapter.getItem(position)
                // Type 1 makes this track the only checked one; any other type toggles its
                // preview.
                if (type == 1) {
                    musicAdapter.data.forEach { it.check = false }
                    item.check = true
                    selectMusic = item
                    musicAdapter.notifyDataSetChanged()
                } else if (item.playStatus) {
                    pauseMusic()
                } else {
                    // 先下载到本地再试听
                    val dialog = DownLoadMusicFragment.newInstance(item.storeUri)
                    dialog.setOnSelectListener { path ->
                        if (!TextUtils.isEmpty(path)) playMusic(path, item)
                    }
                    dialog.show(childFragmentManager, null)
                }
            }
        })
        binding.edTitleText.doAfterTextChanged {
            // Shows the title length against 55; for example, 20 characters reads 20/55.
            binding.tvTitleNum.text = "${it?.length ?: 0}/55"
        }
        binding.changeTitleBtn.click {
            // With no titles loaded, the list is requested again instead of cycling.
            if (titleList.isEmpty()) {
                mViewModel.changeText(productId.toString())
                return@click
            }
            // Wraps round: with 3 titles, index 2 steps to 0.
            titleIndex = (titleIndex + 1) % titleList.size
            binding.edTitleText.setText(titleList[titleIndex].name)
        }
        binding.copyTextBtn.click {
            // An empty title is not copied.
            if (TextUtils.isEmpty(binding.edTitleText.text.toString())) return@click
            UIUtils.copy(requireContext(), binding.edTitleText.text.toString())
            toast("复制成功")
        }
        binding.tvCopyUrl.click {
            // An empty or missing product URL, including when the product has not loaded yet,
            // gives the no-link toast.
            if (!TextUtils.isEmpty(product?.productUrl)) {
                UIUtils.copy(requireContext(), product?.productUrl.toString())
                toast("复制成功")
            } else toast("该商品暂无商品链接")
        }
        binding.tvHelp.click {
            PublicActivity.start(requireActivity(), HelpFragment::class.java)
        }
        binding.tvReport.click {
            PublicActivity.start(requireActivity(), ReportFragment::class.java)
        }
        binding.startCreateBtn.click {
            // Composing needs at least one material and a selected track, and the preview is
            // paused before the compose dialog opens.
            if (materialAdapter.itemCount == 0) {
                toast("请选择素材")
                return@click
            }
            val music = selectMusic
            if (music == null) {
                toast("请选择背景音乐")
                return@click
            }
            pauseMusic()
            // The material list is copied, a missing product URL is sent as "", and the last
            // argument is the fixed string "createVideo".
            ComposeVideoFragment.newInstance(
                ArrayList(materialAdapter.data),
                music.storeUri,
                music.duration,
                productId.toString(),
                product?.productUrl ?: "",
                binding.edTitleText.text.toString(),
                "createVideo"
            ).show(childFragmentManager, null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Replaces the material list with the picker's result and refreshes the count; the
        // subscription is handed to addDisposable.
        addDisposable(
            RxBus.defaultInstance.toObservable(SelectMaterialEvent::class.java).subscribe {
                materialAdapter.setList(it.list)
                notifyMaterialNum()
            }
        )
        mViewModel.productLiveData.observe(this) {
            product = it
            showProduct(it)
        }
        mViewModel.musicListLiveData.observe(this) {
            // 默认选中第一首
            if (it.isNotEmpty()) {
                // Pre-selecting the first track lets the user compose without choosing music; an
                // empty list leaves selectMusic as it was.
                it[0].check = true
                selectMusic = it[0]
            }
            musicAdapter.setList(it)
        }
        mViewModel.titleListLiveData.observe(this) {
            // A shuffled copy is shown from its start, so the first title can differ between
            // loads.
            titleList = ArrayList(it)
            if (titleList.isNotEmpty()) {
                titleList.shuffle()
                titleIndex = 0
                binding.edTitleText.setText(titleList[0].name)
            }
        }
    }

    private fun showProduct(item: ProductEntity) {
        binding.ivImg.load(item.cover) {
            transformations(RoundedCornersTransformation(15f))
            placeholder(R.mipmap.ic_default_img_1_1)
            error(R.mipmap.ic_default_img_1_1)
        }
        binding.tvTitle.text = item.title
        binding.tvPrice.text = "¥${item.price}"
        // Above 10000, sales show whole ten-thousands: 25000 gives 销量2万+, while exactly 10000
        // shows the full number.
        if (item.sales > 10000) binding.tvSales.text = "销量${item.sales / 10000}万+" else binding.tvSales.text = "销量${item.sales}"
        try {
            // The ratio is truncated to an integer, so 12.8 gives 12%; any exception leaves the
            // label as it was.
            binding.tvCommission.text = "佣金${item.activityCosRatio.toDouble().toInt()}%"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyMaterialNum() {
        binding.tvMaterialTip.text = "已选${materialAdapter.itemCount}个素材"
    }

    private fun playMusic(path: String, item: MusicEntity) {
        // Resetting lets a new source be set whatever state the previous track left the player in.
        mMediaPlayer.reset()
        try {
            mMediaPlayer.setDataSource(path)
            // prepare is synchronous, so start runs only once the file is ready.
            mMediaPlayer.prepare()
            mMediaPlayer.start()
            // Only the track now playing is flagged; a failure above skips this step and leaves
            // the flags unchanged.
            musicAdapter.data.forEach { it.playStatus = false }
            item.playStatus = true
            musicAdapter.notifyDataSetChanged()
            // Clears this item's flag when playback reaches the end.
            mMediaPlayer.setOnCompletionListener {
                item.playStatus = false
                musicAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pauseMusic() {
        // Clears every play flag even when nothing was playing.
        if (mMediaPlayer.isPlaying) mMediaPlayer.pause()
        musicAdapter.data.forEach { it.playStatus = false }
        musicAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview when the screen leaves the foreground.
        pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMediaPlayer.release()
    }
}
