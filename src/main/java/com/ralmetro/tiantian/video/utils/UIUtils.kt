/*
 * A Kotlin singleton of independent Android helpers. It reads asset text and Gson-parsed JSON
 * lists, formats numbers and mm:ss times, and maps integer settings onto five-step text labels. It
 * also fires market and share intents, uses the clipboard, paints gradient text, toggles the soft
 * keyboard, builds cache paths from URL file names via FileUtils, copies files and shows a date
 * picker. The only shared state is one Calendar, created when the object loads, which seeds the
 * date picker, plus month, day and date-string fields that each pick overwrites.
 */
package com.ralmetro.tiantian.video.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Environment
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.base.utils.L
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.util.Calendar

object UIUtils {
    /**
     * Reads the asset line by line and joins the lines with no separator, so line breaks are
     * dropped. fileName must be non-null. On IOException the trace is printed and whatever was
     * read so far, possibly "", is returned.
     */
    fun getJson(fileName: String?, context: Context?): String {
        //將json數據變成字符串
        val stringBuilder = StringBuilder()
        try {
            //獲取assets資源管理器
            val assetManager = context?.assets
            //通過管理器打開文件並讀取
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager?.open(fileName!!)
                )
            )
            var line: String?

            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

    fun convertMillisecondsToSeconds(milliseconds: Float): String {
        // For example 1234f becomes 1.234, then "1.23". String.format uses the default locale, so
        // the separator may be a comma.
        val seconds = milliseconds / 1000.0
        return String.format("%.2f", seconds)
    }

    fun decimalFormat(value: Double): String {
        // The "0.00" pattern always keeps two decimals, so 3.0 gives "3.00". DecimalFormat rounds
        // half-even by default.
        val decimalFormat = DecimalFormat("0.00")
        return decimalFormat.format(value)
    }

    /**
     * Maps a 0–5 rating to a whole percentage and truncates: 3.7 gives 74.0, then 74, and 5 gives
     * 100. Anything outside 0–5 throws.
     */
    fun calculatePercentage(value: Double): Int {
        return if (value in 0.0..5.0) {
            ((value / 5) * 100).toInt()
        } else {
            throw IllegalArgumentException("Value must be between 0 and 5")
        }
    }
    fun <T> jsonToList(json: String,cls: Class<T>): List<T> {
        // 解析 JSON 字符串并转换为对象列表
        val list = ArrayList<T>()
        // The JSON must be a top-level array, otherwise asJsonArray throws. Each element is then
        // deserialized on its own into cls.
        val jsonArray = JsonParser.parseString(json).asJsonArray

        for (jsonObject in jsonArray) {
            val `object` = Gson().fromJson(jsonObject, cls)
            list.add(`object`)
        }
        return list
    }

    fun launchAppDetail(context: Context?, appPkg: String) {
        try {
            // Builds a market: URI for the package. Any failure, such as no app handling the URI,
            // is caught and printed.
            val uri = "market://details?id=$appPkg"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // Without NEW_TASK, starting from a non-Activity context fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)//需要加入否则会抛出异常
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun share(context: Context, content: String) {

        val shareIntent = Intent()

        shareIntent.action = Intent.ACTION_SEND//设置分享行为

        shareIntent.putExtra(Intent.EXTRA_TEXT, content)//设置分享内容

        shareIntent.type = "text/plain"//设置分享内容的类型

        // Starts ACTION_SEND directly, without a chooser. Unlike launchAppDetail, nothing is
        // caught, so a missing handler throws to the caller.
        context.startActivity(shareIntent)
    }

    fun copy(context: Context, data: String) {
        // The clip gets a null label. If the service is unavailable, nothing is copied.
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        //创建一个新的文本clip对象
        val clip = ClipData.newPlainText(null, data)
        //把clip对象放在剪贴板中
        manager?.setPrimaryClip(clip)
    }

    fun setTextViewStyles(
        cotnext: Context,
        c1: Int,
        c2: Int,
        textView: TextView
    ) {
        // c1 and c2 are colour resource ids. The gradient runs from c1 at x=0 to c2 at the
        // measured width of the current text, and CLAMP repeats the end colours beyond that.
        val measureText =
            textView.paint.measureText(textView.text.toString())
        val textHeight = textView.paint.textSize
        val linearGradient = LinearGradient(
            0f,
            0f,
            measureText,
            0f, ContextCompat.getColor(cotnext, c1),
            ContextCompat.getColor(cotnext, c2), Shader.TileMode.CLAMP
        )
        // The width is measured only once, so this must run after the text is set; a later text
        // change keeps the old gradient span.
        textView.paint.setShader(linearGradient)
        textView.invalidate()
    }

    fun showSoftInputFromWindow(activity: Activity,editText: EditText) {
        // The field is made focusable and focused before the window asks for the keyboard to stay
        // visible.
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    fun hideSoftInputFromWindow(activity: Activity,editText: EditText) {
        // Focusability is removed, and the window mode asks for the keyboard to stay hidden.
        editText.setFocusable(false)
        editText.setFocusableInTouchMode(false)
        editText.requestFocus()
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    fun getFileNameFromUrl(url: String): String {
        // When there is no slash, lastIndexOf gives -1, so start is 0 and the whole string is
        // returned. "a/b/c.mp3" gives "c.mp3", and a trailing slash gives "".
        val start = url.lastIndexOf('/') + 1
        return url.substring(start)
    }

    fun getFormatUrl(url: String): String {
        // The suffix test is case-sensitive and checks the whole string, so "x.MP3" or a URL with
        // a query goes to the download directory.
        return if (url.endsWith("mp3")) {
            FileUtils.getInstance().getCacheMusicDir().absolutePath + File.separator + getFileNameFromUrl(
                url
            )
        } else {
            FileUtils.getInstance().getCacheDownLoderDir().absolutePath + File.separator +
                    getFileNameFromUrl(
                        url
                    )
        }
    }

    fun getFormaImgtUrl(url: String): String {
        return FileUtils.getInstance()
            .cacheImageDir.absolutePath + File.separator + getFileNameFromUrl(
            url
        )
    }

    fun getComposeFormatUrl(url: String): String {
        return FileUtils.getInstance()
            .cacheComposeVideoDir.absolutePath + File.separator + getFileNameFromUrl(
            url
        )
    }


    /**
     * Returns false if the source is missing, not a file, unreadable, or if any exception occurs,
     * and true after a full copy.
     */
    fun fileCopy(oldPathName: String?, newPathName: String?): Boolean {
        try {
            val oldFile = File(oldPathName)
            if (!oldFile.exists()) {
                L.e("copyFile:  oldFile not exist.")
                return false
            } else if (!oldFile.isFile) {
                L.e("copyFile:  oldFile not file.")
                return false
            } else if (!oldFile.canRead()) {
                L.e("copyFile:  oldFile cannot read.")
                return false
            }

            //创建复制后的位置
            val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + "pblk"
            val file = File(path)
            if (!file.exists()) {
                file.mkdir()
            }
            val fosFrom = FileInputStream(oldPathName)
            val fosTo = FileOutputStream(newPathName)
            val bt = ByteArray(1024)
            var c: Int
            // Copies in 1 KB chunks, writing only the c bytes that each read returned.
            while (fosFrom.read(bt).also { c = it } != -1) {
                fosTo.write(bt, 0, c)
            }
            //关闭输入、输出流
            fosFrom.close()
            fosTo.flush()
            fosTo.close()
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    fun isAppInstalled(context: Context, pkgName: String?): Boolean {
        // A null or empty name short-circuits to false.
        if (pkgName.isNullOrEmpty()) {
            return false
        }
        var info: PackageInfo? = null
        try {
            // NameNotFoundException means the package is absent, so info stays null and the result
            // is false.
            info = context.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return info != null
    }

    fun getClipboardContent(context: Context): String {
        var clipboardContent = ""
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboardManager.primaryClip

        // Only the first item of the primary clip is read. With no clip or no items, the result is
        // "".
        if (clipData != null && clipData.itemCount > 0) {
            val item = clipData.getItemAt(0)
            clipboardContent = item.text.toString()
        }
        return clipboardContent
    }

    fun calculateTime(time: Int): String? {
        // Formats seconds as zero-padded mm:ss: 125 gives 2 and 5, then "02:05". Minutes are not
        // capped, so 6000 gives "100:00".
        return if (time >= 60) {
            val minutes: Int = time / 60
            val seconds: Int = time % 60
            if (minutes in 0..9) {
                if (seconds in 0..9) {
                    "0$minutes:0$seconds"
                } else "0$minutes:$seconds"
            } else {
                if (seconds in 0..9) {
                    "$minutes:0$seconds"
                } else "$minutes:$seconds"
            }
        } else if (time < 60) {
            // Negative input reaches this branch too: -5 gives "00:-5".
            if (time in 0..9) {
                "00:0$time"
            } else "00:$time"
        } else null
    }

    fun getSpeedText(speed: Int): String {
        // Splits -500..500 into five bands. Any value outside that range gets the same middle
        // label as -100..100.
        if (speed in -500..-301) {
            return "很慢"
        } else if (speed in -300..-101) {
            return "较慢"
        } else if (speed in -100..100) {
            return "正常"
        } else if (speed in 101..300) {
            return "较快"
        } else if (speed in 301..500) {
            return "很快"
        }
        return "正常"
    }

    fun getToneText(tone: Int): String {
        // Uses the same five bands and fallback as getSpeedText.
        if (tone in -500..-301) {
            return "很低"
        } else if (tone in -300..-101) {
            return "较低"
        } else if (tone in -100..100) {
            return "正常"
        } else if (tone in 101..300) {
            return "较高"
        } else if (tone in 301..500) {
            return "很高"
        }
        return "正常"
    }


    /**
     * Built once when the object initialises. getCalender hands out this same instance, so a
     * caller that changes it also moves the date picker's starting date.
     */
    @SuppressLint("StaticFieldLeak")
    private val calender = Calendar.getInstance()

    @SuppressLint("SetTextI18n")
    private var mouth: String? = null
    private var day: String? = null
    private var dateStr: String? = null

    fun getCalender(): Calendar {
        return calender
    }

    /**
     * The dialog opens on calender's date. Picking a date stores it in the fields and passes
     * "year-MM-dd" to the callback, with "" as the second argument.
     */
    fun dayDialog(mContext: Context, callback: DayCallback) {

        DatePickerDialog(mContext,
            { view, year, monthOfYear, dayOfMonth ->
                //monthOfYear 从0开始计数
                mouth =
                    if (monthOfYear < 9) "0" + (monthOfYear + 1) else (monthOfYear + 1).toString()
                day = if (dayOfMonth <= 9) "0$dayOfMonth" else dayOfMonth.toString()
                dateStr = "$year-$mouth-$day"
                callback.onSuccess(dateStr, "")
            },
            calender[Calendar.YEAR], calender[Calendar.MONTH],
            calender[Calendar.DAY_OF_MONTH]
        ).show()
    }

    fun getVolumeText(volume: Int): String {
        // Expects 1..100. Zero, negative values and values above 100 all fall back to the middle
        // label.
        if (volume in 1..20) {
            return "很小"
        } else if (volume in 21..39) {
            return "较小"
        } else if (volume in 40..60) {
            return "正常"
        } else if (volume in 61..80) {
            return "较大"
        } else if (volume in 81..100) {
            return "很大"
        }
        return "正常"
    }

    fun sharePic(context: Context) {
    }

}
