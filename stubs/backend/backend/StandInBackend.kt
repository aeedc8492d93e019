// Stand-in for the app's backend (https://api.example/) and Aliyun OSS, on one JDK HTTP server bound to
// 127.0.0.1. Routes: /video/... the app's API (Routes.kt), /media/... the files it hands out (Media.kt),
// /public/home/logo/logo.jpeg the app's logo on its assets host (a placeholder picture), any other PUT stores an
// OSS object (path style /<bucket>/<key>), any other GET serves one back.
// State lives in memory, seeded from stubs/backend/seed.json (State.kt).
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the app's API, its media and an Aliyun OSS imitation on one loopback port, sharing
 * in-memory state guarded by lock. Its OSS side stores a PUT without checking any request
 * signature and needs no bucket to exist. Aliyun OSS instead answers NoSuchBucket for an unknown
 * bucket, and rejects writes without a valid signature unless the bucket's ACL allows public
 * writes.
 */
class StandInBackend(private val seedFile: File = File("stubs/backend/seed.json")) {
    private lateinit var server: HttpServer
    private lateinit var pool: ExecutorService
    internal lateinit var jobs: ExecutorService
    internal lateinit var state: State
    internal val lock = Any()
    private val routes = HashMap<String, Route>()
    private val oss = ConcurrentHashMap<String, OssObject>()
    private val pending = ConcurrentHashMap.newKeySet<Future<*>>()
    private val open = AtomicInteger()
    @Volatile private var lastRequestAt = 0L
    internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    /** "http://127.0.0.1:<port>/": the app's Retrofit base URL. */
    lateinit var baseUrl: String
        private set

    /** "http://127.0.0.1:<port>": the Aliyun OSS endpoint. */
    lateinit var ossEndpoint: String
        private set

    fun start(): StandInBackend {
        require(seedFile.isFile) { "stand-in backend: no seed file at ${seedFile.absolutePath} (run from the project root)" }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        ossEndpoint = "http://127.0.0.1:${server.address.port}"
        baseUrl = "$ossEndpoint/"
        state = State(seedFile, baseUrl)
        installRoutes()
        pool = Executors.newCachedThreadPool(daemon("http"))
        jobs = Executors.newFixedThreadPool(2, daemon("jobs"))
        server.executor = pool
        server.createContext("/") { ex -> handle(ex) }
        server.start()
        println("[stand-in backend] listening on $baseUrl (seed ${seedFile.path})")
        return this
    }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
        jobs.shutdownNow()
    }

    // ---- what tests read ----

    /** The last SMS code issued for [phone] (even if already used), or null. */
    fun smsCode(phone: String): String? = synchronized(lock) { state.sms[phone]?.code }

    /** Marks the order paid: a VIP meal raises vipLv and the end time, a points meal adds points. */
    fun payOrder(paySn: String) = synchronized(lock) { payOrderLocked(paySn) }

    /** The member as getDetail shows it (UserEntity fields), or null. */
    fun member(phone: String): Map<String, Any?>? = synchronized(lock) { state.memberByMobile(phone)?.let { state.userJson(it) } }

    /** The member's orders: paySn, mealId, orderAmount, paid, paymentCode. */
    fun orders(phone: String): List<Map<String, Any?>> = synchronized(lock) {
        val m = state.memberByMobile(phone) ?: return emptyList()
        state.orders.values.filter { it.memberId == m.id }.map {
            mapOf("paySn" to it.paySn, "mealId" to it.meal.str("id"), "orderAmount" to money(it.amount), "paid" to it.paid, "paymentCode" to it.paymentCode)
        }
    }

    /** Stored OSS objects as "<bucket>/<key>". */
    fun ossKeys(): List<String> = oss.keys.sorted()

    fun ossObject(bucket: String, key: String): ByteArray? = oss["$bucket/$key"]?.bytes

    /** Saved feedback and reports (fbType, fbContent, images, mobile, feedbackType, memberId). */
    fun feedbacks(): List<Map<String, Any?>> = synchronized(lock) { state.feedbacks.map { LinkedHashMap(it) } }

    /** Ad-attribution pings (getAdActive) with their advertId, equipmentId and channelCode headers. */
    fun adActivations(): List<Map<String, String>> = synchronized(lock) { state.adActivations.toList() }

    /** The push registration id the member's app saved last ("" if none), or null for no such member. */
    fun registrationId(phone: String): String? = synchronized(lock) { state.memberByMobile(phone)?.registrationId }

    /** Saved saveMemberOperateLog / updateProductUsed bodies, with memberId and path. */
    @Suppress("UNCHECKED_CAST")
    fun operateLogs(): List<Map<String, Any?>> = synchronized(lock) { state.operateLogs.map { clean(it) as Map<String, Any?> } }

    /** The local file behind a URL this server handed out (media, generated results, OSS objects), or null. */
    fun fileFor(url: String): File? = fetch(url)

    /** Waits until background media jobs (de-dup, AI videos) are done; false on timeout. */
    fun awaitJobs(timeoutMs: Long = 60_000): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        for (f in pending.toList()) {
            try { f.get(maxOf(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS) } catch (e: java.util.concurrent.TimeoutException) { return false } catch (e: Exception) { }
        }
        return true
    }

    // ---- plumbing ----

    internal enum class Auth { NONE, OPTIONAL, NEED }
    private class Route(val auth: Auth, val fn: (Call) -> Any?)
    private class OssObject(val bytes: ByteArray, val contentType: String, val etag: String, val time: Long)

    internal fun on(path: String, auth: Auth = Auth.NONE, fn: (Call) -> Any?) {
        routes[path] = Route(auth, fn)
    }

    /** Runs [work] in the background; the request that started it waits up to [waitMs] before answering. */
    internal fun background(c: Call, waitMs: Long = 8000, work: () -> Unit) {
        val f = jobs.submit {
            try { work() } catch (e: Throwable) { e.printStackTrace() }
        }
        pending.removeIf { it.isDone }
        pending.add(f)
        c.waitFor = f to waitMs
    }

    /** True when no request is open and none came for [ms]: the app's screens have stopped loading. */
    fun quietFor(ms: Long): Boolean = open.get() == 0 && System.currentTimeMillis() - lastRequestAt >= ms

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path ?: "/"
        open.incrementAndGet()
        lastRequestAt = System.currentTimeMillis()
        try {
            when {
                path.startsWith("/video/") -> api(ex, path.removePrefix("/video/"))
                path.startsWith("/media/") -> media(ex, path.removePrefix("/media/"))
                path == "/public/home/logo/logo.jpeg" -> sendFile(ex, Media.catalog("logo_512x512_7c5ffa.jpg")!!, "image/jpeg")
                // Only PUT, GET and HEAD reach the OSS handlers here. A DELETE, or a POST such as
                // a multipart upload, gets a 405 from this server, while Aliyun OSS supports
                // deleting objects and multipart uploads.
                ex.requestMethod == "PUT" -> ossPut(ex, path)
                ex.requestMethod == "GET" || ex.requestMethod == "HEAD" -> ossGet(ex, path)
                else -> send(ex, 405, "text/plain", "method not allowed".toByteArray())
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            try { send(ex, 500, "text/plain", (e.message ?: "error").toByteArray()) } catch (ignored: Exception) { }
        } finally {
            ex.close()
            lastRequestAt = System.currentTimeMillis()
            open.decrementAndGet()
        }
    }

    private fun api(ex: HttpExchange, route: String) {
        val c = Call(ex, route)
        val r = routes[route]
        var code = 0
        var message = ""
        var data: Any? = null
        if (r == null) {
            code = 404; message = "接口不存在: video/$route"
        } else try {
            data = synchronized(lock) {
                c.member = state.memberByToken(c.header("token").ifEmpty { null })
                if (r.auth == Auth.NEED && c.member == null) fail("登录已失效，请重新登录", 5)
                clean(r.fn(c))
            }
            c.waitFor?.let { (f, ms) -> try { f.get(ms, TimeUnit.MILLISECONDS) } catch (e: Exception) { } }
        } catch (e: ApiError) {
            code = e.code; message = e.message ?: ""; data = null
        } catch (e: Exception) {
            e.printStackTrace()
            code = 500; message = "服务器繁忙，请稍后重试"; data = null
        }
        val body = gson.toJson(linkedMapOf("code" to code, "message" to message, "data" to data)).toByteArray(Charsets.UTF_8)
        println("[stand-in backend] ${ex.requestMethod} video/$route${c.member?.let { " (member ${it.id})" } ?: ""} -> $code $message")
        send(ex, if (r == null) 404 else 200, "application/json;charset=UTF-8", body)
    }

    private fun media(ex: HttpExchange, rest: String) {
        val name = rest.substringAfterLast('/')
        val file: File? = when (rest.substringBefore('/', "")) {
            "" -> Media.catalog(name)
            "gen" -> File(Media.genDir, name).takeIf { it.isFile && !name.startsWith(".") && name != "tools.log" }
            "voice" -> voicePreview(name)
            "page" -> if (name.endsWith(".html")) Media.cached(name) { it.writeText(page(name.removeSuffix(".html"))); true } else null
            "file" -> if (name.endsWith(".apk")) Media.cached(name) { apk(it); true } else null
            else -> null
        }
        if (file == null) return send(ex, 404, "text/plain", "no such media: $rest".toByteArray())
        sendFile(ex, file, Media.contentType(name))
    }

    private fun voicePreview(name: String): File? {
        val id = Regex("""anchor-(\w+)-\w+\.mp3""").matchEntire(name)?.groupValues?.get(1) ?: return null
        val (voice, text) = synchronized(lock) {
            val m = state.voiceModel(id) ?: return null
            m.str("_voice").ifEmpty { "cmn" } to state.seed.str("_previewText").replace("{name}", m.str("name"))
        }
        return Media.cached(name) { Media.speak(it, text, voice, 175, 50, 100) }
    }

    private fun page(title: String) = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>天天视频</title></head>" +
        "<body><h3>天天视频</h3><p>$title</p></body></html>"

    private fun apk(out: File) = java.util.zip.ZipOutputStream(out.outputStream()).use {
        it.putNextEntry(java.util.zip.ZipEntry("README.txt"))
        it.write("stand-in update package".toByteArray())
        it.closeEntry()
    }

    // ---- OSS ----

    private fun bucketAndKey(ex: HttpExchange, path: String): Pair<String, String> {
        val host = (ex.requestHeaders.getFirst("Host") ?: "").substringBefore(':')
        val virtualHost = host.contains('.') && !host.first().isDigit() && host != "localhost"
        val p = path.removePrefix("/")
        return if (virtualHost) host.substringBefore('.') to p else p.substringBefore('/') to p.substringAfter('/', "")
    }

    private fun ossPut(ex: HttpExchange, path: String) {
        val (bucket, key) = bucketAndKey(ex, path)
        if (bucket.isEmpty() || key.isEmpty()) return ossError(ex, 400, "InvalidObjectName", "bucket and key are required")
        val bytes = ex.requestBody.readBytes()
        val etag = md5(bytes).uppercase()
        oss["$bucket/$key"] = OssObject(bytes, ex.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream", etag, System.currentTimeMillis())
        println("[stand-in backend] OSS PUT $bucket/$key (${bytes.size} bytes)")
        ex.responseHeaders.add("ETag", "\"$etag\"")
        ex.responseHeaders.add("x-oss-hash-crc64ecma", java.lang.Long.toUnsignedString(crc64(bytes)))
        ossHeaders(ex)
        ex.sendResponseHeaders(200, -1)
    }

    private fun ossGet(ex: HttpExchange, path: String) {
        val (bucket, key) = bucketAndKey(ex, path)
        // An unknown bucket/key pair falls back to the same key in whichever bucket holds it,
        // where Aliyun OSS would answer NoSuchKey. A GET on a bucket with an empty key also ends
        // in NoSuchKey here, while OSS answers such a request with a listing of the bucket's
        // objects.
        val obj = oss["$bucket/$key"] ?: findObject(path.removePrefix("/"))
            ?: return ossError(ex, 404, "NoSuchKey", "The specified key does not exist.")
        ex.responseHeaders.add("ETag", "\"${obj.etag}\"")
        ex.responseHeaders.add("Last-Modified", httpDate(obj.time))
        ossHeaders(ex)
        // The app tags every upload "image/jpg", videos too: serve what the bytes are when they tell.
        val sniffed = Media.extOf(obj.bytes)
        sendBytes(ex, obj.bytes, if (sniffed == "bin") obj.contentType else Media.contentType("x.$sniffed"))
    }

    /** An object whose key is [key] in any bucket: the app's own URLs name no bucket on a loopback endpoint. */
    private fun findObject(key: String): OssObject? = oss.entries.firstOrNull { it.key.substringAfter('/') == key }?.value

    private fun ossHeaders(ex: HttpExchange) {
        ex.responseHeaders.add("x-oss-request-id", md5("${System.nanoTime()}").take(24).uppercase())
        ex.responseHeaders.add("Date", httpDate(System.currentTimeMillis()))
        ex.responseHeaders.add("Server", "AliyunOSS")
    }

    private fun ossError(ex: HttpExchange, status: Int, code: String, message: String) {
        ossHeaders(ex)
        val xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>$code</Code><Message>$message</Message>" +
            "<RequestId>${ex.responseHeaders.getFirst("x-oss-request-id")}</RequestId><HostId>127.0.0.1</HostId></Error>"
        send(ex, status, "application/xml", xml.toByteArray())
    }

    /** CRC-64/XZ (ECMA-182, reflected), the value OSS returns in x-oss-hash-crc64ecma. */
    private fun crc64(bytes: ByteArray): Long {
        var crc = -1L
        for (b in bytes) {
            crc = crc xor (b.toLong() and 0xff)
            repeat(8) { crc = if (crc and 1L != 0L) (crc ushr 1) xor -0x3693a86a2878f0beL else crc ushr 1 }
        }
        return crc.inv()
    }

    private fun httpDate(ms: Long): String = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
        .format(java.time.ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(ms), java.time.ZoneOffset.UTC))

    /**
     * The bytes behind a URL the app may send back: media and results of this server, or an uploaded object named as
     * http://127.0.0.1:<port>/<bucket>/<key>, http://127.0.0.1:<port>/<key> or https://<bucket>.oss-....aliyuncs.com/<key>.
     */
    internal fun fetch(url: String): File? {
        val uri = try { URI(url.trim()) } catch (e: Exception) { return null }
        val path = uri.path ?: return null
        val host = uri.host ?: ""
        val local = (host == "127.0.0.1" || host == "localhost") && uri.port == server.address.port
        if (local && path.startsWith("/media/")) {
            val rest = path.removePrefix("/media/")
            val name = rest.substringAfterLast('/')
            return when (rest.substringBefore('/', "")) {
                "" -> Media.catalog(name)
                "gen" -> File(Media.genDir, name).takeIf { it.isFile }
                "voice" -> voicePreview(name)
                else -> null
            }
        }
        val p = path.removePrefix("/")
        val obj = (if (local) oss[p] else oss["${host.substringBefore('.')}/$p"]) ?: findObject(p) ?: return null
        return File.createTempFile("oss", "." + Media.extOf(obj.bytes), Media.genDir).apply { writeBytes(obj.bytes) }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        if (ex.requestMethod == "HEAD") {
            ex.responseHeaders.set("Content-Length", "${body.size}")
            ex.sendResponseHeaders(status, -1)
        } else {
            ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.write(body)
        }
    }

    private fun sendFile(ex: HttpExchange, file: File, type: String) = sendBytes(ex, file.readBytes(), type)

    /** 200 with the whole body, or 206 for a single "Range: bytes=a-b". */
    private fun sendBytes(ex: HttpExchange, bytes: ByteArray, type: String) {
        val range = Regex("""bytes=(\d*)-(\d*)""").matchEntire(ex.requestHeaders.getFirst("Range") ?: "")
        ex.responseHeaders.set("Accept-Ranges", "bytes")
        if (range != null && bytes.isNotEmpty()) {
            val (a, b) = range.destructured
            val start = if (a.isEmpty()) maxOf(0, bytes.size - (b.toIntOrNull() ?: 0)) else a.toInt()
            val end = if (a.isEmpty() || b.isEmpty()) bytes.size - 1 else minOf(b.toInt(), bytes.size - 1)
            if (start <= end && start < bytes.size) {
                ex.responseHeaders.set("Content-Range", "bytes $start-$end/${bytes.size}")
                return send(ex, 206, type, bytes.copyOfRange(start, end + 1))
            }
        }
        send(ex, 200, type, bytes)
    }

    private fun daemon(name: String): java.util.concurrent.ThreadFactory {
        val n = AtomicInteger()
        return java.util.concurrent.ThreadFactory { r -> Thread(r, "stand-in-$name-${n.incrementAndGet()}").apply { isDaemon = true } }
    }

    // ---- orders paid by tests ----

    private fun payOrderLocked(paySn: String) {
        val o = state.orders[paySn] ?: throw IllegalArgumentException("no order $paySn")
        if (o.paid) return
        val m = state.members[o.memberId] ?: throw IllegalStateException("the member of $paySn is gone")
        o.paid = true
        o.payTime = now()
        if (o.paymentCode.isEmpty()) o.paymentCode = "wechat_app"
        val meal = o.meal
        if (meal.int("_type") == 1) {
            val lv = meal.int("vipLv", 1)
            val days = meal.int("days")
            if (lv >= 2 || days <= 0) { m.vipLv = 2; m.vipEndTime = -1 } else {
                m.vipLv = maxOf(m.vipLv, lv)
                if (m.vipEndTime >= 0) m.vipEndTime = maxOf(m.vipEndTime, now()) + days * 86400L
            }
        }
        if (meal.int("points") > 0) m.addPoints(meal.int("points"), if (meal.int("_type") == 1) "开通${meal.str("name")}赠送" else "购买${meal.str("name")}")
        m.coupons.firstOrNull { it["id"].toString() == o.couponId }?.set("_used", true)
        m.pid.toLongOrNull()?.let { state.members[it] }?.let { parent ->
            val t = now()
            parent.incomes.add(0, rec("title" to (if (meal.int("_type") == 1) "好友开通「" else "好友购买「") + meal.str("name") + "」奖励", "incomeType" to meal.int("_type"), "memberId" to "${parent.id}",
                "createTime" to t, "orderId" to o.paySn, "incomeMoney" to money(o.amount * 0.3), "orderMemberId" to "${m.id}",
                "orderAmount" to money(o.amount), "orderStatus" to 1, "settlementStatus" to 0, "settlementTime" to t + 7 * 86400L, "settlementDesc" to "待结算"))
        }
        println("[stand-in backend] order $paySn paid: member ${m.id} vipLv=${m.vipLv} points=${m.points}")
    }
}

/** One API request: its query, JSON (or form) body, multipart parts and headers. */
internal class Call(val ex: HttpExchange, val route: String) {
    val query: Map<String, String> = parseForm(ex.requestURI.rawQuery ?: "")
    val parts = HashMap<String, ByteArray>()
    var body: JsonObject = JsonObject()
    var member: Member? = null
    var waitFor: Pair<Future<*>, Long>? = null

    init {
        val bytes = ex.requestBody.readBytes()
        val types = ex.requestHeaders["Content-Type"] ?: emptyList()
        val type = types.firstOrNull { it.startsWith("multipart/", ignoreCase = true) } ?: types.firstOrNull() ?: ""
        if (type.startsWith("multipart/", ignoreCase = true)) parseMultipart(bytes, type.substringAfter("boundary=", "").trim('"'))
        else if (bytes.isNotEmpty()) {
            val text = String(bytes, Charsets.UTF_8)
            body = try { JsonParser.parseString(text) as? JsonObject ?: JsonObject() } catch (e: Exception) {
                JsonObject().also { o -> parseForm(text).forEach { (k, v) -> o.addProperty(k, v) } }
            }
        }
    }

    /** A parameter from the query or the body; "" when absent, null or "null". */
    fun param(name: String): String {
        val v = query[name] ?: body.get(name)?.let { e: JsonElement ->
            when { e.isJsonNull -> ""; e.isJsonPrimitive -> e.asString; e.isJsonArray -> e.asJsonArray.joinToString(",") { if (it.isJsonPrimitive) it.asString else it.toString() }; else -> e.toString() }
        } ?: ""
        return if (v == "null") "" else v.trim()
    }

    fun intParam(name: String, def: Int = 0): Int = param(name).toDoubleOrNull()?.toInt() ?: def

    /** A list parameter: a JSON array, or a comma-separated string. */
    fun list(name: String): List<String> = param(name).split(',').map { it.trim() }.filter { it.isNotEmpty() }

    fun header(name: String): String = (ex.requestHeaders.getFirst(name) ?: "").let { if (it == "null") "" else it }

    fun need(name: String, message: String): String = param(name).ifEmpty { fail(message) }

    val me: Member get() = member ?: fail("登录已失效，请重新登录", 5)

    private fun parseMultipart(bytes: ByteArray, boundary: String) {
        if (boundary.isEmpty()) return
        val text = String(bytes, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("""name="([^"]*)"""").find(head)?.groupValues?.get(1) ?: continue
            parts[name] = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    companion object {
        fun parseForm(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
            decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
        }

        private fun decode(s: String): String = try { URLDecoder.decode(s, "UTF-8") } catch (e: IllegalArgumentException) { s }
    }
}
