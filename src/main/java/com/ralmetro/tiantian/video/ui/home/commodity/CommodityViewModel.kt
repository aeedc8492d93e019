/*
 * Holds the product types as LiveData; the commodity screen observes it to build one tab per type.
 */
package com.ralmetro.tiantian.video.ui.home.commodity

import androidx.lifecycle.MutableLiveData
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.ProductTypeEntity

class CommodityViewModel : BaseViewModel() {
    val productTypes = MutableLiveData<List<ProductTypeEntity>>()
}
