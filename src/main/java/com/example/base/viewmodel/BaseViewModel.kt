/*
 * Base ViewModel that reports UI events through live events and runs coroutines in viewModelScope.
 * Errors go to exceptionLiveEvent, loading-dialog visibility goes to showDialogLiveEvent as true
 * or false, and a finish request goes to finishActivityLiveEvent carrying this ViewModel. The
 * launch helpers wrap a suspend block in try/catch so that a thrown Throwable is handled inside
 * the coroutine instead of escaping it.
 */
package com.example.base.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.base.common.ActivityManager
import com.example.base.livedata.DialogLiveEvent
import com.example.base.livedata.SingleLiveEvent
import com.example.base.utils.L
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    val showDialogLiveEvent: DialogLiveEvent = DialogLiveEvent()
    val exceptionLiveEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val finishActivityLiveEvent: SingleLiveEvent<ViewModel> = SingleLiveEvent()

    fun setError(e: Throwable?) {
        // The !! throws NullPointerException when e is null, so callers must pass a non-null
        // Throwable.
        exceptionLiveEvent.value = e!!
    }

    fun setError(e: String?) {
        // A null message still posts an Exception, just one whose message is null.
        exceptionLiveEvent.value = Exception(e)
    }

    fun showDialog() {
        showDialogLiveEvent.setValue(true)
    }

    fun dismissDialog() {
        showDialogLiveEvent.setValue(false)
    }

    fun finishActivity() {
        finishActivityLiveEvent.value = this
    }

    fun getActivity(): Activity? {
        return ActivityManager.lastOrNull()
    }

    /**
     * 创建一个协程
     */
    fun launchOnUi(tryBlock: suspend CoroutineScope.() -> Unit): Job {
        // Runs tryBlock through tryCatch with empty catch and finally lambdas, so any Throwable it
        // throws is swallowed and nothing is reported.
        return viewModelScope.launch {
            tryCatch(tryBlock, {

            }, {

            })
        }
    }

    /**
     * 创建一个协程
     */
    fun launchOnUiTryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit
    ): Job {
        return viewModelScope.launch {
            try {
                tryBlock()
            } catch (e: Throwable) {
                catchBlock(e)
            }
        }
    }

    private suspend fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit
    ) {
        // coroutineScope supplies the CoroutineScope receiver the blocks need, and it returns only
        // after coroutines launched inside it complete.
        coroutineScope {
            try {
                tryBlock()
            } catch (e: Throwable) {
                catchBlock(e)
            } finally {
                finallyBlock()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        L.d("onDestroy: $this" + "onCleared")
    }
}
