/*
 * Holds a remaining duration split into days, hours, minutes and seconds, and renders it as
 * zero-padded clock text. Days are shown only when there are any.
 */
package com.ralmetro.tiantian.video.entity

data class TimeRemaining(
    val days: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int
) {
    companion object {
        fun zero() = TimeRemaining(0, 0, 0, 0)

        /**
         * Pads to two digits, so 7 gives "07", while 123 stays "123" because padStart never
         * truncates.
         */
        fun formatFull(time: Int): String = time.toString().padStart(2, '0')
    }

    /**
     * Given 1 day, 2 h, 3 m and 4 s, this gives "1天 02:03:04". With 0 days it gives "02:03:04".
     */
    fun format(): String {
        // 根据剩余天数决定显示格式
        return when {
            // 显示天数的格式
            days > 0 -> {
                "${days}天 ${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
            }
            // 不显示天数的格式
            else -> {
                "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
            }
        }
    }
}
