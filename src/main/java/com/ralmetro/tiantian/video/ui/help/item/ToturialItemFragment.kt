/*
 * Shows one help entry: its param2 image with rounded corners, a list of key/value rows parsed
 * from the JSON in param1, and play controls that open the entry's value in VideoPlayFragment
 * through PublicActivity. The entry travels in the arguments Bundle under "item" and is read
 * lazily on first use, so instances need to be created through newInstance.
 */
package com.ralmetro.tiantian.video.ui.help.item

import android.os.Bundle
import coil.load
import coil.transform.RoundedCornersTransformation
import com.example.base.extensions.click
import com.example.base.extensions.dp2px
import com.example.base.ui.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentToturialItemBinding
import com.ralmetro.tiantian.video.entity.HelpParamEntity
import com.ralmetro.tiantian.video.entity.NoviceHelpEntity
import com.ralmetro.tiantian.video.ui.play.VideoPlayFragment
import java.lang.reflect.Type

class ToturialItemFragment :
    BaseFragment<FragmentToturialItemBinding, ToturialItemViewModel>() {
    private val entity: NoviceHelpEntity by lazy {
        arguments?.getSerializable("item") as NoviceHelpEntity
    }
    private val adapter: ToturialAdapter by lazy { ToturialAdapter() }

    override fun initData() {
        super.initData()
        binding.mRecyclerView.adapter = adapter

        val ivDefaultImg = binding.ivDefaultImg
        val param2 = entity.param2
        ivDefaultImg.load(param2) {
            // The corner radius is 5 dp converted to pixels.
            transformations(RoundedCornersTransformation(5f.dp2px()))
        }
        // An empty param1 leaves the list empty; malformed JSON is caught and logged, which also
        // leaves it empty.
        if (entity.param1.isNotEmpty()) {
            try {
                // The anonymous TypeToken subclass keeps the generic element type, which Gson
                // needs to build HelpParamEntity objects rather than maps.
                val type: Type = object : TypeToken<List<HelpParamEntity>>() {}.type
                val list: List<HelpParamEntity> = Gson().fromJson(entity.param1.trimIndent(), type)
                adapter.setList(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun initListener() {
        super.initListener()
        // The preview image and the play icon both start playback, and only when value is
        // non-empty.
        binding.ivDefaultImg.click {
            if (entity.value.isNotEmpty()) {
                PublicActivity.start(
                    requireContext(), VideoPlayFragment::class.java, "url" to entity.value
                )
            }
        }
        binding.ivPlay.click {
            if (entity.value.isNotEmpty()) {
                PublicActivity.start(
                    requireContext(), VideoPlayFragment::class.java, "url" to entity.value
                )
            }
        }

    }

    companion object {
        fun newInstance(entity: NoviceHelpEntity): ToturialItemFragment {
            val args = Bundle()
            args.putSerializable("item", entity)
            val fragment = ToturialItemFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
