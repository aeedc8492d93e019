/*
 * Creates the fragment's view model in onCreate by reflection on the subclass's generic arguments,
 * with an owner chosen from a ViewModelScope annotation on the view-model class, then calls
 * initObserve; mViewModel throws before onCreate or after onDestroy.
 */
package com.example.base.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.base.utils.Utils
import com.example.base.viewmodel.BaseViewModel
import com.example.base.viewmodel.ViewModelScope
import com.example.base.viewmodel.ViewModelScopeType
import java.lang.reflect.ParameterizedType

/**
 * <pre>
 *     desc   : 自动加载ViewModel
 * </pre>
 */
abstract class VMFragment<VM : BaseViewModel> : Fragment() {

    private var _viewModel: VM? = null
    val mViewModel get() = _viewModel!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initObserve runs after the view model is set, since observers read mViewModel.
        _viewModel = initVM<VM?>(this)
        initObserve()
    }

    open fun initObserve() {}

    /**
     * 1.反射获取VM泛型
     * 2.获取注解
     * 3.获取范围
     * 4.初始化viewModel
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel?> initVM(fragment: Fragment): T {
        //1.获取VM反射泛型
        val type = fragment.javaClass.genericSuperclass as ParameterizedType
        // The first argument assignable to ViewModel is taken, so a binding argument before it is
        // skipped.
        val clazz = type.actualTypeArguments.firstOrNull { ViewModel::class.java.isAssignableFrom(it as Class<*>) }

        val vmClass = (clazz ?: throw RuntimeException("子页面没有传入ViewModel的泛型")) as Class<ViewModel>

        //2.获取注解
        val annotation: ViewModelScopeType? = vmClass.getAnnotation(ViewModelScope::class.java)?.scope

        //3.获取范围
        val viewModelProvider = when (annotation) {
            //Activity
            ViewModelScopeType.ACTIVITY -> ViewModelProvider(fragment.requireActivity())
            //全局
            ViewModelScopeType.GLOBAL -> ViewModelProvider(Utils.app)
            //Fragment
            else -> ViewModelProvider(fragment)
        }

        //4.初始化viewModel
        return viewModelProvider.get(vmClass) as T
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewModel = null
    }
}
