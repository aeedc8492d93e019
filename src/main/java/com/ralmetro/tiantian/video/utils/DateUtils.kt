package com.ralmetro.tiantian.video.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {
    /**
     * 毫秒时间戳转成 "yyyy年MM月"
     */
    fun formatTimestampToYearMonth(timestamp: Long): String =
        SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(timestamp)

    /**
     * 时间戳所在月份的第一秒和最后一秒（秒）
     */
    fun getMonthStartAndEndSeconds(timestamp: Long): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val start = calendar.timeInMillis / 1000
        calendar.add(Calendar.MONTH, 1)
        return Pair(start, calendar.timeInMillis / 1000 - 1)
    }
}
