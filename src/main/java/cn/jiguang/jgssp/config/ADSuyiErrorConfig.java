/*
 * Holds the SDK's error codes as negative int constants, most paired with a Chinese message string
 * whose name adds a MSG_ prefix. Setup failures use -10001 to -10014, ad-loading and splash
 * failures use -20000 to -20133, and an expired request uses -1003. As interface fields, every
 * value is implicitly public, static and final. Being compile-time constants, they are copied into
 * the code that reads them, so a changed value reaches that code only after it is recompiled.
 */
package cn.jiguang.jgssp.config;

/**
 * Values are not declared in numeric order and nothing here rejects a repeated number, so search
 * the whole interface before choosing a new code.
 */
public interface ADSuyiErrorConfig {

    //---初始化异常---

    // 初始化错误码
    /**
     * 天目平台Adapter为空，或者未引入
     */
    int SDK_ADAPTER_IS_NULL = -10003;
    /**
     * The Ads-platform message declared next has no int code of its own; the -10003 code above
     * pairs with this message.
     */
    String MSG_SDK_ADAPTER_IS_NULL = "天目平台不能为空, 请检查导入和混淆情况";

    /**
     * 极光平台Adapter为空，或者未引入
     */
    String MSG_SDK_ADAPTER_JGADS_IS_NULL = "极光Ads平台不能为空, 请检查导入和混淆情况";

    /** appId为空*/
    int APPID_EMPTY = -10001;
    String MSG_APPID_EMPTY = "AppId不能为空";

    /** 初始化接口Key为空*/
    int INIT_KEY_EMPTY = -10007;
    String MSG_INIT_KEY_EMPTY = "初始化接口KEY为空";

    /** 初始化接口数据为空*/
    int INIT_RESULT_EMPTY = -10006;
    String MSG_INIT_RESULT_EMPTY = "初始化接口数据为空";

    /** OAID必须集成*/
    int INIT_OAID_MUST_COMPILE = -10005;
    String MSG_INIT_OAID_MUST_COMPILE = "OAID必须集成, 如已经集成请检查混淆是否正确";

    /** OAID适配器必须集成*/
    int INIT_OAID_ADAPTER_MUST_COMPILE = -10014;
    String MSG_INIT_OAID_ADAPTER_MUST_COMPILE = "OAID适配器必须集成, 如已经集成请检查混淆是否正确";

    /** 初始化接口解密失败*/
    int INIT_RESULT_DECRYPT_FAILED = -10008;
    String MSG_INIT_RESULT_DECRYPT_FAILED = "初始化接口数据解密失败";

    /** 初始化接口解析失败*/
    int INIT_RESULT_PARSE_FAILED = -10009;
    String MSG_INIT_RESULT_PARSE_FAILED = "初始化接口数据解析失败";

    /** 平台的AdapterSdk支持的ADJgSdk版本为空*/
    int INIT_ADAPTER_SUPPORT_SUYI_SDK_IS_EMPTY = -10010;
    String MSG_INIT_ADAPTER_SUPPORT_SUYI_SDK_IS_EMPTY = "平台AdapterSdk支持的ADJgSdk版本为空";

    /** 平台的AdapterSdk不支持当前版本的ADJgSdk*/
    int INIT_ADAPTER_SUPPORT_VERSION_HAS_NOT_CONTAINS = -10011;
    String MSG_INIT_ADAPTER_SUPPORT_VERSION_HAS_NOT_CONTAINS = "平台AdapterSdk不支持当前版本的ADJgSdk";

    /** 初始化接口方法未调用*/
    int INIT_METHOD_NOT_CALL = -10012;
    String MSG_INIT_METHOD_NOT_CALL = "没有调用初始化方法";


    /** 请求的初始化数据为空*/
    int INIT_DATA_IS_NULL = -10013;
    String MSG_INIT_DATA_IS_NULL = "请求的初始化数据为空";

    /** 初始化接口不在主线程中调用*/
    int INIT_NOT_IN_MAIN_THREAD = -10002;
    /**
     * Uses -10002 in the setup range, separate from -20000 further down, which covers the same
     * main-thread rule when loading an ad.
     */
    String MSG_INIT_NOT_IN_MAIN_THREAD = "SDK初始化必须在主线程";

    /** 没有初始化或初始化没有成功*/
    int ADAPTER_IS_NOT_INITED = -10004;
    String MSG_ADAPTER_IS_NOT_INITED = "没有初始化或者初始化没有成功, 可能没有导入该平台需要的SDK或者混淆配置不正确";

    //--- common ---
    /** 必须在主线程获取广告*/
    int AD_FAILED_MUST_LOAD_AD_IN_MAIN_THREAD = -20000;
    String MSG_AD_FAILED_MUST_LOAD_AD_IN_MAIN_THREAD = "必须在主线程获取广告";

    /** 广告的容器不能为空*/
    int AD_FAILED_CONTAINER_IS_EMPTY = -20001;
    String MSG_AD_FAILED_CONTAINER_IS_EMPTY = "广告容器不能为空";

    /** 广告对象已被释放或者传入的Activity或Fragment为空*/
    int AD_FAILED_SUYI_AD_IS_RELEASED = -20002;
    String MSG_AD_FAILED_SUYI_AD_IS_RELEASED = "广告对象已被释放或者传入的Activity或Fragment为空";

    /** PosId不能为空*/
    int AD_FAILED_POS_ID_IS_EMPTY = -20103;
    String MSG_AD_FAILED_POS_ID_IS_EMPTY = "PosId不能为空";

    /** 没有找到当前PosId的配置信息, 一般与初始化配置信息有关
     *
     * 可能会出现以下情况:
     * 1. 初始化失败, 本地没有初始化配置信息并且远程拉取初始化配置失败了
     * 2. 传入的PosId有误
     * 3. 前两种情况都不存在, 那大概就是后台没有配置该posID
     * */
    int AD_FAILED_AD_FAILED_PLATFORM_POS_IDS_EMPTY = -20106;
    /**
     * The concatenated literals still form one compile-time constant, and each embedded newline
     * starts a new line of the text, so the three numbered cases print on separate lines.
     */
    String MSG_AD_FAILED_AD_FAILED_PLATFORM_POS_IDS_EMPTY = "没有找到当前PosId的配置信息，" +
            "主要有以下三种情况 :\n" +
            "1、初始化失败，本地没有初始化配置信息并且远程拉取初始化配置失败了，请检查网络或AppId是否正确；\n" +
            "2、传入的PosId有误；\n" +
            "3、如果前两条均正常，请后台检查该PosId是否配置并开启了三方平台的广告位信息";

    /** 包名和appId不匹配, 检查包名和appId*/
    int AD_FAILED_PACKAGE_NAME_MISMATCH = -20105;
    String MSG_AD_FAILED_PACKAGE_NAME_MISMATCH = "AppId和包名不匹配";

    /** 初始化数据为空, 可能是没有本地缓存的初始化数据并且初始接口请求失败*/
    int AD_FAILED_INIT_DATA_IS_EMPTY = -20104;
    /**
     * Lies in the ad-loading range, unlike -10013 for empty setup data, so a similar condition has
     * two separate codes.
     */
    String MSG_AD_FAILED_INIT_DATA_IS_EMPTY = "初始化数据为空，可能是没有本地缓存的初始化数据并且初始接口请求失败";




    /** 请求过期*/
    int AD_REQUEST_EXPIRED = -1003;
    /**
     * Falls outside both the -100xx and -20xxx ranges, so a check based only on those ranges would
     * not match it.
     */
    String MSG_AD_REQUEST_EXPIRED = "请求过期";

    /** 返回的广告数据为空*/
    int AD_FAILED_AD_IS_EMPTY = -20110;
    String MSG_AD_FAILED_AD_IS_EMPTY = "返回的广告数据为空";

    /** 打底广告信息不能为空*/
    int AD_FAILED_AD_FAILED_DEFAULT_AD_EMPTY = -20114;
    String MSG_AD_FAILED_AD_FAILED_DEFAULT_AD_EMPTY = "打底广告信息不能为空";

    /** 已达到展示上限*/
    int AD_FAILED_ATTAIN_FREQUENCY = -20112;
    String MSG_AD_FAILED_ATTAIN_FREQUENCY = "已达到展示上限";

    /** 初始化接口请求失败，并且本地没有初始化配置信息并且请求失败了，禁止往下走*/
    int AD_FAILED_INIT_REQUEST_IS_FAILED_NEED_PREVENT = -20113;
    /**
     * Ends with a colon and a space, so any text appended after it reads as the detail of the
     * failure.
     */
    String MSG_AD_FAILED_INIT_REQUEST_IS_FAILED_NEED_PREVENT = "初始化配置信息拉取失败并需要阻止广告加载 : ";

    /** PosId对应的广告类型不匹配*/
    int AD_FAILED_POS_ID_MISMATCH = -20108;
    String MSG_AD_FAILED_POS_ID_MISMATCH = "该PosId对应的广告类型不匹配";

    /** 平台的广告位信息为空*/
    int AD_FAILED_PLATFORM_POS_ID_EMPTY = -20107;
    String MSG_AD_FAILED_PLATFORM_POS_ID_EMPTY = "平台的广告位信息为空";

    /** 广告源获取广告超时*/
    int AD_FAILED_AD_SOURCE_TIMEOUT = -20122;
    /**
     * Format string taking two integer arguments, the source timeout then the total timeout, both
     * in milliseconds. For example, String.format with 3000 and 5000 fills in "3000ms" and
     * "5000ms". Non-integer arguments make String.format throw IllegalFormatConversionException,
     * and fewer than two make it throw MissingFormatArgumentException. The plain variant below
     * shares code -20122 and needs no arguments.
     */
    String MSG_AD_FAILED_AD_SOURCE_TIMEOUT = "广告源获取广告超时,当前广告源超时时长：%1$dms,广告位总超时时长：%2$dms";
    /** 广告源获取广告超时, 不带超时时长信息*/
    String MSG_AD_FAILED_AD_SOURCE_TIMEOUT2 = "广告源获取广告超时";

    /** 所有三方广告位均没有获取到广告，请结合descList排查*/
    int AD_FAILED_ALL_PLATFORM_NO_AD = -20101;
    /**
     * -20101 covers every ordinary third-party source failing, while -20115 below covers the
     * bidding sources only, so the two codes stay distinct.
     */
    String MSG_AD_FAILED_ALL_PLATFORM_NO_AD = "所有三方广告位均没有获取到广告，请结合descList排查原因";

    /** 所有三方竞价广告位均没有获取到广告*/
    int AD_FAILED_ALL_PLATFORM_BID_NO_AD = -20115;
    String MSG_AD_FAILED_ALL_PLATFORM_BID_NO_AD = "所有三方竞价广告位均没有获取到广告";

    /** 本次请求没有命中概率，自动跳过*/
    int AD_FAILED_PLATFORM_NO_HIT = -20116;
    String MSG_AD_FAILED_PLATFORM_NO_HIT = "本次请求没有命中概率，自动跳过";

    /** 不支持激励广告*/
    int AD_FAILED_NOT_SUPPORT_REWARD_AD = -20111;
    String MSG_AD_FAILED_NOT_SUPPORT_REWARD_AD = "不支持激励广告";

    /** 获取广告时发生未知异常*/
    int AD_FAILED_GET_AD_EXCEPTION = -20102;
    String MSG_AD_FAILED_GET_AD_EXCEPTION = "获取广告时发生未知异常";

    /** 获取广告超时*/
    int AD_FAILED_TIME_OUT = -20100;
    /**
     * -20100 is the overall timeout, separate from -20122 above, which is the per-source timeout.
     */
    String MSG_AD_FAILED_TIME_OUT = "获取广告超时";

    /** 当前广告源开启了强刷新功能，禁止参与竞价*/
    int AD_FAILED_PLATFORM_ALREADY_OPEN_COMPEL_REFRESH = -20117;
    String MSG_AD_FAILED_PLATFORM_ALREADY_OPEN_COMPEL_REFRESH = "当前广告源开启了强刷新功能，禁止参与竞价，请在ADSuyi后台关闭该功能后重试";

    /** 广告还未准备好，请在onAdReceive回调后再展示广告*/
    int AD_NOT_READY_YET = -20123;
    String MSG_AD_NOT_READY_YET = "广告还未准备好，请在onAdReceive回调后再展示广告";

    /**
     * 当前平台不支持该广告类型
     * */
    int AD_FAILED_ADAPTER_IS_NOT_SUPPORT_AD_TYPE = -20109;
    String MSG_AD_FAILED_ADAPTER_IS_NOT_SUPPORT_AD_TYPE = "暂不支持当前广告类型";

    /** 当前平台广告位没有竞价权限*/
    int AD_FAILED_PLATFORM_IS_NO_BID_PERMISSION = -20119;
    String MSG_AD_FAILED_PLATFORM_IS_NO_BID_PERMISSION = "当前平台广告位没有竞价权限";

    /** 竞价广告C2S模式加载器初始化异常*/
    int AD_FAILED_ADAPTER_IS_C2S_BID_INIT_ERROR = -20118;
    String MSG_AD_FAILED_ADAPTER_IS_C2S_BID_INIT_ERROR = "竞价广告C2S模式加载器初始化异常";

    /** 瀑布流预加载模式加载器初始化异常*/
    int AD_FAILED_ADAPTER_PRE_LOAD_AD_ERROR = -20121;
    String MSG_AD_FAILED_ADAPTER_PRE_LOAD_AD_ERROR = "瀑布流预加载模式加载器初始化异常";


    //---开屏异常错误码---
    /** 开屏父布局为空或不可见*/
    int AD_PARENT_LAYOUT_IS_EMPTY_OR_INVISIBLE = -20130;
    String MSG_AD_PARENT_LAYOUT_IS_EMPTY_OR_INVISIBLE = "开屏父布局为空或不可见";

    /** 开屏错误信息为空*/
    int AD_SPLASH_ERROR_IS_NULL = -20131;
    String MSG_AD_SPLASH_ERROR_IS_NULL = "开屏广告错误信息为空";

    /** 开屏广告对象为空*/
    int AD_SPLASH_INFO_IS_NULL = -20132;
    String MSG_AD_SPLASH_INFO_IS_NULL = "开屏广告对象为空";

    /** 开屏广告展示超时*/
    int AD_SPLASH_DISPLAY_TIMEOUT = -20133;
    String MSG_AD_SPLASH_DISPLAY_TIMEOUT = "开屏广告展示超时";

    /** 开屏广告出现未知异常*/
    int AD_SPLASH_UNKNOWN_ERROR = -20124;
    /**
     * The two splash codes declared after this one, -20125 and -20126, have no MSG_ string, so
     * code that needs text for them cannot find it in this interface.
     */
    String MSG_AD_SPLASH_UNKNOWN_ERROR = "开屏广告出现未知异常";

    /** 开屏广告未知异常（第二类）*/
    int AD_SPLASH_UNKNOWN_ERROR2 = -20125;

    /** 开屏广告未知异常（第三类）*/
    int AD_SPLASH_UNKNOWN_ERROR3 = -20126;
}
