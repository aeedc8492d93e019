/*
 * Counts down from time to zero on the main thread, emitting one value per second and starting at
 * once.
 */
package com.example.base.common

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit

object RxCountDown {
    fun countdown(time: Long): Flowable<Long> = Flowable
        .interval(0, 1, TimeUnit.SECONDS) //每秒发射一次事件
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .map { time - it }.take(time + 1)
}
