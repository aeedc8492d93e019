/*
 * Holds no state; it only fills the view model type parameter of BaseFragment.
 */
package com.ralmetro.tiantian.video.ui.help.item

import com.example.base.viewmodel.BaseViewModel

class ToturialItemViewModel : BaseViewModel()
