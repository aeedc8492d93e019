/*
 * Offers camera and gallery choices and returns one image Uri to the listener set through
 * setOnSelectListener. Each choice starts an activity-result launcher: the camera writes into a
 * cache-file Uri, and the gallery returns the picked content Uri. When the isCrop argument is
 * true, either Uri is sent through the crop contract first and only the cropped Uri is delivered.
 * The dialog dismisses itself only after delivering a Uri, so a cancelled pick leaves it open.
 */
package com.example.base.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.example.base.R
import com.example.base.extensions.toGrantUri
import com.example.base.utils.Utils
import java.io.File
import java.util.UUID

/**
 * 选择照片
 */
class SelectPhotoDialogFragment : DialogFragment() {
    private var mOnBackListener: ((uri: Uri) -> Unit)? = null

    /**
     * Read once on first use; missing arguments mean no cropping.
     */
    private val isCrop: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_CROP) ?: false
    }

    /**
     * A random file in the app's external cache. This one Uri is reused for every capture made by
     * this fragment instance.
     */
    private var cameraUri: Uri? =
        File(Utils.app.externalCacheDir, "${UUID.randomUUID()}.jpg").toGrantUri()

    /**
     * Launchers are registered as fields because AndroidX requires registration before the
     * fragment is created. A false result, such as a cancelled capture, does nothing.
     */
    private val takePicture: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            if (result) {
                if (isCrop) {
                    // Only the Uri is set, so the crop request's aspect and output sizes stay at
                    // zero.
                    cropImageContent.launch(CropImageResult(cameraUri!!))
                } else {
                    mOnBackListener?.invoke(cameraUri!!)
                    dismiss()
                }

            }
        }

    private val getContent: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                if (isCrop) {
                    cropImageContent.launch(CropImageResult(uri))
                } else {
                    mOnBackListener?.invoke(uri)
                    dismiss()
                }
            }
        }

    private val cropImageContent: ActivityResultLauncher<CropImageResult> =
        registerForActivityResult(CropImageContract()) { uri ->
            if (uri != null) {
                mOnBackListener?.invoke(uri)
                dismiss()
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(requireContext(), R.layout.mvvm_dialog_select_photo, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        val tvCamera = view.findViewById<TextView>(R.id.tvCamera)
        tvCamera.setOnClickListener {
            takePicture.launch(cameraUri)
        }
        val tvGallery = view.findViewById<TextView>(R.id.tvGallery)
        tvGallery.setOnClickListener {
            // The MIME filter limits the picker to images of any subtype.
            getContent.launch("image/*")
        }
        return builder.create()
    }

    fun setOnSelectListener(listener: (uri: Uri) -> Unit) {
        mOnBackListener = listener
    }

    companion object {
        private const val ARG_IS_CROP = "arg_is_crop"

        fun newInstance(isCrop: Boolean = false): SelectPhotoDialogFragment {
            val args = Bundle()
            args.putBoolean(ARG_IS_CROP, isCrop)
            val fragment = SelectPhotoDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
