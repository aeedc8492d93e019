/*
 * Declares no members of its own beyond BaseViewModel.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.work.image.browser

import com.example.base.viewmodel.BaseViewModel

class ImageBrowserViewModel : BaseViewModel()
