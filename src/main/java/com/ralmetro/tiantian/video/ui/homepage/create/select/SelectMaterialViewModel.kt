/*
 * Fetches the material types of a product and the materials of one type, and publishes them
 * through two LiveData that the selection fragment observes. Each call shows the loading dialog
 * and runs in launchOnUiTryCatch. It posts data only when status is true, toasts the server
 * message otherwise, and dismisses the dialog on both the result path and the exception path.
 */
package com.ralmetro.tiantian.video.ui.homepage.create.select

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.ProductLensEntity
import com.ralmetro.tiantian.video.entity.ProductLensTypeEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class SelectMaterialViewModel : BaseViewModel() {
    val productLensLiveData = MutableLiveData<List<ProductLensTypeEntity>>()
    val productMaterialLiveData = MutableLiveData<List<ProductLensEntity>>()

    /**
     * 素材类型
     */
    fun productLensType(productId: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.productLensType(productId)
            if (result.status) {
                // Only a successful result is posted, so a failed request leaves the current tabs
                // unchanged.
                productLensLiveData.postValue(result.data)
            } else toast(result.message)
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * 某类型下的素材
     */
    fun productMaterialList(productId: String, productLensTypeId: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.productMaterialList(productId, productLensTypeId)
            if (result.status) {
                // If requests overlap, observers end up with the list from whichever response
                // arrives last.
                productMaterialLiveData.postValue(result.data)
            } else toast(result.message)
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
