/*
 * Declares an empty upload fragment tied to FragmentUploadBinding and UploadViewModel.
 */
package com.ralmetro.tiantian.video.ui.circle.upload

import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentUploadBinding

class UploadFragment : BaseFragment<FragmentUploadBinding, UploadViewModel>() {

}
