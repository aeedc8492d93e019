/*
 * Holds today's used count next to the daily maximum, both starting at zero.
 */
package com.ralmetro.tiantian.video.entity

class TodayUsedNumEntity {
    /**
     * 总可用次数
     */
    var totalDayMax = 0

    /**
     * 已使用次数
     */
    var todayUsed = 0
}
