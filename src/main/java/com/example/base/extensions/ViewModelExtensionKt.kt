package com.example.base.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 实现一由ViewModel作用域的倒计时定时任务
 * @param maxCount 最大倒计时所报数字
 * @param delay 间隔时间
 * @param block 动作进行时的回调
 * 注意：
 * 1.当前方法的执行不会阻塞线程
 * 2.如果ViewModel被释放，该定时任务会随ViewModel的CoroutineScope取消
 */
fun ViewModel.countDown(
    maxCount: Int,
    delay: Long = 1000L,
    block: (count: Int) -> Unit
): Job {
    return viewModelScope.launch {
        for (count in 0 until maxCount) {
            // Counts down from maxCount minus one to zero, e.g. 3 gives 2, 1, 0.
            block(maxCount - (count + 1))
            // A delay also follows the last value, and a maxCount of zero or less never calls
            // block.
            kotlinx.coroutines.delay(delay)
        }
    }
}
