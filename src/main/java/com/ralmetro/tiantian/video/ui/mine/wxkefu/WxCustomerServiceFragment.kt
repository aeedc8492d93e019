/*
 * Shows an image whose URL comes from the view model and lets the user save it to the device
 * gallery. initData asks the view model for the URL, and the observer stores it in imgUrl and
 * loads it into ivImg with Coil. Tapping submitBtn downloads that same URL into the directory from
 * getCacheImageDir, and a download callback then hands the file path to refreshAlbum. Until a URL
 * arrives, imgUrl is empty and the button does nothing.
 */
package com.ralmetro.tiantian.video.ui.mine.wxkefu

import android.media.MediaScannerConnection
import android.os.Build
import android.text.TextUtils
import coil.Coil
import coil.request.ImageRequest
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentCustomerServiceBinding
import com.ralmetro.tiantian.video.utils.DownLoadHttpUtils
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.utils.ImageSaver
import com.ralmetro.tiantian.video.utils.ThreadUtils
import com.ralmetro.tiantian.video.utils.UIUtils
import java.io.File

class WxCustomerServiceFragment :
    BaseFragment<FragmentCustomerServiceBinding, WxCustomerServiceViewModel>() {

    /**
     * Stays empty until the LiveData observer fills it; each later value replaces it.
     */
    var imgUrl: String = ""

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        mViewModel.wxCustomerService()
    }

    override fun initListener() {
        super.initListener()
        binding.submitBtn.click {
            downloadImg()
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.wxCustomerServiceliveData.observe(this) {
            imgUrl = it
            val ivImg = binding.ivImg
            Coil.imageLoader(ivImg.context)
                .enqueue(ImageRequest.Builder(ivImg.context).data(imgUrl).target(ivImg).build())
        }
    }

    private fun downloadImg() {
        if (TextUtils.isEmpty(imgUrl))
            return
        // Built from the same directory and file name passed to the downloader below, so
        // refreshAlbum gets the path of the downloaded file.
        val outVideoPath =
            FileUtils.getInstance().getCacheImageDir().absolutePath + File.separator + UIUtils.getFileNameFromUrl(
                imgUrl
            )
        DownLoadHttpUtils.getInstance()
            .setReadTImeOut(10)
            .setDeleteWhenException(true)
            .initUrl(imgUrl, null)
            .setFilePath(FileUtils.getInstance().getCacheImageDir().absolutePath)
            .setFileName(UIUtils.getFileNameFromUrl(imgUrl))
            .setActionCallBack({
            }, {
            }, {
                // Only the third of the four callbacks does anything; the others are empty.
                refreshAlbum(outVideoPath)
            }, {

            })
            .down()
    }

    private fun refreshAlbum(outVideoPath: String) {
        // From Android 10 (Q) up, ImageSaver copies the file into the gallery on a background
        // thread; below that, a media scan registers the file in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadUtils.runOnSubThread {
                ImageSaver(requireActivity()).saveImageToGallery(outVideoPath)
            }
        } else {
            MediaScannerConnection.scanFile(
                requireActivity(), arrayOf(outVideoPath),
                null, null
            )
        }
        // The toast appears at once, without waiting for the background save to finish.
        toast("保存成功")
    }

}
