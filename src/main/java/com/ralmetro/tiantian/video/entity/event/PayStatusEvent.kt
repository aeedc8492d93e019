/*
 * Event class wrapping one mutable PayStatusEnum value, payStatus.
 */
package com.ralmetro.tiantian.video.entity.event

import com.ralmetro.tiantian.video.common.PayStatusEnum

class PayStatusEvent(var payStatus: PayStatusEnum) {
}
