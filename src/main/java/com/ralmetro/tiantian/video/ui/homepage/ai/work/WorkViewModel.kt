/*
 * Empty view model that gives WorkFragment the type its base class requires.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.work

import com.example.base.viewmodel.BaseViewModel

class WorkViewModel : BaseViewModel()
