// Stand-in for the app's backend (https://api.example/) and Aliyun OSS: the app's API endpoints
// (net/ApiService.kt), grouped by job. Each handler returns the
// envelope's data or throws ApiError(code, message): 5 logged out, 7 not VIP, 1001 too few points,
// 5001 no inviter bound, 1 any other refusal.
package backend

import backend.StandInBackend.Auth.NEED
import backend.StandInBackend.Auth.OPTIONAL
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val PHONE = Regex("1\\d{10}")
private const val DAY_MAX = 50

internal fun StandInBackend.installRoutes() {
    accountRoutes()
    memberRoutes()
    catalogueRoutes()
    dedupRoutes()
    aiRoutes()
    dubbingRoutes()
    moneyRoutes()
    walletRoutes()
    supportRoutes()
}

/** A page of [all] as HttpListResult: {total, records}, from pageNo (1-based) and pageSize. */
private fun page(c: Call, all: List<Any?>): Rec {
    val no = c.intParam("pageNo", 1).coerceAtLeast(1)
    val size = c.intParam("pageSize", 20).coerceIn(1, 500)
    return rec("total" to all.size, "records" to all.drop((no - 1) * size).take(size))
}

/** Seconds from "1700000000", "1700000000000" or "yyyy-MM-dd[ HH:mm:ss]"; null when empty. */
private fun secs(s: String): Long? {
    if (s.isEmpty()) return null
    s.toLongOrNull()?.let { return if (it > 100_000_000_000L) it / 1000 else it }
    for (p in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) try {
        return SimpleDateFormat(p, Locale.CHINA).parse(s).time / 1000
    } catch (e: Exception) { }
    return null
}

private fun inWindow(c: Call, t: Long): Boolean {
    val start = secs(c.param("startTime"))
    val end = secs(c.param("endTime"))
    return (start == null || t >= start) && (end == null || t <= end)
}

private fun logAd(c: Call) = println("[stand-in backend] ad attribution ${c.route}: advertId=${c.header("advertId")} " +
    "equipmentId=${c.header("equipmentId")} channelCode=${c.header("channelCode")} mobileBrand=${c.header("mobileBrand")}")

// ---- auth and SMS ----

private fun StandInBackend.accountRoutes() {
    val st = state
    on("sms/getMobileCode") { c ->
        val smsType = c.param("smsType")
        val phone = if (smsType == "5") c.me.mobile else c.param("phone").ifEmpty { c.param("account") }
        if (!PHONE.matches(phone)) fail("请输入正确的手机号")
        val code = "%06d".format(random.nextInt(1_000_000))
        st.sms[phone] = Sms(code, now())
        println("[stand-in backend] SMS to $phone: 【天天视频】您的验证码是$code，5分钟内有效。(smsType=$smsType)")
        null
    }
    on("sms/checkPhoneCode") { c -> st.checkCode(c.need("phone", "请输入手机号"), c.param("code"), consume = false); null }
    on("index/login") { c ->
        val phone = c.param("username")
        if (!PHONE.matches(phone)) fail("请输入正确的手机号")
        st.checkCode(phone, c.param("verificationCode"), consume = true)
        logAd(c)
        val old = st.memberByMobile(phone)
        st.login(old ?: st.newMember(phone), if (old == null) 1 else 0)
    }
    on("index/getThirdPartyLogin") { c ->
        logAd(c)
        thirdParty(c, c.param("tripartiteType").ifEmpty { "3" }, c.param("openId"), c.param("nickname"), c.param("avatar"))
    }
    on("index/saveDouyinLogin") { c ->
        val openId = "dy" + md5("douyin:" + c.need("code", "抖音授权失败")).take(16)
        thirdParty(c, "6", openId, "抖音用户" + openId.takeLast(4), "${baseUrl}media/douyin-user_160x160_fe2c55.png")
    }
    on("index/saveKuaishouLogin") { c ->
        val openId = "ks" + md5("kuaishou:" + c.need("code", "快手授权失败")).take(16)
        thirdParty(c, "7", openId, "快手用户" + openId.takeLast(4), "${baseUrl}media/kuaishou-user_160x160_ff5000.png")
    }
    on("member/unsubscribe", NEED) { c ->
        st.checkCode(c.me.mobile, c.param("mobileCode"), consume = true)
        st.delete(c.me)
        null
    }
    on("member/updateMobile", NEED) { c ->
        val m = c.me
        val newMobile = c.param("newMobile")
        if (!PHONE.matches(newMobile)) fail("请输入正确的手机号")
        if (newMobile == m.mobile) fail("新手机号不能与原手机号相同")
        if (st.memberByMobile(newMobile) != null) fail("该手机号已被注册")
        st.checkCode(m.mobile, c.param("oldCode"), consume = false)
        st.checkCode(newMobile, c.param("newCode"), consume = false)
        st.sms[m.mobile]?.used = true
        st.sms[newMobile]?.used = true
        m.mobile = newMobile
        m.changeMobileStatus = 1
        null
    }
}

/**
 * A third-party sign-in: a bound id logs in; an unbound one answers isNewUser 1 (the app then binds a phone);
 * with mobile + mobileCode the id is bound to that phone's member (made if new) and logged in.
 */
private fun StandInBackend.thirdParty(c: Call, type: String, openId: String, nickname: String, avatar: String): Rec {
    val st = state
    if (openId.isEmpty()) fail("授权信息无效，请重新授权")
    val bound = st.members.values.firstOrNull { it.thirdParty[type] == openId }
    val mobile = c.param("mobile")
    if (mobile.isNotEmpty()) {
        if (!PHONE.matches(mobile)) fail("请输入正确的手机号")
        st.checkCode(mobile, c.param("mobileCode"), consume = true)
        val m = st.memberByMobile(mobile) ?: st.newMember(mobile).also { n ->
            if (nickname.isNotEmpty()) n.nickname = nickname
            if (avatar.isNotEmpty()) n.avatar = avatar
            n.sex = c.intParam("sex")
        }
        if (bound != null && bound !== m) bound.thirdParty.remove(type)
        m.thirdParty[type] = openId
        return st.login(m, 0)
    }
    if (bound != null) return st.login(bound, 0)
    return rec("isNewUser" to 1, "token" to "", "userKey" to "", "avatar" to avatar, "nickname" to nickname, "openId" to openId)
}

// ---- member, profile, config ----

private fun StandInBackend.memberRoutes() {
    val st = state
    fun todayUsed(m: Member) = st.operateLogs.count { it["memberId"] == m.id && (it["_time"] as Long) >= dayStart() }

    on("member/getDetail", NEED) { c -> st.userJson(c.me) }
    on("member/updateMember", NEED) { c ->
        val m = c.me
        val v = c.param("value")
        when (c.param("field")) {
            "nickname" -> {
                if (v.isEmpty()) fail("昵称不能为空")
                if (v.length > 16) fail("昵称不能超过16个字")
                m.nickname = v
            }
            "avatar" -> m.avatar = v.ifEmpty { fail("请上传头像") }
            "sex" -> m.sex = v.toIntOrNull()?.takeIf { it in 0..2 } ?: fail("性别参数错误")
            "birthday" -> m.birthday = secs(v) ?: fail("生日格式错误")
            "messageNotice" -> m.messageNotice = if (v == "1") 1 else if (v == "0") 0 else fail("参数错误")
            else -> fail("不支持修改该字段")
        }
        null
    }
    on("member/addParentCode", NEED) { c ->
        val m = c.me
        val code = c.need("code", "请输入邀请码")
        if (m.pid != "0") fail("您已绑定邀请人")
        val p = st.memberByCode(code) ?: fail("邀请码不存在")
        if (p === m) fail("不能填写自己的邀请码")
        if (p.pid == "${m.id}") fail("不能填写下级的邀请码")
        m.pid = "${p.id}"
        null
    }
    on("index/getSysConfig") { c ->
        val code = c.param("code").ifEmpty { "huaweiVipSwitch" }
        val cfg = st.sysConfig(code)
        if (cfg != null && c.param("value").isNotEmpty()) {
            cfg.addProperty("value", c.param("value"))
            println("[stand-in backend] sys config $code set to ${c.param("value")}")
        }
        cfg ?: rec("code" to code, "value" to "", "remark" to "", "param1" to "", "currVerion" to "")
    }
    on("member/getSysConfigMember", OPTIONAL) { c ->
        val m = c.member ?: return@on null
        st.seed.objs("memberConfigs").firstOrNull { it.str("code") == c.param("code") && m.vipLv >= it.int("_vipLv", 1) }
            ?.deepCopy()?.apply { addProperty("vipLv", m.vipLv); addProperty("nickname", m.nickname) }
    }
    on("member/checkPermission", NEED) { c ->
        val m = c.me
        rec("isVip" to if (m.vipLv > 0) 1 else 0, "num" to if (m.vipLv > 0) maxOf(0, DAY_MAX - todayUsed(m)) else m.trialNum)
    }
    on("member/getTodayUsedNum", NEED) { c -> rec("totalDayMax" to if (c.me.vipLv > 0) DAY_MAX else c.me.trialNum, "todayUsed" to todayUsed(c.me)) }
    on("productLens/getFreeVideoNum", OPTIONAL) { c -> rec("usedNum" to (c.member?.let { todayUsed(it) } ?: 0), "unUseNum" to (c.member?.trialNum ?: 0)) }
    on("index/getAdActive", OPTIONAL) { c ->
        logAd(c)
        st.adActivations.add(listOf("advertId", "equipmentId", "channelCode").associateWith { c.header(it) })
        null
    }
    on("index/saveRegistrationId", OPTIONAL) { c -> c.member?.registrationId = c.param("registrationId"); null }
    on("version/getVersionList") { c ->
        val v = st.seed.getAsJsonObject("version").deepCopy()
        val client = c.param("versionCode").filter { it.isDigit() }.toIntOrNull() ?: 0
        v.addProperty("isUpdate", if (client in 1 until v.int("versionCode")) 1 else 0)
        v
    }
}

// ---- home, products, materials ----

private fun StandInBackend.catalogueRoutes() {
    val st = state
    fun logOp(c: Call) {
        val r = rec("memberId" to c.me.id, "path" to "video/${c.route}", "_time" to now())
        c.body.entrySet().forEach { (k, v) -> r[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
        st.operateLogs.add(r)
    }
    fun musicSeconds(p: JsonObject) = p.int("_musicSeconds", st.seed.int("_musicSeconds", 9))
    // A product with its own "_musicSeconds" gets music that long (tests keep their videos short with it).
    fun shortSong(p: JsonObject) = "${baseUrl}media/bgm-${p.str("id")}_440hz_${musicSeconds(p)}s.mp3"
    fun videoAndAudio(c: Call): Rec {
        val p = st.product(c.need("productId", "商品不存在"))
        val clips = st.lenses(p).groupBy { it["productLensTypeId"] }.values.map { it.first() }
        val songs = st.seed.objs("music").filter { it.str("storeUri").endsWith(".mp3") }
        val song = songs[Math.floorMod(p.str("id").hashCode(), songs.size)]
        return rec("productVideoId" to "pv${p.str("id")}",
            "productVideoUrl" to "${baseUrl}media/pv-${p.str("id")}_360x640_${p.str("_color")}_6s.mp4",
            "audio" to rec("lensDuration" to musicSeconds(p) * 1000f, "mediaUrl" to if (p.has("_musicSeconds")) shortSong(p) else song.str("storeUri")),
            "videoList" to clips.map { rec("id" to it["id"], "mediaUrl" to it["mediaUrl"], "lensDuration" to it["lensDuration"], "startTime" to 0f, "endTime" to it["endTime"]) })
    }

    on("index/getBannerList") { st.seed.objs("banners") }
    on("productType/getPageList") { st.seed.objs("productTypes") }
    on("productInfo/getPageList") { c ->
        var list = st.products.asSequence()
        c.param("productTypeId").takeIf { it.isNotEmpty() && it != "0" }?.let { t -> list = list.filter { it.str("productTypeId") == t } }
        c.param("name").takeIf { it.isNotEmpty() }?.let { n -> list = list.filter { it.str("title").contains(n, true) || it.str("name").contains(n, true) } }
        if (c.param("recommend") == "1") list = list.filter { it.int("_recommend") == 1 }
        val key: ((JsonObject) -> Double)? = when (c.param("orderBy")) {
            "price" -> { p -> p.dbl("price") }
            "profit" -> { p -> p.dbl("price") * p.dbl("activityCosRatio") }
            "sales", "dySales", "promoteSales" -> { p -> p.dbl("sales") }
            else -> null
        }
        val asc = c.param("orderByType").lowercase(Locale.ROOT) in setOf("asc", "1")
        val sorted = if (key == null) list.toList() else if (asc) list.sortedBy(key).toList() else list.sortedByDescending(key).toList()
        page(c, sorted)
    }
    on("productInfo/getDetail") { c -> st.product(c.param("id")) }
    on("productLensType/getPageList") { c ->
        val p = st.product(c.param("productId"))
        st.seed.objs("lensTypes").map { rec("id" to it.str("id"), "productId" to p.str("id"), "typeName" to it.str("typeName"), "check" to false) }
    }
    on("productLens/getPageList") { c ->
        val type = c.param("productLensTypeId")
        st.lenses(st.product(c.param("productId"))).filter { type.isEmpty() || it["productLensTypeId"] == type }
    }
    on("productLens/vod/getVideo") { c -> st.lenses(st.product(c.param("productId"))) }
    on("productLens/getVideoAndAudio", OPTIONAL) { c -> videoAndAudio(c) }
    on("productLens/getFreeVideoAndAudio", OPTIONAL) { c -> videoAndAudio(c) }
    on("productLens/vod/getExtra") { c ->
        val p = st.products.firstOrNull { it.str("id") == c.param("productId") }
        val type = c.param("type").toIntOrNull() ?: 4
        st.seed.objs("extras").filter { it.int("type") == type }.map { e ->
            e.deepCopy().apply {
                addProperty("productId", c.param("productId"))
                addProperty("name", e.str("name").replace("{name}", p?.str("name") ?: "这款好物").replace("{sellPoint}", p?.str("sellPoint") ?: "品质好物"))
            }
        }
    }
    on("productInfo/getProductAnchorDubbing") { c ->
        val p = st.products.firstOrNull { it.str("id") == c.param("id") }
        st.seed.objs("music").map { m ->
            m.deepCopy().apply {
                addProperty("productId", c.param("id"))
                if (p != null && p.has("_musicSeconds")) { addProperty("storeUri", shortSong(p).replace("bgm-", "bgm-${m.str("id")}-")); addProperty("duration", "${musicSeconds(p)}") }
            }
        }
    }
    on("index/getVideoExamplePageList") { c ->
        page(c, st.products.mapIndexed { i, p ->
            rec("id" to "${i + 1}", "productId" to p.str("id"), "productName" to p.str("title"), "productMainImg" to p.str("cover"),
                "videoUrl" to "${baseUrl}media/case-${p.str("id")}_360x640_${p.str("_color")}_5s.mp4", "usedNum" to p.str("usedNum"),
                "createTime" to (now() - i * 86400L) * 1000)
        })
    }
    on("articleInfo/getPageList") { c ->
        page(c, st.seed.objs("articles").map { a -> a.deepCopy().apply { addProperty("createTime", (now() - a.int("_daysAgo") * 86400L) * 1000) } })
    }
    on("productInfo/updateProductUsed", NEED) { c ->
        st.products.firstOrNull { it.str("id") == c.param("productId") }?.let { it.addProperty("usedNum", "${it.int("usedNum") + 1}") }
        logOp(c)
        null
    }
    on("member/saveMemberOperateLog", NEED) { c ->
        logOp(c)
        if (c.me.vipLv == 0 && c.me.trialNum > 0) c.me.trialNum--
        null
    }
    on("productInfo/deleteProductVideo", NEED) { null }
    on("watermark/universalRemoveWatermark", OPTIONAL) { c ->
        val tag = md5(c.need("url", "请输入视频链接")).take(8)
        rec("url" to "${baseUrl}media/nowm-${tag}_360x640_5c6bc0_5s.mp4", "title" to "无水印视频", "cover" to "${baseUrl}media/nowm-${tag}_360x640_5c6bc0.jpg", "duration" to "5")
    }
    on("tools/getList") { st.seed.objs("tools") }
}

// ---- de-duplication ----

private fun StandInBackend.dedupRoutes() {
    val st = state
    on("videoCut/getVideoCutByMemberId", NEED) { c -> c.me.videoCut }
    on("videoCut/updateByMemberId", NEED) { c ->
        val m = c.me
        if (c.param("isDefault") == "1") m.videoCut = st.defaultVideoCut()
        else for ((k, v) in c.body.entrySet()) {
            if (k !in m.videoCut || v.isJsonNull) continue
            m.videoCut[k] = if (k == "cutCode") v.asString else v.asString.toIntOrNull() ?: fail("参数错误：$k")
        }
        null
    }
    on("videoCut/getVideoFlowList", NEED) { c -> page(c, c.me.flows) }
    on("videoCut/deDuplication", NEED) { c ->
        val m = c.me
        val url = c.need("url", "视频地址不能为空")
        val p = st.products.firstOrNull { it.str("id") == c.param("productId") }
        val flow = m.flows.firstOrNull { it["videoUrl"] == url && it["status"] != 1 } ?: rec(
            "id" to st.seq().toInt(), "coverUrl" to "", "duration" to "0", "fileSize" to 0, "idProject" to "gc${st.seq()}",
            "productId" to c.param("productId"), "productName" to (p?.str("title") ?: ""), "productUrl" to (p?.str("productUrl") ?: ""),
            "processProgress" to "0", "processStatus" to 0, "status" to 0, "videoUrl" to url, "videoUrlNew" to "",
            "createTime" to System.currentTimeMillis(), "title" to 0, "deleted" to 0
        ).also { m.flows.add(0, it) }
        flow["status"] = 0
        flow["duration"] = "0"
        val cut = LinkedHashMap(m.videoCut)
        background(c) { dedupJob(flow, url, cut) }
        null
    }
}

private fun StandInBackend.dedupJob(flow: Rec, url: String, cut: Map<String, Any?>) {
    val input = fetch(url)
    val out = Media.newGenFile("mp4")
    val cover = Media.newGenFile("jpg")
    val ok = input != null && Media.dedup(input, out, cut) && Media.ffmpeg("-i", out.path, "-frames:v", "1", cover.path)
    synchronized(lock) {
        if (ok) {
            flow["status"] = 1
            flow["processStatus"] = 1
            flow["processProgress"] = "100"
            flow["duration"] = String.format(Locale.US, "%.2f", Media.duration(out))
            flow["fileSize"] = out.length().toInt()
            flow["videoUrlNew"] = "${baseUrl}media/gen/${out.name}"
            flow["coverUrl"] = "${baseUrl}media/gen/${cover.name}"
        } else {
            flow["status"] = 2
            flow["processStatus"] = 2
            flow["duration"] = "--"
        }
    }
    println("[stand-in backend] de-dup ${if (ok) "done" else "failed"}: $url -> ${flow["videoUrlNew"]}")
}

// ---- AI ----

private fun StandInBackend.aiRoutes() {
    val st = state
    fun item(code: String, type: Int? = null): JsonObject? =
        st.seed.objs("pointsItems").firstOrNull { it.str("code") == code && (type == null || it.int("type") == type) }
    fun spend(m: Member, item: JsonObject, times: Int = 1): Int {
        if (m.vipLv == 0) fail("开通会员后才能使用AI创作", 7)
        val cost = item.int("points") * times
        if (m.points < cost) fail("积分不足，请先购买积分", 1001)
        m.addPoints(-cost, item.str("name"))
        return cost
    }
    fun taskId() = "task-" + md5("${System.nanoTime()}-${random.nextLong()}").take(20)

    on("oss/file/getStsToken", NEED) { c ->
        val dir = c.param("path").ifEmpty { "member" }.replace(Regex("[^A-Za-z0-9_-]"), "")
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        rec("path" to "app/$dir/${fmt(now(), "yyyyMMdd")}/", "accessKeyId" to "STS.standin${digits(12)}",
            "accessKeySecret" to md5("secret-${random.nextLong()}"), "securityToken" to "CAIS" + md5("sts-${random.nextLong()}") + md5("${random.nextLong()}"),
            "Expiration" to iso.format(java.util.Date(System.currentTimeMillis() + 3600_000)))
    }
    on("oss/file/scanImage", NEED) { c ->
        if (c.parts.values.none { it.isNotEmpty() }) fail("请上传图片")
        rec("riskLevel" to "none", "description" to "未检测出风险", "confidence" to 0.99)
    }
    on("vipMeal/getPointsItem") { c -> item(c.param("code").ifEmpty { "polish" }) ?: fail("积分项不存在") }
    on("vipMeal/getPointsItemList") { c -> st.seed.objs("pointsItems").filter { it.int("type") == c.intParam("modelType", 1) } }
    on("ai/createText", NEED) { c ->
        val prompt = c.need("prompt", "请输入商品名称")
        spend(c.me, item("polish")!!)
        val secs = c.param("duration").filter { it.isDigit() }.ifEmpty { "15" }
        rec("responseResult" to "【$prompt】${secs}秒口播文案\n开头：家人们，今天给大家推荐一款宝藏好物——$prompt！\n" +
            "卖点：做工扎实，颜值在线，日常用起来特别省心。\n体验：我自己用了一段时间，真的越用越喜欢。\n" +
            "结尾：喜欢的朋友点击下方小黄车，库存不多，抓紧下单！", "taskId" to taskId())
    }
    on("ai/createImageText", NEED) { c ->
        val prompt = c.need("prompt", "请输入图片描述")
        spend(c.me, item("polish")!!)
        rec("responseResult" to "$prompt，主体居中，柔和自然光，高清细节，简洁干净的背景，商业摄影质感，色彩明亮通透。", "taskId" to taskId())
    }
    on("ai/v1/createTask", NEED) { c ->
        val m = c.me
        val prompt = c.need("prompt", "请输入提示词")
        val model = item(c.param("code"), 1) ?: fail("请选择视频模型")
        val cost = spend(m, model)
        val seconds = c.intParam("duration", 5).coerceIn(1, 10)
        val ratio = c.param("aspectRatio").ifEmpty { "9:16" }
        val images = c.list("images")
        val work = rec("id" to "${st.seq()}", "taskId" to taskId(), "aiCode" to model.str("code"), "content" to prompt, "aspectRatio" to ratio,
            "duration" to seconds, "createTime" to "${System.currentTimeMillis()}", "imageUrl" to if (images.isEmpty()) "" else gson.toJson(images),
            "remoteUrl" to "", "sourceUrl" to "", "responseResult" to "", "detailResult" to "", "failReason" to "", "imageSize" to "",
            "size" to "", "dataStatus" to 0, "type" to 0, "_cost" to cost)
        m.works.add(0, work)
        background(c) { aiVideoJob(m, work, images, ratio, seconds, model.str("name")) }
        work["taskId"]
    }
    on("ai/v1/createImageTask", NEED) { c ->
        val m = c.me
        val prompt = c.need("prompt", "请输入提示词")
        val model = item(c.param("code"), 3) ?: fail("请选择图片模型")
        val count = c.intParam("maxImages", 1).coerceIn(1, 4)
        val cost = spend(m, model, count)
        val ratio = c.param("aspectRatio").ifEmpty { "auto" }
        val (w, h) = dims(if (ratio == "auto") "1:1" else ratio, 768)
        val ext = if (c.param("outputFormat") == "png") "png" else "jpg"
        val urls = (1..count).map { i ->
            val f = Media.newGenFile(ext)
            Media.image(f, w, h, md5("$prompt#$i").take(6))
            "${baseUrl}media/gen/${f.name}"
        }
        val refs = c.list("image")
        val work = rec("id" to "${st.seq()}", "taskId" to taskId(), "aiCode" to model.str("code"), "content" to prompt, "aspectRatio" to ratio,
            "duration" to 0, "createTime" to "${System.currentTimeMillis()}", "imageUrl" to if (refs.isEmpty()) "" else gson.toJson(refs),
            "remoteUrl" to gson.toJson(urls), "sourceUrl" to gson.toJson(urls), "responseResult" to gson.toJson(urls), "detailResult" to "",
            "failReason" to "", "imageSize" to c.param("imageSize"), "size" to "${w}x$h", "dataStatus" to 1, "type" to 1, "_cost" to cost)
        m.works.add(0, work)
        work
    }
    on("ai/getPageList", NEED) { c ->
        val type = if (c.param("type") == "1" || c.param("type") == "2") 1 else 0
        page(c, c.me.works.filter { it["type"] == type })
    }
    on("ai/v1/deleteByTaskId", NEED) { c ->
        val taskId = c.param("taskId")
        val id = c.param("id")
        if (!c.me.works.removeIf { (taskId.isNotEmpty() && it["taskId"] == taskId) || (id.isNotEmpty() && it["id"] == id) }) fail("作品不存在")
        null
    }
    on("ai/v1/getTaskDetail", NEED) { c ->
        val w = c.me.works.firstOrNull { it["taskId"] == c.param("taskId") } ?: fail("任务不存在")
        rec("aiCode" to w["aiCode"], "content" to w["content"], "id" to w["id"], "createTime" to w["createTime"], "taskId" to w["taskId"],
            "cost" to "${w["_cost"]}", "responseResult" to w["responseResult"], "failReason" to w["failReason"], "dataStatus" to "${w["dataStatus"]}")
    }
}

/** Width and height (even) for "w:h" with the longer side [long]. */
private fun dims(ratio: String, long: Int): Pair<Int, Int> {
    val parts = ratio.split(':').mapNotNull { it.trim().toDoubleOrNull() }
    val (a, b) = if (parts.size == 2 && parts[0] > 0 && parts[1] > 0) parts[0] to parts[1] else 9.0 to 16.0
    return if (a >= b) Media.even(long) to Media.even((long * b / a).toInt()) else Media.even((long * a / b).toInt()) to Media.even(long)
}

private fun StandInBackend.aiVideoJob(m: Member, work: Rec, images: List<String>, ratio: String, seconds: Int, modelName: String) {
    val (w, h) = dims(ratio, 640)
    val files = images.mapNotNull { fetch(it) }
    val out = Media.newGenFile("mp4")
    val cover = Media.newGenFile("jpg")
    val made = (files.isNotEmpty() && Media.slideshow(files, out, w, h, seconds)) ||
        Media.video(out, w, h, md5(work["content"].toString()).take(6), seconds)
    val ok = made && Media.ffmpeg("-i", out.path, "-frames:v", "1", cover.path)
    synchronized(lock) {
        if (ok) {
            val url = "${baseUrl}media/gen/${out.name}"
            work["dataStatus"] = 1
            work["remoteUrl"] = url
            work["sourceUrl"] = url
            work["responseResult"] = url
            work["imageUrl"] = gson.toJson(listOf("${baseUrl}media/gen/${cover.name}"))
        } else {
            work["dataStatus"] = 2
            work["failReason"] = "视频生成失败，积分已退回"
            m.addPoints(work["_cost"] as Int, "${modelName}失败退回")
        }
    }
    println("[stand-in backend] AI video ${work["taskId"]} ${if (ok) "done" else "failed"}")
}

// ---- dubbing ----

private fun StandInBackend.dubbingRoutes() {
    val st = state
    fun anchorJson(a: JsonObject, m: Member?): JsonObject = a.deepCopy().apply {
        val text = st.seed.str("_previewText").replace("{name}", a.str("name"))
        addProperty("audioUrl", "${baseUrl}media/voice/anchor-${a.str("id")}-${md5(a.str("_voice") + text).take(8)}.mp3")
        addProperty("collectStatus", if (m?.collects?.contains(a.str("id")) == true) 1 else 0)
    }
    fun genderOk(a: JsonObject, gender: String) = gender.isEmpty() || gender == "2" || a.str("gender") == gender

    on("index/textCheck") { c ->
        val text = c.param("text")
        val found = st.seed.strs("sensitiveWords").filter { text.contains(it) }
        rec("firstText" to (found.firstOrNull() ?: ""), "textList" to found)
    }
    on("textToAudio/getModelSceneList") { st.seed.objs("modelScenes") }
    on("textToAudio/getModelTypeList") { st.seed.objs("modelTypes") }
    on("textToAudio/getMoodList") { st.seed.objs("moods") }
    on("textToAudio/getModelList", OPTIONAL) { c ->
        val scene = c.param("sceneId")
        val name = c.param("name")
        st.seed.objs("voiceModels").filter {
            (scene.isEmpty() || scene == "0" || scene in it.strs("_scenes")) && genderOk(it, c.param("gender")) &&
                (name.isEmpty() || it.str("name").contains(name)) && (c.param("level") != "1" || c.member?.collects?.contains(it.str("id")) == true)
        }.map { anchorJson(it, c.member) }
    }
    on("textToAudio/getModelCollectList", NEED) { c ->
        c.me.collects.mapNotNull { st.voiceModel(it) }.filter { genderOk(it, c.param("gender")) }.map { anchorJson(it, c.me) }
    }
    on("textToAudio/saveModelCollect", NEED) { c ->
        val id = c.need("modelId", "请选择主播")
        st.voiceModel(id) ?: fail("主播不存在")
        if (c.param("collectStatus") == "1") c.me.collects.add(id) else c.me.collects.remove(id)
        null
    }
    on("textToAudio/save", NEED) { c ->
        val m = c.me
        if (m.vipLv == 0) fail("开通会员后即可使用配音功能", 7)
        val text = c.need("textContent", "请输入配音文案")
        val model = st.voiceModel(c.param("audioModelId")) ?: fail("请选择主播")
        val mood = st.seed.objs("moods").firstOrNull { it.str("id") == c.param("audioMoodId") }
        val pace = c.intParam("pace")
        val tone = c.intParam("tone")
        val volume = c.intParam("volume", 50)
        val out = Media.newGenFile("mp3")
        val ok = Media.speak(out, text, model.str("_voice").ifEmpty { "cmn" }, (175 * (1 + pace / 1000.0)).toInt() + (mood?.int("_speed") ?: 0),
            50 + tone / 10 + (mood?.int("_pitch") ?: 0), (volume * 2).coerceAtLeast(10))
        if (!ok) fail("配音合成失败，请稍后重试")
        val scene = st.seed.objs("modelScenes").firstOrNull { it.str("id") in model.strs("_scenes") }
        val type = st.seed.objs("modelTypes").firstOrNull { it.str("id") == model.str("audioModelTypeId") }
        m.voices.add(0, rec("id" to "${st.seq()}", "createTime" to "${now()}", "memberId" to "${m.id}", "name" to model.str("name"),
            "descValue" to model.str("descValue"), "sceneName" to (scene?.str("sceneName") ?: ""), "typeName" to (type?.str("typeName") ?: ""),
            "textContent" to text, "iconUrl" to model.str("iconUrl"), "audioModelId" to model.str("id"), "audioMoodId" to c.param("audioMoodId"),
            "pace" to "$pace", "volume" to "$volume", "title" to c.param("title").ifEmpty { text.take(12) }, "tone" to "$tone",
            "audioUrl" to "${baseUrl}media/gen/${out.name}"))
        null
    }
    on("textToAudio/getList", NEED) { c -> c.me.voices }
    on("textToAudio/delete", NEED) { c ->
        if (!c.me.voices.removeIf { it["id"] == c.param("id") }) fail("配音记录不存在")
        null
    }
}

// ---- membership, points, payment ----

private fun StandInBackend.moneyRoutes() {
    val st = state
    fun paymentName(code: String) = st.seed.objs("payments").firstOrNull { it.str("paymentCode") == code }?.str("paymentName") ?: "微信支付"
    fun payable(c: Call): Order {
        val o = st.orders[c.need("paySn", "订单号不能为空")]?.takeIf { it.memberId == c.me.id } ?: fail("订单不存在")
        if (o.paid) fail("订单已支付，请勿重复支付")
        if (now() > o.lastPayTime) fail("订单已超时，请重新下单")
        o.paymentCode = c.param("paymentCode")
        return o
    }

    on("vipMeal/getList") { c -> st.seed.objs("vipMeals").filter { it.int("_type") == c.intParam("type", 1) }.map { st.mealJson(it) } }
    on("coupon/initCoupon", NEED) { c ->
        val m = c.me
        val fresh = st.seed.objs("coupons").filter { s -> m.coupons.none { it["id"] == s.int("id") } }.map { s ->
            rec("id" to s.int("id"), "name" to s.str("name"), "couponPrice" to s.int("couponPrice"), "vipMealId" to s.str("vipMealId"),
                "startTime" to fmt(now()), "endTime" to now() + s.int("_validDays", 3) * 86400L, "check" to false, "_used" to false)
        }
        m.coupons.addAll(fresh)
        fresh
    }
    on("coupon/getList", NEED) { c ->
        val meal = c.param("vipMealId")
        c.me.coupons.filter { cp ->
            cp["_used"] != true && (cp["endTime"] as Long) > now() && (meal.isEmpty() || (cp["vipMealId"] as String).let { it.isEmpty() || it == meal })
        }
    }
    on("order/getVipMemberList") { st.seed.objs("vipBuyers") }
    on("order/getPointsMemberList") { st.seed.objs("pointsBuyers") }
    on("payment/getList") { c -> st.seed.objs("payments").filter { c.param("paymentPlatform").isEmpty() || it.str("paymentPlatform") == c.param("paymentPlatform") } }
    on("order/createOrder", NEED) { c ->
        val m = c.me
        logAd(c)
        val meal = st.meal(c.need("vipMealId", "请选择套餐"))
        if (m.pid == "0") fail("请先绑定邀请人后再购买", 5001)
        var amount = meal.dbl("price")
        val couponId = c.param("couponId").takeIf { it != "0" } ?: ""
        if (couponId.isNotEmpty()) {
            val cp = m.coupons.firstOrNull { it["id"].toString() == couponId && it["_used"] != true && (it["endTime"] as Long) > now() } ?: fail("优惠券不可用")
            if ((cp["vipMealId"] as String).let { it.isNotEmpty() && it != meal.str("id") }) fail("该优惠券不适用于此套餐")
            amount = maxOf(0.01, amount - (cp["couponPrice"] as Int))
        }
        val sn = "TT" + fmt(now(), "yyyyMMddHHmmss") + digits(6)
        val o = Order(sn, m.id, meal, amount, couponId)
        st.orders[sn] = o
        rec("paySn" to sn, "orderAmount" to money(amount), "lastPayTime" to o.lastPayTime)
    }
    on("payment/wechat/toPay", NEED) { c ->
        val o = payable(c)
        val nonce = md5("nonce-${random.nextLong()}")
        val ts = "${now()}"
        val prepay = "wx" + fmt(now(), "ddHHmmss") + md5(o.paySn).take(24)
        rec("appid" to "wxstandin0000001", "mch_id" to "1600000001", "nonce_str" to nonce, "prepay_id" to prepay, "package" to "Sign=WXPay",
            "time_stamp" to ts, "sign" to md5("appid=wxstandin0000001&noncestr=$nonce&package=Sign=WXPay&partnerid=1600000001&prepayid=$prepay&timestamp=$ts").uppercase())
    }
    on("payment/alipay/toPay", NEED) { c ->
        val o = payable(c)
        val biz = "{\"out_trade_no\":\"${o.paySn}\",\"total_amount\":\"${money(o.amount)}\",\"subject\":\"${o.meal.str("name")}\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
        fun enc(s: String) = java.net.URLEncoder.encode(s, "UTF-8")
        "app_id=2021000000000001&biz_content=${enc(biz)}&charset=utf-8&format=json&method=alipay.trade.app.pay" +
            "&notify_url=${enc("${baseUrl}video/payment/alipay/notify")}&sign_type=RSA2&timestamp=${enc(fmt(now()))}&version=1.0" +
            "&sign=${enc(md5(biz) + md5(o.paySn))}"
    }
    on("order/getVipBuyLog", NEED) { c ->
        st.orders.values.filter { it.memberId == c.me.id && it.paid && it.meal.int("_type") == 1 }.sortedByDescending { it.payTime }.map { o ->
            val lifetime = o.meal.int("vipLv") >= 2 || o.meal.int("days") <= 0
            rec("id" to o.paySn, "orderId" to o.paySn, "itemName" to o.meal.str("name"), "orderAmount" to money(o.amount), "payTime" to o.payTime,
                "endTime" to if (lifetime) -1L else o.payTime + o.meal.int("days") * 86400L, "paymentName" to paymentName(o.paymentCode),
                "orderStatus" to 1, "vipStatus" to 1)
        }
    }
    on("order/getPageList", NEED) { c ->
        val type = c.param("type")
        page(c, c.me.pointsLogs.filter { (type.isEmpty() || "${it["type"]}" == type) && inWindow(c, it["createTime"] as Long) })
    }
}

// ---- wallet, referrals, payout accounts, platform auth ----

private fun StandInBackend.walletRoutes() {
    val st = state
    fun authOf(m: Member, platform: String): Rec {
        val a = m.platformAuth[platform] ?: return rec("authStatus" to 0, "nickname" to "", "avatar" to "", "expiresin" to 0L)
        return LinkedHashMap(a).apply { if ((a["expiresin"] as Long) < now()) put("authStatus", 2) }
    }
    fun authorize(c: Call, platform: String, name: String, color: String) {
        val tag = md5(c.need("code", "授权失败，请重试")).take(4)
        c.me.platformAuth[platform] = rec("authStatus" to 1, "nickname" to "$name$tag", "avatar" to "${baseUrl}media/auth-$platform-${tag}_160x160_$color.png",
            "expiresin" to now() + 30 * 86400L)
    }

    on("wallet/getWallet", NEED) { c ->
        val m = c.me
        val today = dayStart()
        val month = Calendar.getInstance().run { timeInMillis = today * 1000; set(Calendar.DAY_OF_MONTH, 1); timeInMillis / 1000 }
        fun sum(f: (Rec) -> Boolean) = money(m.incomes.filter(f).sumOf { (it["incomeMoney"] as String).toDouble() })
        fun created(r: Rec) = r["createTime"] as Long
        val fans = st.fans(m)
        rec("id" to "${m.id}", "balance" to money(m.balance),
            "frozenBalance" to money(m.withdraws.filter { it["paymentState"] == 0 }.sumOf { (it["amount"] as String).toDouble() }),
            "todayMoney" to sum { created(it) >= today }, "yesterdayMoney" to sum { created(it) in (today - 86400) until today },
            "currMonthMoney" to sum { created(it) >= month }, "totalMoney" to sum { true },
            "settledMoney" to sum { it["settlementStatus"] == 1 }, "waitMoney" to sum { it["settlementStatus"] != 1 },
            "referralsToday" to "${fans.count { created(it) >= today }}", "referralsTotal" to "${fans.size}",
            "todayValidTotal" to "${fans.count { created(it) >= today && (it["vipLv"] as Int) > 0 }}", "validTotal" to "${fans.count { (it["vipLv"] as Int) > 0 }}")
    }
    on("wallet/getMemberbankList", NEED) { c -> c.me.banks.values.toList() }
    on("wallet/saveMemberbank", NEED) { c ->
        val type = c.param("memberbankType")
        val bank = when (type) {
            "1" -> rec("memberbankType" to 1, "memberbankName" to "支付宝", "memberbankNo" to c.need("memberbankNo", "请输入支付宝账号"),
                "memberbankTruename" to c.need("memberbankTruename", "请输入真实姓名"))
            "2" -> rec("memberbankType" to 2, "memberbankName" to "微信", "memberbankNo" to c.need("memberbankNo", "微信授权信息无效"),
                "memberbankTruename" to c.param("memberbankTruename"), "memberNickname" to c.param("memberNickname"), "memberAvatar" to c.param("memberAvatar"))
            else -> fail("账户类型错误")
        }
        bank["memberbankId"] = st.seq().toInt()
        bank["createtime"] = now()
        c.me.banks[type] = bank
        null
    }
    on("wallet/relieveMemberbank", NEED) { c -> c.me.banks.remove(c.param("memberbankType")) ?: fail("未绑定该账户"); null }
    on("wallet/addWithdrawLog", NEED) { c ->
        val m = c.me
        val amount = c.param("amount").toDoubleOrNull() ?: fail("请输入正确的提现金额")
        if (amount <= 0) fail("提现金额必须大于0")
        if (amount > m.balance + 1e-9) fail("提现金额不能大于可提现余额")
        val type = c.param("bankType")
        val bank = m.banks[type] ?: fail("请先绑定提现账户")
        m.balance -= amount
        m.withdraws.add(0, rec("id" to st.seq().toInt(), "withdrawSn" to "W" + fmt(now(), "yyyyMMddHHmmss") + digits(4), "amount" to money(amount),
            "bankType" to type.toInt(), "bankNo" to bank["memberbankNo"], "bankUser" to (bank["memberbankTruename"] ?: ""),
            "paymentCode" to c.param("paymentCode"), "paymentState" to 0, "paymentType" to type.toInt(), "paymentTime" to 0L,
            "pdcErrorMsg" to "", "lockStatus" to 0, "tradeSn" to "", "createTime" to now()))
        null
    }
    on("wallet/getWithdrawLog", NEED) { c -> page(c, c.me.withdraws) }
    on("orderIncome/getIncomeDetail", NEED) { c -> page(c, c.me.incomes.filter { inWindow(c, it["createTime"] as Long) }) }
    on("member/getFansList", NEED) { c ->
        page(c, st.fans(c.me).filter { (c.param("days") != "0" || (it["createTime"] as Long) >= dayStart()) && inWindow(c, it["createTime"] as Long) })
    }
    on("member/getTiktokCheckUserAuth", NEED) { c -> authOf(c.me, "6") }
    on("member/getKusishouCheckUserAuth", NEED) { c -> authOf(c.me, "7") }
    on("member/tiktokAuthCodeConversion", NEED) { c -> authorize(c, "6", "抖音用户", "fe2c55"); null }
    on("member/kuaishouAuthCodeConversion", NEED) { c -> authorize(c, "7", "快手用户", "ff5000"); null }
    on("member/unbindAuth", NEED) { c -> c.me.platformAuth.remove(c.param("platform")) ?: fail("未授权该平台"); null }
}

// ---- support ----

private fun StandInBackend.supportRoutes() {
    val st = state
    on("index/getNoviceHelpList") { c -> st.seed.objs("noviceHelp").filter { c.param("code").isEmpty() || it.str("code") == c.param("code") } }
    on("questionsAnswers/getAllList") { st.seed.objs("questions") }
    on("feedback/getContact") { st.seed.objs("contacts") }
    on("feedback/getContactUrl") { st.seed.str("contactUrl") }
    on("feedback/save", OPTIONAL) { c ->
        val content = c.param("fbContent")
        if (content.isEmpty()) fail("请输入反馈内容")
        st.feedbacks.add(rec("id" to st.seq(), "memberId" to c.member?.id, "fbType" to c.param("fbType"), "fbContent" to content,
            "images" to c.param("images"), "mobile" to c.param("mobile"), "feedbackType" to c.param("feedbackType"), "createTime" to now()))
        null
    }
}
