/*
 * Empty view model that only fills the view-model type parameter of RelatedFragment's base class.
 */
package com.ralmetro.tiantian.video.ui.settings.relate

import com.example.base.viewmodel.BaseViewModel

class RelatedViewModel : BaseViewModel()
