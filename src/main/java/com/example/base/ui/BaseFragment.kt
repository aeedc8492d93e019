/*
 * Adds shared screen behavior on top of the binding and view-model setup. Building the view finds
 * a TitleBar among the root's direct children, installs it as the action bar with a tinted back
 * arrow, wires its icon to back navigation, and then applies immersive bar colors. Observers on
 * the view model drive error toasts, one loading dialog and finishing the activity, while Rx
 * subscriptions are disposed with the view and page timing goes to TCAgent.
 */
package com.example.base.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.example.base.R
import com.example.base.dialog.LoadingDialog
import com.example.base.extensions.longToast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.example.base.widget.TitleBar
import com.gyf.immersionbar.ImmersionBar
import com.tendcloud.tenddata.TCAgent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.InterruptedIOException
import retrofit2.HttpException
import kotlinx.coroutines.TimeoutCancellationException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : VBFragment<VB, VM>() {

    protected var mTitleBar: TitleBar? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    private var statusBarColor: Int = android.R.color.transparent

    private var navigationBarColor: Int = R.color.color_15151c

    override fun initView() {
        // Without a TitleBar child, mTitleBar is null and null is passed to the next calls.
        mTitleBar = (binding.root as ViewGroup).children.firstOrNull { it is TitleBar } as? TitleBar
        (requireActivity() as AppCompatActivity).setSupportActionBar(mTitleBar)
        // Must follow setSupportActionBar, because it sets the arrow on the action bar just
        // installed.
        setBackColor(android.R.color.white)
        ImmersionBar.setTitleBar(requireActivity(), mTitleBar)
        if (immersionBarEnabled()) {
            initImmersionBar()
        }
    }

    /**
     * 设置返回键
     * @param backColor
     */
    fun setBackColor(@ColorRes backColor: Int) {
        var upArrow = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
        // SRC_ATOP paints the color only over the icon's opaque pixels, so the arrow keeps its
        // shape.
        upArrow?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), backColor), PorterDuff.Mode.SRC_ATOP);
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(upArrow);
    }

    /**
     * 设置返回键是否显示
     */
    fun setHomeAsUp(upArrow: Boolean) {
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(upArrow);
    }

    /**
     * 初始化沉浸式
     */
    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(statusBarColor)
            .navigationBarColor(navigationBarColor)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .keyboardEnable(false)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    override fun initListener() {
        mTitleBar?.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    /**
     * 是否使用沉浸式
     */
    private fun immersionBarEnabled(): Boolean {
        return true
    }

    private var loadingDialog: LoadingDialog? = null

    fun showDialog(msg: String = "请稍后...") {
        // A new dialog is built only when none is showing; while one is visible just its message
        // changes, so repeated calls do not open a second one.
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            loadingDialog = LoadingDialog(context)
            loadingDialog!!.setMessage(msg)
            loadingDialog!!.show()
        } else
            loadingDialog!!.setMessage(msg)
    }

    fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun addDisposable(disposable: Disposable) {
        // Created lazily, and again after onDestroyView, since a disposed CompositeDisposable
        // disposes anything added to it at once.
        if (mCompositeDisposable == null)
            mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable?.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialog()
        mCompositeDisposable?.dispose()
        mCompositeDisposable = null
    }

    override fun onResume() {
        super.onResume()
        // The runtime class's simple name labels the page, so each subclass reports separately;
        // the matching onPageEnd is in onDestroy.
        TCAgent.onPageStart(context, javaClass.simpleName)
    }

    override fun onDestroy() {
        TCAgent.onPageEnd(context, javaClass.simpleName)
        super.onDestroy()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.run {
            //网络异常处理
            exceptionLiveEvent.observe(this@BaseFragment) {
                // Values posted to exceptionLiveEvent must be non-null.
                onError(it!!)
            }
            //loading
            showDialogLiveEvent.observe(this@BaseFragment) { bean ->
                if (bean.isShow)
                    showDialog(bean.msg)
                else
                    this@BaseFragment.dismissDialog()
            }
            finishActivityLiveEvent.observe(this@BaseFragment) {
                // The activity finishes only when the event carries this fragment's own view model
                // instance.
                if (it == mViewModel) {
                    activity?.finish()
                }
            }
        }
    }

    open fun onError(e: Throwable) {
        dismissDialog()
        // Connection failures and the listed timeout, cancellation, HTTP and interrupted I/O
        // errors share one generic text; any other throwable shows its own message, or blank text
        // when it has none.
        val msg = when (e) {
            is ConnectException -> {
                "抱歉，网络连接失败"
            }
            is HttpException,
            is UnknownHostException,
            is TimeoutException,
            is TimeoutCancellationException,
            is SocketTimeoutException,
            is CancellationException,
            is InterruptedIOException -> {
                "抱歉，网络连接失败"
            }
            else -> {
                e.message ?: ""
            }
        }
        L.d(e.toString())
        longToast(msg)
    }
}
