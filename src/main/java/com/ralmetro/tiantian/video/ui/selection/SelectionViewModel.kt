/*
 * View model for the selection screen, with only BaseViewModel's behavior.
 */
package com.ralmetro.tiantian.video.ui.selection

import com.example.base.viewmodel.BaseViewModel

class SelectionViewModel : BaseViewModel()
