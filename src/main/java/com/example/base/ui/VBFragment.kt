/*
 * Inflates the subclass's ViewBinding by reflection, then runs initView, initListener and initData
 * in that order once the view exists; binding is valid only between onCreateView and onDestroyView
 * and throws outside that window.
 */
package com.example.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.example.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * <pre>
 *     desc   : 自动加载ViewBinding
 * </pre>
 */
abstract class VBFragment<VB : ViewBinding, VM : BaseViewModel> : VMFragment<VM>() {

    private var _binding: VB? = null
    val binding get() = _binding!!

    override fun onCreateView(li: LayoutInflater, c: ViewGroup?, sis: Bundle?): View {
        _binding = initVB()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    @Suppress("UNCHECKED_CAST")
    private fun initVB(): VB {
        val type = javaClass.genericSuperclass as ParameterizedType
        // Only the direct superclass's type arguments are read, so the concrete fragment must name
        // real classes, e.g. BaseFragment<HomeBinding, HomeViewModel>.
        val clazz = type.actualTypeArguments.firstOrNull { ViewBinding::class.java.isAssignableFrom(it as Class<*>) }

        return ((clazz
            ?: throw RuntimeException("子页面没有传入ViewBinding的泛型")) as Class<*>).getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
