// Stand-in for the app's backend (https://api.example/) and Aliyun OSS: the in-memory state, its seed
// (stubs/backend/seed.json) and the JSON views of it. JSON keys are the app's entity property names;
// keys starting with "_" are the server's own and are never sent.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class ApiError(val code: Int, message: String) : RuntimeException(message)

internal fun fail(message: String, code: Int = 1): Nothing = throw ApiError(code, message)

internal fun now(): Long = System.currentTimeMillis() / 1000
internal fun md5(bytes: ByteArray): String = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
internal fun md5(text: String) = md5(text.toByteArray(Charsets.UTF_8))
internal fun money(d: Double): String = String.format(Locale.US, "%.2f", d)
internal fun fmt(sec: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(sec * 1000))
internal val random = SecureRandom()
internal fun digits(n: Int) = (1..n).joinToString("") { random.nextInt(10).toString() }

/** Midnight of the day [sec] falls in, in seconds. */
internal fun dayStart(sec: Long = now()): Long = Calendar.getInstance().run {
    timeInMillis = sec * 1000
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    timeInMillis / 1000
}

internal fun JsonObject.str(key: String): String {
    val e = get(key) ?: return ""
    return if (e.isJsonNull) "" else if (e.isJsonPrimitive) e.asString else e.toString()
}
internal fun JsonObject.int(key: String, def: Int = 0): Int = str(key).toDoubleOrNull()?.toInt() ?: def
internal fun JsonObject.dbl(key: String): Double = str(key).toDoubleOrNull() ?: 0.0
internal fun JsonObject.objs(key: String): List<JsonObject> = (get(key) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()
internal fun JsonObject.strs(key: String): List<String> = (get(key) as? JsonArray)?.map { it.asString } ?: emptyList()

/** A record sent as JSON: entity field names, plus "_" keys for the server. */
internal typealias Rec = MutableMap<String, Any?>

internal fun rec(vararg pairs: Pair<String, Any?>): Rec = linkedMapOf(*pairs)

/** The same value with every "_" key removed, ready to be sent. */
internal fun clean(v: Any?): Any? = when (v) {
    is JsonObject -> JsonObject().also { o -> v.entrySet().filter { !it.key.startsWith("_") }.forEach { o.add(it.key, clean(it.value) as JsonElement) } }
    is JsonArray -> JsonArray().also { a -> v.forEach { a.add(clean(it) as JsonElement) } }
    is Map<*, *> -> v.entries.filter { !(it.key as String).startsWith("_") }.associate { it.key to clean(it.value) }
    is Collection<*> -> v.map { clean(it) }
    else -> v
}

internal class Sms(val code: String, val at: Long, var used: Boolean = false)

internal class Member(val id: Long, var mobile: String, var code: String) {
    var userKey = md5("userKey-$id-${random.nextLong()}")
    var nickname = "天天用户" + mobile.takeLast(4)
    var avatar = ""
    var sex = 0
    var birthday = 0L
    var points = 0
    var messageNotice = 1
    var vipLv = 0
    var vipEndTime = 0L          // seconds; -1 = lifetime
    var trialNum = 0
    var pid = "0"                // the inviter's id; "0" = none
    var createTime = now()
    var changeMobileStatus = 0
    var balance = 0.0
    var registrationId = ""
    val thirdParty = HashMap<String, String>()      // tripartiteType -> openId
    val platformAuth = HashMap<String, Rec>()       // "6" Douyin / "7" Kuaishou -> TiktokAuthEntity
    val banks = LinkedHashMap<String, Rec>()        // memberbankType -> AuthEntity
    var videoCut: Rec = linkedMapOf()
    val collects = LinkedHashSet<String>()          // voice model ids
    val coupons = ArrayList<Rec>()                  // CouponEntity + _used
    val incomes = ArrayList<Rec>()                  // ProfitEntity
    val withdraws = ArrayList<Rec>()                // WithdrawalRecordEntity
    val pointsLogs = ArrayList<Rec>()               // PointsEntity
    val voices = ArrayList<Rec>()                   // ComposeVoiceEntity
    val works = ArrayList<Rec>()                    // WorkEntity
    val flows = ArrayList<Rec>()                    // VideoFlowEntity

    fun vipEndTimeStr(): String = when {
        vipLv == 0 -> ""
        vipEndTime < 0 -> "永久"
        else -> fmt(vipEndTime, "yyyy-MM-dd")
    }

    fun addPoints(points: Int, itemName: String) {
        this.points += points
        pointsLogs.add(0, rec("id" to "${pointsLogs.size + 1}", "pointsItemName" to itemName, "createTime" to now(),
            "type" to if (points < 0) 0 else 1, "points" to Math.abs(points)))
    }
}

internal class Order(val paySn: String, val memberId: Long, val meal: JsonObject, val amount: Double, val couponId: String) {
    val createTime = now()
    val lastPayTime = createTime + 15 * 60
    var paid = false
    var payTime = 0L
    var paymentCode = ""
}

/** Everything the server knows; guarded by the server's lock. */
internal class State(seedFile: File, val base: String) {
    val seed: JsonObject = JsonParser.parseString(seedFile.readText(Charsets.UTF_8).replace("{{base}}", base)).asJsonObject
    val members = LinkedHashMap<Long, Member>()
    val tokens = HashMap<String, Long>()
    val sms = HashMap<String, Sms>()
    val orders = LinkedHashMap<String, Order>()
    val feedbacks = ArrayList<Rec>()
    val operateLogs = ArrayList<Rec>()
    val adActivations = ArrayList<Map<String, String>>()
    val products: List<JsonObject> = seed.objs("products").onEach { fillProduct(it) }
    private var nextId = 100L
    private var counter = 1000L

    /** A fresh number for ids of records (works, voices, withdrawals ...). */
    fun seq(): Long = ++counter

    init {
        for (s in seed.objs("members")) {
            val m = Member(s.int("id").toLong(), s.str("mobile"), s.str("code"))
            m.nickname = s.str("nickname"); m.avatar = s.str("avatar"); m.vipLv = s.int("vipLv"); m.points = s.int("points")
            m.pid = s.str("pid").ifEmpty { "0" }
            m.createTime = now() - s.int("_daysAgo") * 86400L
            m.vipEndTime = if (m.vipLv == 2) -1 else if (m.vipLv == 1) now() + 180 * 86400L else 0
            m.videoCut = defaultVideoCut()
            members[m.id] = m
            nextId = maxOf(nextId, m.id + 1)
        }
    }

    // ---- members ----

    fun memberByToken(token: String?): Member? = token?.let { tokens[it] }?.let { members[it] }
    fun memberByMobile(mobile: String) = members.values.firstOrNull { it.mobile == mobile }
    fun memberByCode(code: String) = members.values.firstOrNull { it.code.equals(code, ignoreCase = true) }

    fun newMember(mobile: String): Member {
        val id = nextId++
        val m = Member(id, mobile, "P%08d".format(102000 + id))
        val nm = seed.getAsJsonObject("newMember") ?: JsonObject()
        m.points = nm.int("points"); m.trialNum = nm.int("trialNum"); m.messageNotice = nm.int("messageNotice", 1)
        m.balance = nm.dbl("balance"); m.avatar = nm.str("avatar")
        m.videoCut = defaultVideoCut()
        seed.objs("incomes").forEachIndexed { i, s ->
            val t = now() - s.int("_daysAgo") * 86400L - (i + 1) * 1800L
            m.incomes.add(rec("title" to s.str("title"), "incomeType" to s.int("incomeType"), "memberId" to "$id",
                "createTime" to t, "orderId" to "S${fmt(t, "yyyyMMddHHmmss")}$i", "incomeMoney" to s.str("incomeMoney"),
                "orderMemberId" to "", "orderAmount" to s.str("orderAmount"), "orderStatus" to 1,
                "settlementStatus" to s.int("settlementStatus"), "settlementTime" to t + 7 * 86400L,
                "settlementDesc" to if (s.int("settlementStatus") == 1) "已结算" else "待结算"))
        }
        members[id] = m
        println("[stand-in backend] new member $id ${m.code} $mobile")
        return m
    }

    fun defaultVideoCut(): Rec = (seed.getAsJsonObject("videoCutDefault") ?: JsonObject()).entrySet()
        .associateTo(linkedMapOf()) { (k, v) -> k to (v.asString.toIntOrNull() ?: v.asString) }

    fun login(m: Member, isNewUser: Int): Rec {
        val token = md5("token-${m.id}-${random.nextLong()}")
        tokens[token] = m.id
        return rec("isNewUser" to isNewUser, "token" to token, "userKey" to m.userKey, "avatar" to m.avatar,
            "nickname" to m.nickname, "openId" to (m.thirdParty.values.firstOrNull() ?: ""))
    }

    fun delete(m: Member) {
        members.remove(m.id)
        tokens.values.removeAll { it == m.id }
        members.values.filter { it.pid == "${m.id}" }.forEach { it.pid = "0" }
    }

    fun fans(m: Member): List<Rec> {
        val real = members.values.filter { it.pid == "${m.id}" }.map { f ->
            rec("id" to f.id.toInt(), "nickname" to f.nickname, "avatar" to f.avatar, "mobile" to mask(f.mobile), "code" to f.code,
                "createTime" to f.createTime, "bindPidTime" to f.createTime, "vipLv" to f.vipLv, "pid" to m.id.toInt(),
                "sex" to f.sex, "memberType" to 1, "vipEndTime" to f.vipEndTime)
        }
        val seeded = seed.objs("fans").map { s ->
            rec("id" to s.int("id"), "nickname" to s.str("nickname"), "avatar" to s.str("avatar"), "mobile" to s.str("mobile"),
                "createTime" to (now() - s.int("_daysAgo") * 86400L).let { maxOf(dayStart(it), it - 3600) }, "vipLv" to s.int("vipLv"), "pid" to m.id.toInt(), "memberType" to 1)
        }
        return (real + seeded).sortedByDescending { it["createTime"] as Long }
    }

    fun checkCode(phone: String, code: String, consume: Boolean) {
        if (code.isBlank()) fail("请输入验证码")
        val s = sms[phone] ?: fail("请先获取验证码")
        if (s.used || s.code != code.trim()) fail("验证码错误")
        if (now() - s.at > 300) fail("验证码已过期，请重新获取")
        if (consume) s.used = true
    }

    fun userJson(m: Member): Rec {
        val parent = m.pid.toLongOrNull()?.let { members[it] }
        return rec("id" to "${m.id}", "code" to m.code, "username" to m.mobile, "nickname" to m.nickname, "mobile" to m.mobile,
            "avatar" to m.avatar, "createTime" to "${m.createTime}", "pid" to m.pid,
            "parentNickname" to (parent?.nickname ?: ""), "parentMobile" to (parent?.let { mask(it.mobile) } ?: ""),
            "parentCode" to (parent?.code ?: ""), "parentAvatar" to (parent?.avatar ?: ""),
            "referralsTotal" to "${fans(m).size}", "incomeTotalAmount" to money(m.incomes.sumOf { (it["incomeMoney"] as String).toDouble() }),
            "invitationUrl" to "${base}media/page/invite-${m.code}.html", "sex" to m.sex, "birthday" to m.birthday, "points" to m.points,
            "messageNotice" to m.messageNotice, "vipLv" to m.vipLv, "vipEndTime" to m.vipEndTime, "vipEndTimeStr" to m.vipEndTimeStr(),
            "trialNum" to m.trialNum, "changeMobileStatus" to m.changeMobileStatus)
    }

    fun mask(mobile: String) = if (mobile.length == 11) mobile.take(3) + "****" + mobile.takeLast(4) else mobile

    // ---- catalogue ----

    /** Fills a seed product's pictures from its colour: cover, three main images, two detail images, the shop icon. */
    private fun fillProduct(p: JsonObject) {
        val id = p.str("id")
        val c = p.str("_color").ifEmpty { "9e9e9e" }
        fun img(tag: String, size: String, color: String = c) = "${base}media/p$id-${tag}_${size}_$color.jpg"
        if (p.str("cover").isEmpty()) p.addProperty("cover", img("cover", "400x400"))
        if (p.str("mainImg").isEmpty()) p.addProperty("mainImg", p.str("cover"))
        if (p.get("imageList") == null) p.add("imageList", JsonArray().apply { (1..3).forEach { add(img("img$it", "750x750", shade(c, it))) } })
        if (p.get("detailImageList") == null) p.add("detailImageList", JsonArray().apply { (1..2).forEach { add(img("detail$it", "750x1000", shade(c, -it))) } })
        if (p.str("shopIcon").isEmpty()) p.addProperty("shopIcon", "${base}media/p$id-shop_120x120_${shade(c, -3)}.png")
        if (p.str("productUrl").isEmpty()) p.addProperty("productUrl", "${base}media/page/product-$id.html")
        if (p.str("detailUrl").isEmpty()) p.addProperty("detailUrl", p.str("productUrl"))
        if (p.str("usedNum").isEmpty()) p.addProperty("usedNum", "${(id.hashCode() and 0x3ff) + 100}")
        if (p.str("publishTime").isEmpty()) p.addProperty("publishTime", fmt(now() - 7 * 86400L))
    }

    fun product(id: String): JsonObject = products.firstOrNull { it.str("id") == id } ?: fail("商品不存在")

    /** The product's lens materials: per lens type, a few short clips in shades of the product's colour. */
    fun lenses(p: JsonObject): List<Rec> {
        val per = seed.int("_lensPerType", 2)
        val secs = p.int("_lensSeconds", seed.int("_lensSeconds", 4))
        val pid = p.str("id")
        return seed.objs("lensTypes").flatMapIndexed { t, type ->
            (1..per).map { n ->
                val id = pid.toInt() * 100 + t * per + n
                val color = shade(p.str("_color").ifEmpty { "9e9e9e" }, t * per + n)
                rec("id" to id, "productId" to pid, "productLensTypeId" to type.str("id"), "startTime" to 0f, "endTime" to secs.toFloat(),
                    "lensDuration" to secs * 1000f, "mediaUrl" to "${base}media/lens-$id-${pid}_360x640_${color}_${secs}s.mp4",
                    "vid" to "v$id", "storeUri" to "", "posterUri" to "${base}media/lens-$id-${pid}_360x640_$color.jpg")
            }
        }
    }

    /** The colour [hex] made lighter (n > 0) or darker (n < 0) by n steps. */
    fun shade(hex: String, n: Int): String {
        val v = hex.toInt(16)
        fun ch(shift: Int) = (((v shr shift) and 0xff) + n * 14).coerceIn(0, 255)
        return "%02x%02x%02x".format(ch(16), ch(8), ch(0))
    }

    fun meal(id: String): JsonObject = seed.objs("vipMeals").firstOrNull { it.str("id") == id } ?: fail("套餐不存在")

    fun mealJson(m: JsonObject): JsonObject = m.deepCopy().also {
        val days = m.int("_activityDays")
        it.addProperty("mealActivityEndTime", if (days > 0) dayStart() + days * 86400L else 0L)
    }

    fun sysConfig(code: String): JsonObject? = seed.objs("sysConfigs").firstOrNull { it.str("code") == code }

    fun voiceModel(id: String): JsonObject? = seed.objs("voiceModels").firstOrNull { it.str("id") == id }
}
