/*
 * Event class carrying one mutable Boolean, anim, set at construction.
 */
package com.ralmetro.tiantian.video.entity.event

class DuplicationAnimEvent(var anim: Boolean) {
}
