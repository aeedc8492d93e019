package com.ralmetro.tiantian.video.utils

/**
 * Runtime exception that carries a message and an optional numeric code. The message-only
 * constructor sets code to -1, the message-and-code constructor stores the given code, and the
 * cause constructor leaves code null.
 */
class CustomerException : RuntimeException {
    var code: Int? = null
        private set
    override var message: String
        private set

    companion object {
        private const val serialVersionUID = 1L
    }

    constructor(message: String) : super() {
        this.code = -1
        this.message = message
    }

    constructor(message: String, code: Int?) : super() {
        this.message = message
        this.code = code
    }

    constructor(message: String, e: Throwable?) : super(message, e) {
        this.message = message
    }
}
