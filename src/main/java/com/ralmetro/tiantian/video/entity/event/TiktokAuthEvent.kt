/*
 * Event class carrying one read-only authCode string, which may be null.
 */
package com.ralmetro.tiantian.video.entity.event

class TiktokAuthEvent(val authCode: String?) {
}
