/*
 * Fetches one product through ApiFactory.apiService and publishes it on productLiveData, which
 * ProductDetailFragment observes.
 */
package com.ralmetro.tiantian.video.ui.homepage.detail

import androidx.lifecycle.MutableLiveData

import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class ProductDetailViewModel : BaseViewModel() {

    val productLiveData = MutableLiveData<ProductEntity>()
    fun productInfo(productId: String) {
        // A loading dialog stays up for the call and is dismissed on both the success and the
        // error path.
        showDialog()
        launchOnUiTryCatch(
            {
                ApiFactory.apiService.getDetail(productId).also {
                    // A status of false shows the response message and posts nothing, so the
                    // fragment's observer is not called.
                    if (it.status) {
                        productLiveData.postValue(it.data)
                    } else {
                        toast(it.message)
                    }

                }
                dismissDialog()

            }, {
                // Exceptions from the request are logged and not shown to the user.
                L.d(it)
                dismissDialog()
            }
        )


    }
}
