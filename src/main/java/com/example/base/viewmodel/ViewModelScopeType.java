/*
 * Lists the lifetime scopes under which one ViewModel instance may be shared.
 */
package com.example.base.viewmodel;

/**
 * ViewModel生命周期作用域
 */
public enum ViewModelScopeType {
    DEFAULT,
    /**
     * Activity级别，同一Activity下的其他关联组件享用同一个实例
     */
    ACTIVITY,
    /**
     * 全局级别，所有关联组件享用同一个实例，与app的生命周期进行关联
     */
    GLOBAL
}
