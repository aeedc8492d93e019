/*
 * One shared PublishSubject bus: post pushes any object, toObservable filters it by type, and
 * subscribers only get events posted after they subscribe.
 */
package com.example.base.common

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus private constructor() {

    private val bus: PublishSubject<Any> = PublishSubject.create()

    fun post(o: Any) {
        bus.onNext(o)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    companion object {
        val defaultInstance by lazy { RxBus() }
    }
}
