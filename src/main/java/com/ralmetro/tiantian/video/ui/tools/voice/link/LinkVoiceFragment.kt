/*
 * Fragment for the short-video link tab; it declares only its binding and view model.
 */
package com.ralmetro.tiantian.video.ui.tools.voice.link

import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentLinkVideoBinding

class LinkVoiceFragment : BaseFragment<FragmentLinkVideoBinding, LinkVoiceViewModel>() {
}
