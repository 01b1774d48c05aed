package app.config;

import app.live.callbacks.SharedConstants;

import com.google.android.exoplayer2.ExoPlayer;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.utils.AppContextHolder;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

import java.io.File;

/**
 * Global static state: the current anchor, the player instances and the playback flags. These hold
 * their values until reassigned.
 */
public final class AppConstants {

    public static Anchor currentAnchor;
    public static ExoPlayer exoPlayer;
    public static V2TXLivePlayerImpl livePlayer;
    /** The device is a tablet (the floating mini player then starts mid-screen); false on phones. */
    public static boolean isTablet;


    /**
     * ===================== 全局配置 =====================
     */
    public static final boolean DEBUG = SharedConstants.TRUE;
    public static final boolean TEST_MODE = SharedConstants.FALSE;
    /** The production backend (its domain files), unless this is a test build. */
    public static final boolean IS_PRODUCTION = !TEST_MODE;
    /** The base configuration, relative to a config domain of the domain file. */
    public static final String CONFIG_PARAM = "config-client/base/config";
    public static final int CHANNEL = SharedConstants.ONE;
    /**
     * The key is matched as exact text, spaces included.
     */
    public static final String ABOUT_APP_RULE_KEY = "about app rul key";
    /** Where the start-up keeps the configured floor (web) address, in CacheStore "MMLive". */
    public static final String FLOOR_URL_KEY = "floor url key";
    /**
     * These start false at class load and are reset by nothing in this class.
     */
    public static boolean paused = false;
    public static boolean muted = false;
    public static boolean looping = false;
    public static boolean fullscreen = false;
    /** Set when a ranking opens its full list (RankFragment's "more"); reset by nothing here. */
    public static boolean pageJump = false;

    /** Set when the recharge screen is opened from the lottery bet panel. */
    public static boolean openedFromLottery = false;

    /**
     * ===================== 资源目录配置 =====================
     * 应用外部文件目录下的 MMLive 目录。
     */
    public static final String MEDIA_DIR =
            AppContextHolder.getContext().getExternalFilesDir(null) +
                    File.separator + "MMLive" + File.separator;


    /**
     * ===================== API 路径配置 =====================
     * 后端接口的路径常量。
     */
    public static final class ApiPaths {

        static {
            // 读取以触发相关类的初始化
            boolean debug = AppConstants.DEBUG;
            // The paths below are compile-time constants and are inlined where they are used.
            // Reading one therefore does not run this block, which runs only when ApiPaths itself
            // is initialized. When it does run, reading SessionState.userInfo initializes
            // SessionState.
            BaseInfo userInfo = SessionState.userInfo;
        }

        /**
         * 获取信息的接口路径
         */
        public static final String GET_INFO_PATH = "/center-client/sys/user/ml/app/2026/get/info";

        /**
         * Asset and info paths share the sys/user/ml/app/2026 prefix. Auth paths use
         * mm/sys/auth/app/2026, and both must match the server exactly.
         */
        public static final String ASSETS_PATH = "/center-client/sys/user/ml/app/2026/assets";

        /**
         * 手机号登录接口路径
         */
        public static final String PHONE_LOGIN_PATH = "/center-client/mm/sys/auth/app/2026/new/phone/login";

        /**
         * 邮箱登录接口路径
         */
        public static final String EMAIL_LOGIN_PATH = "/center-client/mm/sys/auth/app/2026/new/email/login";

        /**
         * 手机号注册验证码验证接口路径
         */
        public static final String PHONE_REG_VALIDATE_PATH = "/center-client/mm/sys/auth/app/2026/phone/reg/codeValidate";

        /**
         * 邮箱注册验证码验证接口路径
         */
        public static final String EMAIL_REG_VALIDATE_PATH = "/center-client/mm/sys/auth/app/2026/email/reg/codeValidate";

        /**
         * 重置密码接口路径
         */
        public static final String RESET_PWD_PATH = "/center-client/mm/sys/auth/app/2026/reset/pwd";

        /**
         * Email counterpart of RESET_PWD_PATH.
         */
        public static final String RESET_EMAIL_PWD_PATH = "/center-client/mm/sys/auth/app/2026/reset/email/pwd";

        public static final String UPDATE_PWD_PATH = "/center-client/mm/sys/auth/app/2026/update/pwd";

        /**
         * 手机号注册信息接口路径
         */
        public static final String PHONE_REG_INFO_PATH = "/center-client/mm/sys/auth/app/2026/phone/reg/info";

        /**
         * 邮箱注册信息接口路径
         */
        public static final String EMAIL_REG_INFO_PATH = "/center-client/mm/sys/auth/app/2026/email/reg/info";

        /**
         * 登录校验接口路径
         */
        public static final String LOGIN_CHECK_PATH = "/center-client/mm/sys/auth/app/2026/login/check";

        /**
         * Email counterpart of LOGIN_CHECK_PATH.
         */
        public static final String EMAIL_LOGIN_CHECK_PATH = "/center-client/mm/sys/auth/app/2026/email/login/check";

        /**
         * Token 校验接口路径
         */
        public static final String CHECK_TOKEN_PATH = "/center-client/mm/sys/auth/app/2026/check/token";

        /**
         * 设备唯一标识校验接口路径
         */
        public static final String CHECK_UDID_PATH = "/center-client/mm/sys/auth/app/2026/check/udid";

        /**
         * 资产类型查询接口
         */
        public static final String ASSET_TYPE_PATH = "/center-client/sys/user/ml/app/2026/asset/getAssetType";

        /**
         * 资产记录查询接口
         */
        public static final String ASSET_RECORD_PATH = "/center-client/sys/user/ml/app/2026/asset/record";
    }

}
