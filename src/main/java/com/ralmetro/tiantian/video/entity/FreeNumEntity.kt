/*
 * Holds two counters, used and unused, both starting at zero.
 */
package com.ralmetro.tiantian.video.entity

class FreeNumEntity {

    var usedNum: Int = 0
    var unUseNum: Int = 0

}
