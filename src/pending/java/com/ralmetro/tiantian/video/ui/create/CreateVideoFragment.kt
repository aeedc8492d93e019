/*
 * Sets up the video creation screen. initData loads a fixed remote image into ivImg, with a
 * transformation built from one radius value for all four arguments. It then hands four entry
 * lists from CreateEntity factory methods to four adapters. initView attaches the same adapters to
 * the material, caption, sound and music RecyclerViews.
 */
package com.ralmetro.tiantian.video.ui.create

import coil.a_2
import coil.request.g_2
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentCreateVideoBinding
import com.ralmetro.tiantian.video.entity.CreateEntity
import z.c_2

class CreateVideoFragment : BaseFragment<FragmentCreateVideoBinding, CreateVideoViewModel>() {

    /**
     * Each adapter is lazy, so whichever of initData or initView touches it first creates it, and
     * both then share that one instance.
     */
    private val materialAdapter by lazy {
        MaterialAdapter()
    }

    private val captionAdapter by lazy {
        CaptionAdapter()
    }

    private val soundAdapter by lazy {
        SoundAdapter()
    }

    private val musicAdapter by lazy {
        MusicAdapter()
    }

    override fun initData() {
        val imageView = binding.ivImg
        val imageLoader = a_2.a(imageView.context)
        val request = g_2.a_2(imageView.context)
        request.c = "https://cdn-images.chanmama.com/douyin/product/a07c4934d774ca4cdeeb82a9bca0173b.jpeg?source=https%3A%2F%2Fp3-aio.ecombdimg.com%2Flarge%2Fecom-shop-material%2FvRUKaRaB_m_967be47fdc9c7e2ebcc24145eb3603d6_sx_247010_www800-800"
        request.d(imageView)
        val radius = e0.a_2.i()
        request.e(c_2(radius, radius, radius, radius))
        imageLoader.a(request.a())

        // Each list goes to its matching adapter: material, font entries for captions, sound and
        // music, in the same order initView wires them.
        materialAdapter.q(CreateEntity.addMaterial())
        captionAdapter.q(CreateEntity.addFont())
        soundAdapter.q(CreateEntity.addSound())
        musicAdapter.q(CreateEntity.addMusic())
    }

    override fun initView() {
        super.initView()
        binding.rvMaterial.adapter = materialAdapter
        binding.rvCaption.adapter = captionAdapter
        binding.rvSound.adapter = soundAdapter
        binding.rvMusic.adapter = musicAdapter
    }
}
