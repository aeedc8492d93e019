package com.ralmetro.tiantian.video.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * 在子线程执行
     */
    fun runOnSubThread(block: () -> Unit) {
        executor.execute(block)
    }
}
