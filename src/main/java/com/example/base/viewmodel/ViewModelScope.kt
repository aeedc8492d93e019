package com.example.base.viewmodel

/**
 * 指定ViewModel的作用范围，VMFragment 读取
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ViewModelScope(val scope: ViewModelScopeType)
