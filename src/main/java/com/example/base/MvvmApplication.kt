/*
 * Serves one ViewModelStore for the whole process, and onCreate hands this Application to
 * Utils.init before any subclass runs its own setup.
 */
package com.example.base

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.example.base.utils.Utils

/**
 * 持有全局范围（ViewModelScopeType.GLOBAL）的ViewModel
 */
open class MvvmApplication : Application(), ViewModelStoreOwner {
    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
