/*
 * Empty marker class with no fields or behaviour.
 */
package com.ralmetro.tiantian.video.entity.event

class EmpowerEvent {
}
