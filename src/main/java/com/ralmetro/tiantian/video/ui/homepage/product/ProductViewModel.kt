/*
 * Fetches product categories from the API and publishes them through productListLiveData with a
 * catch-all entry first. A loading dialog is shown before the request and dismissed on success, on
 * a false status and on an exception.
 */
package com.ralmetro.tiantian.video.ui.homepage.product

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.ProductTypeEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class ProductViewModel : BaseViewModel() {

    val productListLiveData = MutableLiveData<List<ProductTypeEntity>>()

    fun productType() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.productType()
            if (result.status) {
                val modes = arrayListOf<ProductTypeEntity>()
                // Leading "all" category with id 0
                val entity = ProductTypeEntity()
                entity.id = 0
                entity.typeName = "全部"
                modes.addAll(result.data)
                // Inserted after the server data, at position 0, so [A, B] from the server becomes
                // [all, A, B].
                modes.add(0, entity)
                // postValue is used because the value is set from inside the coroutine block.
                productListLiveData.postValue(modes)
            } else {
                // On a false status nothing is posted, so the observer keeps its current pages.
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })

    }

}
