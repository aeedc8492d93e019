/*
 * Empty view model typing SearchResultFragment, adding nothing to BaseViewModel.
 */
package com.ralmetro.tiantian.video.ui.search.result

import com.example.base.viewmodel.BaseViewModel

class SearchViewModel : BaseViewModel() {

}
