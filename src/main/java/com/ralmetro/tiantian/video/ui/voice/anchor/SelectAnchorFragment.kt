/*
 * Runs a two-pane picker, with scene types in the left list and anchors in the right. The right
 * list shows either the checked scene's anchors or the user's collected anchors. The shared fields
 * gender, sceneId and isCollectCheck decide which view-model request runs after a type tap, a
 * gender change, a tap on the collect tab or a collect save. Each list result arrives through an
 * observer and replaces the adapter data. Picking an anchor posts it on RxBus and closes the
 * activity, and one MediaPlayer plays previews until the fragment is destroyed.
 */
package com.ralmetro.tiantian.video.ui.voice.anchor

import android.media.MediaPlayer
import androidx.core.content.ContextCompat
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentAnchorBinding

class SelectAnchorFragment : BaseFragment<FragmentAnchorBinding, AnchorViewModel>(),
    AnchorTypeAdapter.OnItemClick, AnchorAdapter.OnItemClick {

    private val adapter by lazy { AnchorTypeAdapter() }
    private val anchorAdapter by lazy { AnchorAdapter() }
    /**
     * Every list request passes this code. The three radio buttons map to "2", "1" and "0", and
     * every switch of list resets it to "2".
     */
    var gender = "2"
    var sceneId = ""
    /**
     * When true, the right list holds collected anchors. Tapping a scene type sets it back to
     * false.
     */
    var isCollectCheck = false
    /**
     * One player serves all previews, so starting a new preview replaces the one already playing.
     */
    private val mMediaPlayer: MediaPlayer by lazy { MediaPlayer() }
    override fun initView() {
        super.initView()
        binding.run {
            leftRecyclerView.adapter = adapter
            rightRecyclerView.adapter = anchorAdapter
        }
        adapter.setOnItemClick(this)
        anchorAdapter.setOnItemClick(this)
    }

    override fun initData() {
        super.initData()
        mViewModel.getModelTypeList()
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            // Each gender change pauses the preview and refetches the list now shown, using
            // sceneId when that is the scene list.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.radiobutton1-> gender = "2"
                    R.id.radiobutton2 -> gender = "1"
                    R.id.radiobutton3 -> gender ="0"
                }
                pause()
                if (isCollectCheck)
                    mViewModel.getModelCollectList(gender)
                else
                    mViewModel.getModelList(sceneId, gender)
            }
            tvMyCollect.click {
                pause()
                // The gender listener and the collect-result handler both read this flag to decide
                // between the collected list and the scene list; it is set before radiobutton1 is
                // checked, since that may fire the gender listener.
                isCollectCheck = true
                radiobutton1.isChecked = true
                // If radiobutton1 was already checked, no change event fires, so gender is also
                // set here.
                gender = "2"
                // All type entries are unchecked and the right list is emptied until the collected
                // list arrives.
                adapter.data.forEach {
                    it.isChecked = false
                }
                adapter.notifyDataSetChanged()
                anchorAdapter.data.clear()
                anchorAdapter.notifyDataSetChanged()
                tvMyCollect.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_7c5ffa))
                tvMyCollect.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_0d0d0f))
                mViewModel.getModelCollectList(gender)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.anchorTypeListLiveData.observe(this) {
            it?.firstOrNull()?.let { first ->
                // A fresh type list selects its first entry and loads that scene's anchors; an
                // empty list selects nothing.
                first.isChecked = true
                sceneId = first.id
                mViewModel.getModelList(sceneId, gender)
            }
            // The list is set after the first entry is marked checked, so the adapter draws it as
            // selected.
            adapter.setList(it)
        }
        mViewModel.anchorListLiveData.observe(this) {
            anchorAdapter.setList(it)
        }
        mViewModel.collectListLiveData.observe(this) {
            // Every collected anchor gets collectStatus 1, so tapping its collect toggle sends 0.
            it!!.forEach {item->
                item.collectStatus = 1
            }
            anchorAdapter.setList(it)
        }
        // After a collect save, the list now shown is reloaded so collect states update. In scene
        // mode the scene comes from whichever type entry is checked.
        mViewModel.collectLiveData.observe(this) {
            if(!isCollectCheck){
                val bean = adapter.data.firstOrNull { it.isChecked }
                bean?.let { b->
                    sceneId = b.id
                    mViewModel.getModelList(sceneId, gender)
                }
            } else {
                mViewModel.getModelCollectList(gender)
            }
        }
    }


    /**
     * Tapping a scene type leaves collect mode, restores the default gender and the unselected tab
     * colors, and loads that scene.
     */
    override fun onResult(position: Int) {
        pause()
        sceneId = adapter.getItem(position).id
        isCollectCheck = false
        binding.radiobutton1.isChecked = true
        gender = "2"
        binding.tvMyCollect.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_eeeeee))
        binding.tvMyCollect.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_1b1b1d))
        mViewModel.getModelList(sceneId, gender)
    }

    // 1: toggle collect, 2: play preview, otherwise: pick the anchor and close
    override fun onResult(type: Int, position: Int) {
        when (type) {
            1 -> {
                // A status of 0 is saved as 1 and any other status as 0. For example, a collected
                // item with status 1 is sent 0.
                if (anchorAdapter.getItem(position).collectStatus == 0)
                    mViewModel.saveModelCollect(anchorAdapter.getItem(position).id, 1)
                else
                    mViewModel.saveModelCollect(anchorAdapter.getItem(position).id, 0)
            }
            2 -> {
                start(position)
            }
            else -> {
                RxBus.defaultInstance.post(anchorAdapter.getItem(position))
                requireActivity().finish()
            }
        }
    }

    /**
     * reset() clears the previous source so that setDataSource can be called again.
     */
    private fun start(position: Int) {
        mMediaPlayer.reset()
        try {
            mMediaPlayer.setDataSource(anchorAdapter.getItem(position).audioUrl)
            // prepareAsync() buffers the URL off the main thread and playback starts once it is
            // prepared; a failure in setDataSource lands in the catch and no preview plays.
            mMediaPlayer.setOnPreparedListener { it.start() }
            mMediaPlayer.prepareAsync()
            // When a preview ends, that item's isPlay flag is cleared and the whole list is
            // redrawn.
            mMediaPlayer.setOnCompletionListener {
                anchorAdapter.getItem(position).isPlay = false
                anchorAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The player is paused only while it is playing, and an idle or preparing player is left
     * alone.
     */
    private fun pause() {
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is reset and then released, and after release it can no longer be used.
        mMediaPlayer.reset()
        mMediaPlayer.release()
    }
}
