/*
 * Empty view model for the search screen; all behavior comes from BaseViewModel.
 */
package com.ralmetro.tiantian.video.ui.search

import com.example.base.viewmodel.BaseViewModel

class SearchViewModel : BaseViewModel()
