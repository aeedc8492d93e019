/*
 * Measures and deletes the app's cached files. getTotalCacheSize adds up the sizes of four cache
 * directories supplied by the FileUtils singleton and formats the byte total as B, KB, MB, GB or
 * TB. cleanApplicationData deletes those same four directories and then calls the singleton's
 * createFile(). clearAllCache wipes the internal cache directory and, when storage is mounted, the
 * external one. Every deletion goes through the recursive deleteDir.
 */
package com.ralmetro.tiantian.video.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.math.BigDecimal

object CleanMessageUtil {

    /**
     * 获取缓存大小
     *
     * @param context
     * @return
     */
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String {
        // These are the same four directories that cleanApplicationData deletes, so the reported
        // size covers what that method removes.
        var cacheSize = FileUtils.getDirSize(FileUtils.getInstance().getCacheComposeVideoDir())
        cacheSize += FileUtils.getDirSize(FileUtils.getInstance().getCacheMusicDir())
        cacheSize += FileUtils.getDirSize(FileUtils.getInstance().getCacheDownLoderDir())
        cacheSize += FileUtils.getDirSize(FileUtils.getInstance().getCacheClipVideoDir())
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 清除所有缓存
     *
     * @param context
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        // External cache is touched only while the storage state is MEDIA_MOUNTED; a null
        // externalCacheDir counts as success in deleteDir.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 清除内部缓存(/data/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    private fun cleanInternalCache(context: Context) {
        Log.e("DataCleanManager", "cleanInternalCache")
        deleteDir(context.cacheDir)
    }

    /**
     * 清除数据库(/data/data/com.xxx.xxx/databases)
     *
     * @param context
     */
    private fun cleanDatabases(context: Context) {
        Log.e("DataCleanManager", "cleanDatabases")
        // The path is built by hand from the package name, not taken from a Context directory
        // getter.
        val filePath = "/data/data/${context.packageName}/databases";
        deleteDir(File(filePath))
    }

    /**
     * 清除shareprefence(/data/data/com.xxx.xxx/shared_prefs))
     *
     * @param context
     */
    private fun cleanSharedPreference(context: Context) {
        Log.e("DataCleanManager", "cleanSharedPreference")
        val filePath = "/data/data/${context.packageName}/shared_prefs";
        deleteDir(File(filePath))
    }

    /**
     * 按名字清除本应用数据库
     *
     * @param context
     * @param dbName
     */
    fun cleanDatabaseByName(context: Context, dbName: String) {
        context.deleteDatabase(dbName)
    }

    /**
     * 清除/data/data/com.xxx.xxx/files
     *
     * @param context
     */
    private fun cleanFiles(context: Context) {
        Log.e("DataCleanManager", "cleanFiles")
        deleteDir(context.filesDir)
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    private fun cleanExternalCache(context: Context) {
        Log.e("DataCleanManager", "cleanExternalCache")
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 清除自定义路径下的文件，使用需小心，请不要误删
     *
     * @param filePath
     */
    private fun cleanCustomCache(filePath: String) {
        deleteDir(File(filePath))
    }

    /**
     * 清除本应用的缓存目录并重新创建
     */
    fun cleanApplicationData() {
        cleanCustomCache(FileUtils.getInstance().getCacheComposeVideoDir().absolutePath)
        cleanCustomCache(FileUtils.getInstance().getCacheMusicDir().absolutePath)
        cleanCustomCache(FileUtils.getInstance().getCacheDownLoderDir().absolutePath)
        cleanCustomCache(FileUtils.getInstance().getCacheClipVideoDir().absolutePath)
        // Runs only after all four deletions.
        FileUtils.getInstance().createFile()
    }

    /**
     * 删除方法 递归删除目录下的文件及目录本身，传入的是文件则直接删除
     *
     * @param dir
     * @return
     */
    private fun deleteDir(dir: File?): Boolean {
        // Depth-first: children are removed before the directory itself, because File.delete fails
        // on a non-empty directory. The first child that cannot be deleted returns false, leaving
        // its later siblings and this directory in place.
        try {
            if (dir != null && dir.isDirectory) {
                val children = dir.list()
                val size = children.size
                for (i in 0 until size) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            // If listing the children throws, the exception is printed and the method still
            // attempts to delete dir itself.
            e.printStackTrace()
        }
        // A null dir counts as success; otherwise the result is whether this final delete
        // succeeded.
        return dir?.delete() ?: true
    }

    @Throws(Exception::class)
    fun getFolderSize(file: File): Long {
        // Adds file lengths recursively through subdirectories. Any exception stops the count, and
        // the partial sum so far is returned.
        var size: Long = 0
        try {
            val fileList = file.listFiles()
            val size_ = fileList.size
            for (i in 0 until size_) {
                // 如果下面还有文件
                size += if (fileList[i].isDirectory) {
                    getFolderSize(fileList[i])
                } else {
                    fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    private fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and stops at the first unit whose next step would fall below
        // 1. For example, 1572864 bytes gives 1536 KB, then 1.5 MB, which is below 1024, so the
        // result is "1.50MB". Totals under 1024 bytes print the raw Double, such as "512.0B".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "${size}B"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Building the BigDecimal from the Double's string form makes the half-up rounding to
            // two places apply to the decimal value as printed.
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB")
    }
}
