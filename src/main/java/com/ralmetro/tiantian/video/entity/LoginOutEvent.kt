/*
 * Declares an empty class, so only its type tells instances apart.
 */
package com.ralmetro.tiantian.video.entity

class LoginOutEvent {
}
