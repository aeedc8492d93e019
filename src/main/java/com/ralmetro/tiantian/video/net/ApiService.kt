/*
 * Declares the app's HTTP API as a Retrofit interface in which each method is a suspend call to a
 * relative path under video/, so it must be called from a coroutine while Retrofit supplies the
 * implementation. GET methods send their arguments as query parameters. Retrofit leaves out any
 * that are null, and Kotlin defaults fill in omitted ones; sysConfig, for example, asks for code
 * huaweiVipSwitch unless told otherwise. POST methods send a string map or a prebuilt RequestBody
 * as the body, and scanImage uploads a single multipart part. Every reply arrives wrapped in
 * HttpBaseResult, and paged endpoints nest an HttpListResult inside it.
 */
package com.ralmetro.tiantian.video.net

import com.ralmetro.tiantian.video.entity.AIDetailEntity
import com.ralmetro.tiantian.video.entity.AnalyzVideoEntity
import com.ralmetro.tiantian.video.entity.AnchorEntity
import com.ralmetro.tiantian.video.entity.AnchorTypeEntity
import com.ralmetro.tiantian.video.entity.AppUpdateEntity
import com.ralmetro.tiantian.video.entity.ArticleEntity
import com.ralmetro.tiantian.video.entity.AuthEntity
import com.ralmetro.tiantian.video.entity.BannerEntity
import com.ralmetro.tiantian.video.entity.CaseEntity
import com.ralmetro.tiantian.video.entity.CheckMemberEntity
import com.ralmetro.tiantian.video.entity.ComposeVoiceEntity
import com.ralmetro.tiantian.video.entity.ContactEntity
import com.ralmetro.tiantian.video.entity.CouponEntity
import com.ralmetro.tiantian.video.entity.CreateOrderEntity
import com.ralmetro.tiantian.video.entity.CreateTextEntity
import com.ralmetro.tiantian.video.entity.EmotionEntity
import com.ralmetro.tiantian.video.entity.ExtraEntity
import com.ralmetro.tiantian.video.entity.FansEntity
import com.ralmetro.tiantian.video.entity.FreeNumEntity
import com.ralmetro.tiantian.video.entity.LoginEntity
import com.ralmetro.tiantian.video.entity.MealEntity
import com.ralmetro.tiantian.video.entity.ModelSceneEntity
import com.ralmetro.tiantian.video.entity.MusicEntity
import com.ralmetro.tiantian.video.entity.NoviceHelpEntity
import com.ralmetro.tiantian.video.entity.PaymentEntity
import com.ralmetro.tiantian.video.entity.PointsEntity
import com.ralmetro.tiantian.video.entity.PointsItemEntity
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.entity.ProductLensEntity
import com.ralmetro.tiantian.video.entity.ProductLensTypeEntity
import com.ralmetro.tiantian.video.entity.ProductTypeEntity
import com.ralmetro.tiantian.video.entity.ProfitEntity
import com.ralmetro.tiantian.video.entity.QuestionEntity
import com.ralmetro.tiantian.video.entity.ScanImageEntity
import com.ralmetro.tiantian.video.entity.StsEntity
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.entity.SysConfigMemberEntity
import com.ralmetro.tiantian.video.entity.TextCheckEntity
import com.ralmetro.tiantian.video.entity.TiktokAuthEntity
import com.ralmetro.tiantian.video.entity.TodayUsedNumEntity
import com.ralmetro.tiantian.video.entity.ToolsEntity
import com.ralmetro.tiantian.video.entity.UserEntity
import com.ralmetro.tiantian.video.entity.VideoAndAudioEndity
import com.ralmetro.tiantian.video.entity.VideoCutEntity
import com.ralmetro.tiantian.video.entity.VideoFlowEntity
import com.ralmetro.tiantian.video.entity.VipBuyLogEntity
import com.ralmetro.tiantian.video.entity.VipMemberEntity
import com.ralmetro.tiantian.video.entity.WalletEntity
import com.ralmetro.tiantian.video.entity.WeChatEntity
import com.ralmetro.tiantian.video.entity.WithdrawalRecordEntity
import com.ralmetro.tiantian.video.entity.WorkEntity
import com.ralmetro.tiantian.video.net.model.HttpBaseResult
import com.ralmetro.tiantian.video.net.model.HttpListResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 接口方法
 */
interface ApiService {
    /*******************--------------------------1.微信、短信登录-------------------------------********************/

    // 发送短信验证码
    @POST("video/sms/getMobileCode")
    suspend fun sendCode(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 验证短信验证码
    @GET("video/sms/checkPhoneCode")
    suspend fun checkPhoneCode(
        @Query("code") code: String,
        @Query("phone") phone: String,
        @Query("smsType") smsType: Int,
        @Query("smsTypeUpdate") smsTypeUpdate: Int? = 2
    ): HttpBaseResult<Any?>

    // 登陆
    @POST("video/index/login")
    suspend fun login(@Body params: Map<String, String>): HttpBaseResult<LoginEntity>

    // 用户退出
    @POST("video/member/unsubscribe")
    suspend fun unsubscribe(@Body params: Map<String, String>): HttpBaseResult<Any?>

    /*******************--------------------------2.个人信息基础配置-------------------------------********************/

    // 获取用户信息
    @GET("video/member/getDetail")
    suspend fun getUser(): HttpBaseResult<UserEntity>

    // 获取配置项
    @GET("video/index/getSysConfig")
    suspend fun sysConfig(
        @Query("value") value: String = "",
        @Query("code") code: String = "huaweiVipSwitch"
    ): HttpBaseResult<SysConfigEntity>

    // 获取会员功能权益配置项
    @GET("video/member/getSysConfigMember")
    suspend fun getSysConfigMember(
        @Query("code") code: String? // 会员权益code，miaoShaAccount 妙佐秒杀 、videoNum 视频生成数量、isVideo 视频生成功能、audio 数字人克隆音色数量
    ): HttpBaseResult<SysConfigMemberEntity>

    // 会员中心套餐列表
    @GET("video/order/getVipMemberList")
    suspend fun getVipMemberList(): HttpBaseResult<List<VipMemberEntity>>

    // 积分充值列表
    @GET("video/order/getPointsMemberList")
    suspend fun getPointsMemberList(): HttpBaseResult<List<VipMemberEntity>>

    // 获取免费口播视频数量
    @GET("video/productLens/getFreeVideoNum")
    suspend fun getFreeVideoNum(): HttpBaseResult<FreeNumEntity>

    // 获取会员功能权限接口

    /**
     * @param type 会员功能权限编码 isVideo 是否可以生成视频、audio 是否可以克隆自己的音色、timingTaskModify 定时任务是否可以修改
     *              miaoShaAccount 誊写秒杀生成账号、videoNum 轻创客视频生成数量、oneKeyDownload 批量一键下载视频
     */
    @GET("video/member/checkPermission")
    suspend fun checkPermission(@Query("type") type: String): HttpBaseResult<CheckMemberEntity>


    // 获取会员最新购买记录
    @GET("video/order/getVipBuyLog")
    suspend fun vipBuyLog(): HttpBaseResult<List<VipBuyLogEntity>>

    // 获取系统分类
    @GET("video/productType/getPageList")
    suspend fun productType(): HttpBaseResult<List<ProductTypeEntity>>

    // 获取系统配置
    @GET("video/index/getSysConfig")
    suspend fun newsHelp(@Query("code") code: String = "newsHelp"): HttpBaseResult<SysConfigEntity>

    // 系统急速帮助
    @GET("video/index/getNoviceHelpList")
    suspend fun getNoviceHelpList(@Query("code") code: String = "noviceHelp"): HttpBaseResult<List<NoviceHelpEntity>>

    // 提交用户反馈信息
    @POST("video/feedback/save")
    suspend fun addFeedback(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 评价列表
    @GET("video/feedback/getContact")
    suspend fun contact(): HttpBaseResult<List<ContactEntity>>

    // 商家通知
    @GET("video/articleInfo/getPageList")
    suspend fun articleInfo(
        @Query("pageNo") pageNo: String?, @Query("pageSize") pageSize: String?
    ): HttpBaseResult<HttpListResult<ArticleEntity>>

    // 内容配置
    @GET("video/productLensType/getPageList")
    suspend fun productLensType(@Query("productId") productId: String)
            : HttpBaseResult<List<ProductLensTypeEntity>>

    // 素材下载
    @GET("video/productLens/vod/getVideo")
    suspend fun getProductLens(@Query("productId") productId: String)
            : HttpBaseResult<List<ProductLensEntity>>

    // 获取素材列表
    @GET("video/productLens/getPageList")
    suspend fun productMaterialList(
        @Query("productId") productId: String,
        @Query("productLensTypeId") productLensTypeId: String,
        @Query("mediaType") mediaType: Int = 1 // 传1，表示是视频集合
    ): HttpBaseResult<List<ProductLensEntity>>

    // 获取图片ocr文本
    @Multipart
    @POST("video/oss/file/scanImage")
    suspend fun scanImage(@Part image: MultipartBody.Part): HttpBaseResult<ScanImageEntity>

    // 文字转音频
    @POST("video/textToAudio/save")
    suspend fun composeVoice(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 快手系统编码转换
    @POST("video/member/kuaishouAuthCodeConversion")
    suspend fun ksAuth(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 获取用户抖音授权信息
    @GET("video/member/getTiktokCheckUserAuth")
    suspend fun getTiktokCheckUserAuth(): HttpBaseResult<TiktokAuthEntity>

    // 获取用户快手授权信息
    @GET("video/member/getKusishouCheckUserAuth")
    suspend fun getKusishouCheckUserAuth(): HttpBaseResult<TiktokAuthEntity>

    // 抖音系统编码转换
    @POST("video/member/tiktokAuthCodeConversion")
    suspend fun tiktokAuth(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 抖音、快手授权解绑
    @POST("video/member/unbindAuth")
    suspend fun unbindAuth(@Body params: Map<String, String>): HttpBaseResult<Any?>


/*******************--------------------------4.工作台-------------------------------********************/

    // 获取图片存储对应AccessKey key Secret
    @GET("video/oss/file/getStsToken")
    suspend fun stsToken(@Query("path") path: String): HttpBaseResult<StsEntity>

    // 图像工作台获取作品feed流
    @GET("video/ai/getPageList")
    suspend fun workList(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("type") type: String  //1-视频工作台,2-图像工作台
    ): HttpBaseResult<HttpListResult<WorkEntity>>

    // 商品获取作品feed流
    @GET("video/productLens/vod/getExtra")
    suspend fun changeText(
        @Query("productId") productId: String,
        @Query("type") type: String //brand 品牌+属性、vue 提词器、common 非常用、pointer 介绍脚本
    ): HttpBaseResult<List<ExtraEntity>>

    // 视频改写生成
    @POST("video/ai/createText")
    suspend fun createText(@Body params: Map<String, String>): HttpBaseResult<CreateTextEntity>

    // 图片改写文案生成
    @POST("video/ai/createImageText")
    suspend fun createImageText(@Body params: Map<String, String>): HttpBaseResult<CreateTextEntity>

    // 数字人口播视频生成
    @POST("video/ai/v1/createTask")
    suspend fun createVideo(@Body requestBody: RequestBody): HttpBaseResult<String>

    // 产品使用次数累加
    @POST("video/productInfo/updateProductUsed")
    suspend fun updateProductUsed(@Body requestBody: RequestBody): HttpBaseResult<Any?>

    // 图文成片生视频图片remark
    @POST("video/ai/v1/createImageTask")
    suspend fun createImg(@Body requestBody: RequestBody): HttpBaseResult<WorkEntity>

    // 删除作品
    @POST("video/ai/v1/deleteByTaskId")
    suspend fun deleteByTaskId(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 通用去水印
    @POST("video/watermark/universalRemoveWatermark")
    suspend fun universalRemoveWatermark(@Body params: Map<String, String>): HttpBaseResult<AnalyzVideoEntity>


/*******************--------------------------5.数字人-------------------------------********************/
    //参考主播
    @GET("video/productInfo/getProductAnchorDubbing")
    suspend fun getProductAnchorDubbing(
        @Query("id") id: String
    ): HttpBaseResult<List<MusicEntity>>

    //口播视频生成授权
    @GET("video/productLens/getVideoAndAudio")
    suspend fun videoAndAudio(
        @Query("productId") productId: String
    ): HttpBaseResult<VideoAndAudioEndity>

    //免费口播视频生成授权
    @GET("video/productLens/getFreeVideoAndAudio")
    suspend fun getFreeVideoAndAudio(
        @Query("productId") productId: String
    ): HttpBaseResult<VideoAndAudioEndity>


/*******************--------------------------6.声音克隆-------------------------------********************/

    //声音克隆列表
    @GET("video/textToAudio/getModelList")
    suspend fun getModelList(
        @Query("sceneId") audioModelTypeId: String, //场景id(分页查询获取具体Id，不传默认全部)
        @Query("gender") gender: String, //Long: 0(女)  1(男)
        @Query("level") level: String, //0-标准,1-收藏,2-免费用户
        @Query("name") name: String // 声音名称
    ): HttpBaseResult<List<AnchorEntity>>

    //保存主播
    @POST("video/textToAudio/saveModelCollect")
    suspend fun saveModelCollect(@Body params: Map<String, String>): HttpBaseResult<Any>

    //音频编辑列表
    @GET("video/textToAudio/getList")
    suspend fun composeVoiceList(): HttpBaseResult<List<ComposeVoiceEntity>>

    //删除记录
    @POST("video/textToAudio/delete")
    suspend fun deleteVoiceRecord(@Body params: Map<String, String>): HttpBaseResult<Any>

    //广播场景列表
    @GET("video/textToAudio/getModelSceneList")
    suspend fun getModelSceneList(): HttpBaseResult<List<ModelSceneEntity>>

    //广播语气
    @GET("video/textToAudio/getMoodList")
    suspend fun getMoodList(@Query("modelId") modelId: String): HttpBaseResult<List<EmotionEntity>>

    //语音类型列表
    @GET("video/textToAudio/getModelTypeList")
    suspend fun getModelTypeList(): HttpBaseResult<List<AnchorTypeEntity>>

    //收藏主播列表
    @GET("video/textToAudio/getModelCollectList")
    suspend fun getModelCollectList(
        @Query("gender") gender: String?, // 0 女 1 男
    ): HttpBaseResult<List<AnchorEntity>>


/*******************--------------------------7.个人中心-------------------------------********************/
    // 修改用户信息
    @POST("video/member/updateMember")
    suspend fun updateMember(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 修改手机号码
    @POST("video/member/updateMobile")
    suspend fun updateMobile(@Body params: Map<String, String>): HttpBaseResult<Any?>

    /**
     * Fetches the question-and-answer entries with a bare GET and no paging arguments, and the
     * result type is a plain List inside HttpBaseResult. Unlike articleInfo, getWithdrawLog or
     * getVideoFlowList, which take pageNo and pageSize and return an HttpListResult, the whole set
     * comes back in one response, so callers have no page size or page number to track.
     */
    @GET("video/questionsAnswers/getAllList")
    suspend fun questionList(): HttpBaseResult<List<QuestionEntity>>

    // 获取作品信息
    @GET("video/ai/v1/getTaskDetail")
    suspend fun getVideoDetail(@Query("taskId") id: String): HttpBaseResult<AIDetailEntity>

    // 累加视频生成次数
    @POST("video/videoCut/updateByMemberId")
    suspend fun updateByMemberId(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 去重
    @POST("video/videoCut/deDuplication")
    suspend fun deDuplication(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 获取用户留量数据
    @GET("video/videoCut/getVideoCutByMemberId")
    suspend fun getVideoCutByMemberId(): HttpBaseResult<VideoCutEntity>

    // 获取用户留量列表
    @GET("video/videoCut/getVideoFlowList")
    suspend fun getVideoFlowList(@Query("pageNo") pageNo: String, @Query("pageSize") pageSize: String): HttpBaseResult<HttpListResult<VideoFlowEntity>>

    // 删除留量视频
    @POST("video/productInfo/deleteProductVideo")
    suspend fun deleteProductVideo(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 保存用户操作日志
    @POST("video/member/saveMemberOperateLog")
    suspend fun saveMemberOperateLog(@Body requestBody: RequestBody): HttpBaseResult<Any?>

    // 用户钱包
    @GET("video/wallet/getWallet")
    suspend fun wallet(): HttpBaseResult<WalletEntity>

    // 获取用户绑定支付宝信息
    @GET("video/wallet/getMemberbankList")
    suspend fun getMemberbankList(): HttpBaseResult<List<AuthEntity>>

    // 用户绑定支付宝
    @POST("video/wallet/saveMemberbank")
    suspend fun saveMemberbank(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 解绑支付宝
    @POST("video/wallet/relieveMemberbank")
    suspend fun relieveMemberbank(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 添加提现记录
    @POST("video/wallet/addWithdrawLog")
    suspend fun addWithdrawLog(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 查询提现状态
    @GET("video/wallet/getWithdrawLog")
    suspend fun getWithdrawLog(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String
    ): HttpBaseResult<HttpListResult<WithdrawalRecordEntity>>

    //积分明细
    @GET("video/order/getPageList")
    suspend fun pointsLogList(
        @Query("pageNo") pageNo: String?,
        @Query("pageSize") pageSize: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("type") type: String?,
    ): HttpBaseResult<HttpListResult<PointsEntity>>

    // 添加上级邀请码
    @POST("video/member/addParentCode")
    suspend fun addParentCode(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 粉丝列表
    @GET("video/member/getFansList")
    suspend fun fansList(
        @Query("days") days: String?,
        @Query("pageNo") pageNo: String?,
        @Query("pageSize") pageSize: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
    ): HttpBaseResult<HttpListResult<FansEntity>>

    // 收益明细
    @GET("video/orderIncome/getIncomeDetail")
    suspend fun getIncomeDetail(
        @Query("pageNo") pageNo: String?,
        @Query("pageSize") pageSize: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
    ): HttpBaseResult<HttpListResult<ProfitEntity>>

    // 工具箱列表
    @GET("video/tools/getList")
    suspend fun getTools(): HttpBaseResult<List<ToolsEntity>>

    // 查询当天使用情况（记录）
    @GET("video/member/getTodayUsedNum")
    suspend fun getTodayUsedNum(): HttpBaseResult<TodayUsedNumEntity>

/*******************--------------------------8.Banner列表-------------------------------********************/

    //获取banner列表
    @GET("video/index/getBannerList")
    suspend fun getBannerList(): HttpBaseResult<List<BannerEntity>>

    //获取首页案例列表
    @GET("video/index/getVideoExamplePageList")
    suspend fun getHomeCase(
        @Query("pageNo") pageNo: Int? = 1,
        @Query("pageSize") pageSize: Int? = 10,
    ): HttpBaseResult<HttpListResult<CaseEntity>>

    //首页商品列表
    @GET("video/productInfo/getPageList")
    suspend fun productList(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("productTypeId") productTypeId: String? = "", //分类id
        @Query("orderBy") orderBy: String? = "", //排序 orderBy:promoteSales 推广订单量，orderBy:dySales 抖音销量，orderBy:price 4+价格，orderBy:profit 7+佣金
        @Query("name") name: String? = "", //商品名称
        @Query("orderByType") orderByType: String? = "", //排序类型
        @Query("days") days: String? = "", //获取实时数据
        @Query("recommend") recommend: String? = "", //推荐
    ): HttpBaseResult<HttpListResult<ProductEntity>>

    //商品详情
    @GET("video/productInfo/getDetail")
    suspend fun getDetail(
        @Query("id") id: String
    ): HttpBaseResult<ProductEntity>

    //文案最后检测
    @GET("video/index/textCheck")
    suspend fun textCheck(
        @Query("text") text: String
    ): HttpBaseResult<TextCheckEntity>

    // app升级
    @GET("video/version/getVersionList")
    suspend fun getVersionUpdate(
        @Query("versionCode") versionNo: String?, @Query("plantform") plantform: String? = "android"
    ): HttpBaseResult<AppUpdateEntity>

/******************------------------------通用支付相关接口-------------------------------*******************/
    // 创建订单
    @POST("video/order/createOrder")
    suspend fun createOrder(@Body params: Map<String, String>): HttpBaseResult<CreateOrderEntity>

    // 支付类型接口（返回0表示支付安卓和苹果都支付，1表示只支持安卓支付，2表示只支持苹果支付）
    @GET("video/payment/getList")
    suspend fun paymentList(
        @Query("paymentPlatform") paymentPlatform: String
    ): HttpBaseResult<List<PaymentEntity>>

    // 拉起抖音，快手，或者微信登录
    @POST("video/index/getThirdPartyLogin")
    suspend fun getThirdPartyLogin(@Body params: Map<String, String>): HttpBaseResult<LoginEntity>

    // 抖音
    @POST("video/index/saveDouyinLogin")
    suspend fun saveDouyinLogin(@Body params: Map<String, String>): HttpBaseResult<LoginEntity>

    // 快手
    @POST("video/index/saveKuaishouLogin")
    suspend fun saveKuaishouLogin(@Body params: Map<String, String>): HttpBaseResult<LoginEntity>

    // 查询通过手机号码提交广告信息是否到账
    @GET("video/index/getAdActive")
    suspend fun getAdActive(): HttpBaseResult<Any?>

    // 保存设备的id
    @POST("video/index/saveRegistrationId")
    suspend fun updateRegistrationID(@Body params: Map<String, String>): HttpBaseResult<Any?>

    // 获取版本升级配置联系等
    @GET("video/feedback/getContactUrl")
    suspend fun getContactUrl(): HttpBaseResult<String?>

    // 积分包列表
    @GET("video/vipMeal/getPointsItemList")
    suspend fun getPointsItemList(
        @Query("modelType") modelType: Int              // 1:视频点数，2：声音点数，3：图片点数
    ): HttpBaseResult<List<PointsItemEntity>>

    // 积分包-返回单个
    @GET("video/vipMeal/getPointsItem")
    suspend fun getPointsItem(
        @Query("code") modelType: String? = "polish"
    ): HttpBaseResult<PointsItemEntity>

    // 通用-微信支付
    @POST("video/payment/wechat/toPay")
    suspend fun wxPay(@Body params: Map<String, String>): HttpBaseResult<WeChatEntity>

    // 通用-支付宝支付
    @POST("video/payment/alipay/toPay")
    suspend fun aliPay(@Body params: Map<String, String>): HttpBaseResult<String?>

    // 通用-会员列表
    @GET("video/vipMeal/getList")
    suspend fun mealList(
        @Query("type") type: Int = 1                   // 1,安卓 2，IOS
    ): HttpBaseResult<List<MealEntity>>

    // 优惠券 isShow， 1:展示，可领取；2：不展示，已领取。用于区分不同的优惠券
    @GET("video/coupon/getList")
    suspend fun couponList(
        @Query("vipMealId") vipMealId: String?,
    ): HttpBaseResult<List<CouponEntity>>

    // 初始化优惠券
    @POST("video/coupon/initCoupon")
    suspend fun initCoupon(): HttpBaseResult<List<CouponEntity>>
}
