/*
 * Static facade for an ad SDK that keeps the Application, the SceneAdParams and its init flags in
 * static fields, and forwards most calls to singletons or to services looked up through
 * ModuleService. Startup has two phases: initialize() runs initCore() and marks preInitialized,
 * then initSdkFull() finishes setup, sets sdkInitialized and clears preInitialized, with either
 * path running initCore() only once. Public calls are gated in three ways: some accept either
 * flag, some need sdkInitialized, and ensureInitialized() throws when full init is missing. A
 * channel set before full init is buffered in pendingChannel and applied near the end of
 * initSdkFull(). Process-name checks decide which processes are skipped and which work runs only
 * in the process named after the package.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.quavafen.scan.ScanStrings;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.xm.ark.adcore.ad.cacheNoty.AdCacheListener;
import com.xm.ark.adcore.ad.cacheNoty.AdCacheMonitor;
import com.xm.ark.adcore.ad.cacheNoty.PositionCacheListener;
import com.xm.ark.adcore.ad.loader.AdLoaderManager;
import com.xm.ark.adcore.ad.loader.manager.AdActionControl;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.launch.SceneLauncher;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.adcore.global.AdPositionType;
import com.xm.ark.adcore.global.IProcess;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.adcore.oaid.OaidHelper;
import com.xm.ark.adcore.utils.ap.PolicyStore;
import com.xm.ark.adcore.utils.ap.SignatureCheckUtil;
import com.xm.ark.adcore.web.SceneWebFragment;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.debug.ADLogPageDebug;
import com.xm.ark.debug.DebugConfigStore;
import com.xm.ark.debug.DebugEntryDialog;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.privacyAgreement.PrivacyState;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCacheConfig;
import unnamed.AppLogTracker;
import unnamed.BalanceManager;
import unnamed.ChannelReader;
import unnamed.DebugFlag;
import unnamed.ExtensionInitializer;
import unnamed.InitMonitor;
import unnamed.LocalStartTask;
import unnamed.OptionalModule;
import unnamed.PendingTaskQueue;
import unnamed.PostInitTask;
import unnamed.StatusEvent;
import unnamed.StatusInfo;
import unnamed.TextEncoder;
import unnamed.UserIdentifyEvent;
import unnamed.UserInfoReporter;
import unnamed.WorkerInitTask;

/**
 * 广告SDK入口
 */
public class AdSdkEntry {
    /**
     * Value getNetMode() returns when no SceneAdParams is set, and the baseline that
     * isNetModeNotDefault() compares against.
     */
    private static final int DEFAULT_NET_MODE = 1;
    private static final int MODE_TWO = 2;

    /**
     * Set by initialize(), initSdkFull(), initDeviceActivation() and updateApplication();
     * getApplication() falls back to Utils.getApp() while it is null.
     */
    private static Application application;
    /**
     * Becomes true only near the end of initSdkFull() and is never reset here; ensureInitialized()
     * and the strict guards read it.
     */
    private static boolean sdkInitialized;
    private static SceneAdParams sceneAdParams;
    /**
     * True after initialize() has run initCore() before full init; initSdkFull() reads it to skip
     * a second initCore() and then clears it, so the two flags are never both true after full
     * init.
     */
    private static boolean preInitialized;
    /**
     * Created lazily by createSession(); sessions are kept here until finish() removes them.
     */
    private static List<Session> activeSessions;
    private static String externalId;
    private static boolean appLogInitialized;
    private static IWxLoginCallback wxLoginCallback;
    private static IWxCallback wxCallback;
    /**
     * Replaced as a whole by setSessionInfo(); null until that first call.
     */
    private static SessionInfo sessionInfo;
    /**
     * Cached process name, filled by the first lookup that returns a non-empty value.
     */
    private static String currentProcessName;
    /**
     * One shared instance; every updateX() method mutates it and returns the same object, so the
     * calls can be chained.
     */
    private static MdidInfo mdidInfo = new MdidInfo();
    /**
     * Channel passed to setActivityChannel() before full init; applyPendingChannel() applies it
     * once and clears it.
     */
    private static String pendingChannel = null;

    private AdSdkEntry() {
    }

    public static void requestDeviceActivate() {
        com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().activate();
    }

    public static void requestDeviceActivate(int type) {
        com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().activate(type);
    }

    /**
     * Same as initDeviceActivation() with needPrivacyBusiness set to true.
     */
    public static void initSdk(Application application, boolean isNeedInitOaid) {
        initDeviceActivation(application, isNeedInitOaid, true);
    }

    public static void initDeviceActivation(Application application, boolean isNeedInitOaid, boolean needPrivacyBusiness) {
        // Stores the Application before the helper init so that later getApplication() calls made
        // during that init already see it.
        AdSdkEntry.application = application;
        com.xm.ark.deviceActivate.DeviceActivateHelper.getInstance().init(isNeedInitOaid, needPrivacyBusiness);
    }

    public static void warmUp(Context context) {
    }

    @Deprecated
    public static void refreshDeviceStatus() {
        com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().updateStatus(6);
    }

    public static void reportUserInfo(String aliUserId, String userNick, String phone, String mustangUserNum) {
        UserInfoReporter.report(aliUserId, userNick, phone, mustangUserNum);
    }

    /**
     * 渠道来源
     */
    public static String getChannel() {
        // Uses the stored Application; while it is null, resolveChannel() skips the context-based
        // lookups and can only return the params channel or the fixed default.
        return resolveChannel(application);
    }

    public static String getProcessName() {
        return resolveProcessName(application);
    }

    /**
     * 获取SDK配置的产品id
     */
    public static String getProductId() {
        // Returns an empty string until SceneAdParams has been stored by either init path or by
        // setSceneAdParams().
        if (sceneAdParams != null) {
            return sceneAdParams.getPrdid();
        }
        return "";
    }

    public static void dispatchActivity(Activity activity) {
        com.xm.ark.deviceActivate.DeviceActivateHelper.getInstance().dispatch(activity);
    }

    public static void finishActivity(Activity activity) {
        com.xm.ark.deviceActivate.DeviceActivateHelper.getInstance().finish(activity);
    }

    public static boolean checkPrejudgeNature(PrejudgeNatureBean bean) {
        return com.xm.ark.deviceActivate.DeviceActivateHelper.getInstance().checkPrejudgeNature(bean);
    }

    public static void requestPrivacyAgreement(Activity activity, com.xm.ark.privacyAgreement.PrivacyAgreementListener listener) {
        com.xm.ark.deviceActivate.DeviceActivateHelper.getInstance().requestPrivacyAgreement(activity, listener);
    }

    public static boolean isDeviceActivated() {
        return com.xm.ark.deviceActivate.DeviceActivateHelper.getInstance().isActivated();
    }

    public static void registerDeviceListener(com.xm.ark.deviceActivate.ActivateListener listener) {
        com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().addListener(listener, false);
    }

    public static void postStatusEvent(String state, String desc) {
        // Posts a StatusEvent of type 0 on the default EventBus, so it reaches every registered
        // subscriber of that event type.
        EventBus.getDefault().post(new StatusEvent(0, new StatusInfo(state, desc)));
    }

    public static BaseFragment createSceneWebFragment() {
        SceneWebFragment fragment = SceneWebFragment.newInstance();
        // The fragment URL is the second host from NetSeverUtils joined to a fixed path.
        fragment.setUrl(NetSeverUtils.getHost2()
                + ScanStrings.decodeText(""));
        return fragment;
    }

    public static String resolveProcessName(Context context) {
        // The lookup runs only while the cache is empty, so a lookup that returns null or empty is
        // tried again on the next call.
        if (TextUtils.isEmpty(currentProcessName)) {
            currentProcessName = com.xm.ark.base.utils.device.AppUtils.getCurProcessName(context);
        }
        return currentProcessName;
    }

    // 进程名在 IProcess 列表中时不做初始化
    private static boolean isMainProcess(Application application) {
        // Defaults to true, so a null process name or any exception during the check leaves the
        // process treated as one to initialize.
        boolean mainProcess = true;
        try {
            // getProcessName() depends on the application field, which is why initialize() stores
            // it before calling this method.
            String processName = getProcessName();
            if (processName != null) {
                // The name is normalized with a regex replaceAll before it is checked against
                // IProcess.IGNORED_PROCESSES; a process is skipped only on an exact match of the
                // normalized name.
                String name = processName.replaceAll(ScanStrings.decodeText(""), ScanStrings.decodeText(""));
                if (IProcess.IGNORED_PROCESSES.contains(name)) {
                    mainProcess = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mainProcess;
    }

    public static void initAppLog(String appId, @Nullable String channel) {
        // A null or empty channel is replaced by a fixed default before the InitConfig is built.
        String ch = (channel == null || channel.length() == 0) ? ScanStrings.decodeText("") : channel;
        InitConfig config = new InitConfig(appId, ch);
        AppLog.init(getApplication(), config);
        AppLogTracker.init(getApplication(), appId);
        // Reads sceneAdParams without a null check, so one of the init paths or setSceneAdParams()
        // must have run before this.
        AppLogTracker.setDebug(sceneAdParams.isDebug());
        // Set only after both AppLog and AppLogTracker init have returned; an exception in either
        // leaves it false.
        appLogInitialized = true;
    }

    public static boolean isAppLogInitialized() {
        return appLogInitialized;
    }

    /**
     * 手动上报设备状态异常
     */
    public static void reportDeviceError(int errorowner, String device) {
        // Codes 5, 6, 7, 10, 10029 and 10030 are dropped and every other code is forwarded; for
        // example reportDeviceError(6, d) does nothing, while reportDeviceError(8, d) reaches the
        // manager.
        if (errorowner != 5 && errorowner != 6 && errorowner != 7 && errorowner != 10 && errorowner != 10029 && errorowner != 10030) {
            com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().reportError(errorowner, device);
        }
    }

    /**
     * 获取当前操作执行状态
     *
     * @return true：可以执行操作  false：禁止执行操作
     */
    public static boolean canRunOperation() {
        // With neither the pre-init nor the full-init flag set, this returns false without
        // consulting OperationManager.
        if (!isPreInitialized() && !isSdkInitialized()) {
            ScanStrings.decodeText("");
            return false;
        } else {
            return com.xm.ark.deviceActivate.operation.OperationManager.getInstance().canRun();
        }
    }

    /**
     * 开始操作
     * @param activity   上下文
     * @param callback 操作实例
     */
    public static void startOperation(Activity activity, com.xm.ark.deviceActivate.operation.OperationCallback callback) {
        if (!isPreInitialized() && !isSdkInitialized()) {
            ScanStrings.decodeText("");
            return;
        }
        // The timer is reset with 0 before the operation starts, so the reset has already happened
        // when the callback first runs.
        com.xm.ark.standard.StandardTimer.reset(0);
        com.xm.ark.deviceActivate.operation.OperationManager.getInstance().start(callback);
    }

    @MainThread
    public static void initialize(Application context, SceneAdParams params) {
        // Stored before the process check because isMainProcess() resolves the process name
        // through this field.
        application = context;
        // Ignored processes return here, so neither sceneAdParams nor any SDK component is set up
        // in them by this method.
        if (!isMainProcess(context))
            return;

        // Must be stored before initCore(), which reads the log config, flags and privacy category
        // from it.
        sceneAdParams = params;
        LogUtils.setDebug(params.isDebug());

        // base初始化
        BaseApplicationProxy.init(context);
        // 设备激活信息
        com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().init();
        // The user agent is read only when the privacy state allows it.
        if (!PrivacyState.INSTANCE.skipUserAgent()) {
            // UA
            Machine.initUserAgent(application);
        }
        // Runs initCore() only if full init has not happened yet; preInitialized then tells
        // initSdkFull() to skip its own initCore() call.
        if (!sdkInitialized) {
            preInitialized = true;
            // base层初始化
            initCore();
        }

        // OAID and ad-head login run only in the process whose name equals the package name.
        if (isCurrentProcess(application)) {
            // Checking isNeedInitOaid() first matters because requestOaid() throws
            // IllegalStateException when that flag is false; the privacy skipOaid() flag can also
            // suppress the request.
            if (null != params && params.isNeedInitOaid() && !PrivacyState.INSTANCE.skipOaid()) {
                requestOaid();
            }
            if (null != params) {
                // 登录
                performAdHeadLogin();
            }
        }
    }

    @MainThread
    public static void initSdkFull(Application context, SceneAdParams sdkParams) {
        // A second call returns at once, so full init runs at most once per process.
        if (sdkInitialized) {
            return;
        }
        // In debug mode the channel must parse as an integer: "123" passes, while "abc" throws
        // NumberFormatException and aborts the whole init before any state is stored.
        if (sdkParams.isDebug()) {
            String channel = sdkParams.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                // 调试模式下渠道号须为数字
                Integer.parseInt(channel);
            }
        }
        Utils.init(context);
        application = context;
        LogUtils.setDebug(sdkParams.isDebug());
        sceneAdParams = sdkParams;
        BaseApplicationProxy.init(context);
        // Runs before the process check, so the daily reset also happens in ignored processes.
        PolicyStore.resetIfNewDay(context);

        SystemClock.currentThreadTimeMillis();
        // InitMonitor is told about init before the process filter, so it runs in ignored
        // processes as well.
        InitMonitor.getInstance().onInit(application, sdkParams);
        // Ignored processes stop here, having stored only the application, the params and the base
        // proxy state.
        if (!isMainProcess(context)) {
            return;
        }

        // Does nothing below API 28; it must run before the components below are set up.
        configureRuntime();

        // 设备激活信息
        com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().init();

        // UA
        Machine.initUserAgent(application);
        // base层初始化
        if (!preInitialized) {
            // Skipped when initialize() already ran initCore(), so the MMKV, ModuleService and
            // lifecycle callback registration happens only once.
            initCore();
        }

        // Runs after initCore(), which has called AdConfigCenter.init() on both paths.
        com.xm.ark.adcore.ad.loader.config.AdConfigCenter.getInstance().loadConfig();

        // Copies each ad source's app ID into the params' app-key map under a fixed source key,
        // and only when the ID is non-empty.
        if (!TextUtils.isEmpty(sdkParams.getCsjAppId())) {
            sdkParams.setAppKeysByAdSource(ScanStrings.decodeText(""), sdkParams.getCsjAppId());
        }

        if (!TextUtils.isEmpty(sdkParams.getGdtAppId())) {
            sdkParams.setAppKeysByAdSource(ScanStrings.decodeText(""), sdkParams.getGdtAppId());
        }

        if (!TextUtils.isEmpty(sdkParams.getKuaiShouAppId())) {
            sdkParams.setAppKeysByAdSource(ScanStrings.decodeText(""), sdkParams.getKuaiShouAppId());
        }
        // This source gets an entry when either its ID or its key is non-empty, and both values
        // are passed even if one of them is empty.
        if (!TextUtils.isEmpty(sdkParams.getMobvistaAppId()) || !TextUtils.isEmpty(sdkParams.getMobvistaAppKey())) {
            sdkParams.setAppKeysByAdSource(ScanStrings.decodeText(""), sdkParams.getMobvistaAppId(), sdkParams.getMobvistaAppKey());
        }
        // 初始化图片加载组件
        ImageOptionUtils.initImageLoaderConfig(application);

        // Creates the AdSourceManager singleton with the params; notifyActivityStart() later calls
        // getInstance() without params and relies on this having run.
        AdSourceManager.getInstance(sdkParams);
        // From here on ensureInitialized() passes and the calls that need full init are enabled;
        // preInitialized is cleared to leave a single active flag.
        sdkInitialized = true;
        preInitialized = false;
        // Statistics start, the process lifecycle observer, background tasks and extension init
        // run only in the process named after the package.
        if (isCurrentProcess(application)) {
            com.xm.ark.statistics.StatisticsManager.getInstance(context).start();
            ProcessLifecycleObserver.init();
            initBackgroundTasks(context);
            ExtensionInitializer.init(application);
        }
        // A negative value leaves AdCacheConfig at its own default; 0 or any positive minute count
        // is applied as given.
        if (sdkParams.getMaxAdCacheMinute() >= 0) {
            AdCacheConfig.getInstance().setMaxCacheMinute(sdkParams.getMaxAdCacheMinute());
        }
        // The optional module is loaded only when a CsjGameAppId has been configured.
        if (!TextUtils.isEmpty(sdkParams.getCsjGameAppId())) {
            initOptionalModule();
        } else {
            ScanStrings.decodeText("");
        }
        // Must come after sdkInitialized is set, otherwise setActivityChannel() would buffer the
        // pending channel again instead of applying it.
        applyPendingChannel();
        PostInitTask.getInstance().run();

        // The debug checker runs only when the params report debug mode.
        if (isDebugMode()) {
            com.xm.ark.debug.check.DebugChecker.getInstance().check(context);
        }

        new LocalStartTask().start(context);
    }

    private static void applyPendingChannel() {
        if (!TextUtils.isEmpty(pendingChannel)) {
            // The pending value is cleared only after it has been applied, so it is applied
            // exactly once.
            setActivityChannel(pendingChannel);
            pendingChannel = null;
        }
    }

    private static void initCore() {
        // MMKV is initialized before ModuleService and the other components that come after it in
        // this method.
        Utils.init(application);
        MMKV.initialize(application);
        if (isDebugMode()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        ModuleService.init(application);

        // Reads sceneAdParams without a null check; a null log config falls back to the configs
        // from ADLogPageDebug.
        LogConfigE[] logConfig = sceneAdParams.getLogConfig();
        if (logConfig == null) {
            logConfig = ADLogPageDebug.getLogConfigs();
            LogManagement.getInstance().initEnableLog(logConfig);
        } else {
            LogManagement.getInstance().initEnableLog(logConfig);
        }
        // Computed once and reused for both registration blocks below.
        boolean isCurrentProcess = isCurrentProcess(application);
        if (isCurrentProcess) {
            // ActivityLifecycleTracker supplies the top activity returned by getCurrentActivity();
            // both callbacks are registered only in the package-named process.
            ActivityLifecycleTracker lifecycle = new ActivityLifecycleTracker(sceneAdParams);
            application.registerActivityLifecycleCallbacks(lifecycle);
            application.registerActivityLifecycleCallbacks(AdActionControl.getInstance());
        }
        // 启动统计埋点
        com.xm.ark.statistics.StatisticsManager.getInstance(application).init();
        if (isCurrentProcess) {
            // With inner tracking enabled, this registers the sensors lifecycle callbacks and
            // makes the two StatisticsDataAUtils calls.
            if (sceneAdParams != null && sceneAdParams.isEnableInnerTrack()) {
                //使用内部track
                application.registerActivityLifecycleCallbacks(new com.xm.ark.sensorsdata.SensorsActivityLifecycle());
                StatisticsDataAUtils.d();
                StatisticsDataAUtils.g();
            }
        }
        if (sceneAdParams != null) {
            // DebugFlag mirrors the params debug setting, and SdkSwitches receives the flags from
            // the params.
            DebugFlag.enabled = sceneAdParams.isDebug();
            SdkSwitches.getInstance().setFlags(sceneAdParams.getFlags());
        }
        com.liulishuo.filedownloader.FileDownloader.setup(application);
        new com.xm.ark.adcore.core.managers.ServiceInitializer().init();
        com.xm.ark.adcore.ad.loader.config.AdConfigCenter.getInstance().init();

        // The privacy category is applied last, after every component above has been set up.
        com.xm.ark.privacyAgreement.PrivacyCategoryHelper.apply(sceneAdParams.getPrivacyCategory());
    }

    // 仅在主进程或其子进程中通过反射加载可选模块
    private static void initOptionalModule() {
        ScanStrings.decodeText("");
        String packageName = application.getPackageName();
        // A process qualifies when its name equals the package name or starts with the package
        // name followed by a fixed suffix.
        String mainProcessName = packageName + ScanStrings.decodeText("");
        String curProcessName = getProcessName();
        boolean isRunLocalInit = curProcessName.equals(packageName) || curProcessName.startsWith(mainProcessName);
        if (isRunLocalInit) {
            String initContent = ScanStrings.decodeText("") + curProcessName;
            OptionalModule gameManager = null;
            try {
                // The module class is loaded and created by reflection; any failure leaves
                // gameManager null, and init of the module is then skipped.
                gameManager = (OptionalModule) Class.forName(ScanStrings.decodeText("")).newInstance();
            } catch (Exception e) {
                ScanStrings.decodeText("");
            }
            if (gameManager != null) {
                gameManager.init(application);
            }
        } else {
            String initFailContent = ScanStrings.decodeText("") + curProcessName;
        }
    }

    public static void setWxLoginCallback(IWxLoginCallback wxLoginCallback) {
        // Only stored here; getWxLoginCallback() hands it back.
        AdSdkEntry.wxLoginCallback = wxLoginCallback;
    }

    public static void ensureWxLogin() {
        // Does nothing without an IUserService, and starts the ad-head login only when no user
        // info is cached.
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService == null) {
            return;
        }
        WxUserLoginResult result = userService.getWxUserInfo();
        if (result == null) {
            performAdHeadLogin();
        }

    }

    private static void performAdHeadLogin() {
        // An already activated device skips the login entirely.
        boolean deviceActive = com.xm.ark.deviceActivate.DeviceActivateHelper.getInstance().isActivated();
        if (deviceActive) {
            return;
        }
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService == null) {
            return;
        }
        // The login is asynchronous, and both Volley callbacks report to whatever wxCallback is
        // bound when the response arrives.
        userService.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
            @Override
            public void onResponse(WxUserLoginResult response) {
                ScanStrings.decodeText("");
                String responseToStr = ScanStrings.decodeText("") + response.toString();
                ScanStrings.decodeText("");
                String callbackToStr = ScanStrings.decodeText("") + response.toString();
                // A successful response is passed to the bound callback; nothing happens if no
                // callback has been bound.
                if (wxCallback != null) {
                    wxCallback.loginCallback(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ScanStrings.decodeText("");
                String errTip = ScanStrings.decodeText("") + error.getMessage();
                // On failure the bound callback receives null instead of a result.
                if (wxCallback != null) {
                    wxCallback.loginCallback(null);
                }
            }
        });
    }

    public static String signRequestBody(@NonNull String requestBody) {
        return EncodeUtils.signRequestBody(requestBody);
    }

    public static JSONObject getRequestHeader() {
        // If the host supplied a header handler, its header is used and two Android ID fields are
        // added only when missing; otherwise a new header is built from scratch.
        if (sceneAdParams != null && sceneAdParams.getRequestHeaderHandler() != null) {
            JSONObject requestHeader = sceneAdParams.getRequestHeaderHandler().getRequestHeader();
            String androidId = Machine.getAndroidId(application);
            try {
                // Values the host has already put in are kept; an empty Android ID is stored as an
                // empty string rather than encoded.
                if (!requestHeader.has(ScanStrings.decodeText(""))) {
                    String encoded = !TextUtils.isEmpty(androidId) ? EncodeUtils.encode(androidId) : "";
                    requestHeader.put(ScanStrings.decodeText(""), encoded);
                }
                if (!requestHeader.has(ScanStrings.decodeText(""))) {
                    String encrypted = !TextUtils.isEmpty(androidId) ? AESUtils.encrypt(androidId) : "";
                    requestHeader.put(ScanStrings.decodeText(""), encrypted);
                }
            } catch (Exception e) {
                // Any encoding failure is swallowed, and the header is returned with whatever
                // fields were already added.
                e.printStackTrace();
            }
            return requestHeader;
        }
        JSONObject header = new JSONObject();
        String androidId;
        try {
            androidId = Machine.getAndroidId(application);
            // Reads sceneAdParams without a null check; a JSONException here returns the header
            // without the ID fields.
            header.put(ScanStrings.decodeText(""), sceneAdParams.getPrdid());
            header.put(ScanStrings.decodeText(""), ScanStrings.decodeText(""));
        } catch (JSONException e) {
            e.printStackTrace();
            return header;
        }
        try {
            // The encrypted and encoded Android ID are put in that order, and each is empty when
            // the Android ID is empty.
            String encrypted = !TextUtils.isEmpty(androidId) ? AESUtils.encrypt(androidId) : "";
            header.put(ScanStrings.decodeText(""), encrypted);
            String encoded = !TextUtils.isEmpty(androidId) ? EncodeUtils.encode(androidId) : "";
            header.put(ScanStrings.decodeText(""), encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return header;
    }

    private static void initBackgroundTasks(Application context) {
        // Runs on the global worker thread so that OAID, IMEI and login do not block initSdkFull()
        // on the main thread.
        ThreadUtils.runInGlobalWorkThread(() -> {
            // Each step is gated by its params flag because requestOaid() and requestImei() throw
            // when their flag is false.
            if (null != sceneAdParams && sceneAdParams.isNeedInitOaid()) {
                requestOaid();
            }
            if (null != sceneAdParams && sceneAdParams.isNeedRequestIMEI()) {
                requestImei();
            }
            if (null != sceneAdParams) {
                // 登录
                performAdHeadLogin();
            }
            // WorkerInitTask runs last, after the OAID, IMEI and login steps have been started.
            WorkerInitTask.run();
        });
    }

    @Deprecated
    public static void logDeprecatedCall() {
        ScanStrings.decodeText("");
    }

    public static boolean isCurrentProcess(Context context) {
        // True only when the process name equals the package name; any process with a suffixed
        // name returns false.
        return TextUtils.equals(getProcessName(), context.getPackageName());
    }

    public static void setSceneAdParams(SceneAdParams sceneAdParams) {
        AdSdkEntry.sceneAdParams = sceneAdParams;
    }

    @Deprecated
    public static void showLogoutHint(Activity activity) {
        // Needs either pre-init or full init; otherwise it returns without doing anything.
        if (!isPreInitialized() && !isSdkInitialized()) {
            ScanStrings.decodeText("");
            return;
        }
        // The check reports back asynchronously, and the hint activity starts only when it reports
        // available.
        com.xm.ark.adcore.ad.controller.LogoutController.getInstance(activity).checkLogout(available -> {
            if (available) {
                LogoutHintActivity.start(activity);
            }
        });
    }

    public static void openSettingsPage(Activity activity) {
        // Needs full init; pre-init alone is not enough here, unlike the guards that accept either
        // flag.
        if (!isSdkInitialized()) {
            ScanStrings.decodeText("");
            return;
        }
        try {
            // Builds a launch action whose nested web params hold a URL made of host2, a fixed
            // path and the app name, plus a boolean flag set to true, then hands it to
            // SceneLauncher as a string.
            JSONObject actionObj = new JSONObject();
            actionObj.put(ScanStrings.decodeText(""), ScanStrings.decodeText(""));
            JSONObject webParamsObj = new JSONObject();
            webParamsObj.put(ScanStrings.decodeText(""), NetSeverUtils.getHost2() + ScanStrings.decodeText("") + AppUtils.getAppName());
            webParamsObj.put(ScanStrings.decodeText(""), true);
            actionObj.put(ScanStrings.decodeText(""), webParamsObj);
            SceneLauncher.launch(activity, actionObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static BigDecimal getBalance() {
        return BalanceManager.getInstance().getBalance();
    }

    @Deprecated
    public static boolean isAdReady() {
        if (!isPreInitialized() && !isSdkInitialized()) {
            ScanStrings.decodeText("");
            return false;
        }
        return com.xm.ark.adcore.ad.controller.LogoutController.getInstance(application).isLogoutAvailable();
    }

    public static boolean isDebugMode() {
        // Returns false until SceneAdParams is stored.
        if (sceneAdParams == null) {
            return false;
        }
        return sceneAdParams.isDebug();
    }

    public static String encodeString(String input) {
        return TextEncoder.encode(input);
    }

    public static int getMustangUserNum() {
        IUserService userService = ModuleService.getService(IUserService.class);
        // Returns 0 when there is no user service or no cached user info.
        if (userService != null) {
            WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
            if (wxUserInfo != null) {
                return wxUserInfo.getMustangUserNum();
            }
        }
        return 0;
    }

    @Deprecated
    public static void showInnerAttribution(Activity activity) {
        if (!isPreInitialized() && !isSdkInitialized()) {
            ScanStrings.decodeText("");
            return;
        }
        // When inner attribution is disabled, this falls back to the logout hint flow.
        if (!getSceneAdParams().isEnableInnerAttribution()) {
            showLogoutHint(activity);
            return;
        }
        com.xm.ark.adcore.ad.controller.LogoutController.getInstance(activity).openInnerAttribution(activity);
    }

    /**
     * 獲取广告业务配置
     */
    public static SceneAdParams getSceneAdParams() {
        return sceneAdParams;
    }

    public static Activity getCurrentActivity() {
        return ActivityLifecycleTracker.getTopActivity();
    }

    public static Session createSession(Context context, SessionProcessor sessionProcessor) {
        // Throws unless full init is done; pre-init alone is not enough.
        ensureInitialized();
        if (activeSessions == null) {
            activeSessions = new ArrayList<>();
        }
        Session session = new Session(context, sessionProcessor);
        activeSessions.add(session);
        return session;
    }

    public static void finish(Session session) {
        ensureInitialized();
        // The contains check guards the remove, which drops the first element equal to the given
        // session.
        if (activeSessions != null && activeSessions.contains(session)) {
            activeSessions.remove(session);
        }
    }

    public static String getAliUserId() {
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null) {
            // Returns null when there is no user service or no cached user info.
            if (userService.getWxUserInfo() != null) {
                return userService.getWxUserInfo().getAliUserId();
            }
        }
        return null;
    }

    public static String getUserId() {
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null) {
            WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
            if (wxUserInfo != null) {
                return wxUserInfo.getUserId();
            }
        }
        return null;
    }

    public static void setUserIdentify(String userId) {
        ensureInitialized();
        // An event is posted only when the value changes, and TextUtils.equals treats two nulls as
        // equal; for example, setting "a" over "a" posts nothing, while setting "b" over null
        // posts UserIdentifyEvent(1, "b").
        String oldUserId = sceneAdParams.getUserIdentify();
        sceneAdParams.setUserIdentify(userId);
        if (!TextUtils.equals(oldUserId, userId)) {
            EventBus.getDefault().post(new UserIdentifyEvent(1, userId));
        }
    }

    public static String getUserIdentify() {
        // Reads sceneAdParams without a null check, so this needs one of the init paths or
        // setSceneAdParams() to have run first.
        return sceneAdParams.getUserIdentify();
    }

    public static boolean hasUserIdentify() {
        return !TextUtils.isEmpty(sceneAdParams.getUserIdentify());
    }

    public static void gotoLogin() {
        ensureInitialized();
        // Needs full init and a non-null login handler in the params.
        sceneAdParams.getGotoLoginHandler().gotoLogin();
    }

    public static void setStandardKey(String key) {
        com.xm.ark.standard.StandardStore.getInstance().put(key);
    }

    public static long getStandardLong(String key) {
        return com.xm.ark.standard.StandardStore.getInstance().getLong(key);
    }

    public static void recordEvent(String event) {
        com.xm.ark.statistics.StatisticsManager.getInstance(application).trackEvent(event);
    }

    public static void recordDuration(String event, long count) {
        com.xm.ark.statistics.StatisticsManager.getInstance(application).trackDuration(event, count);
    }

    public static void flushStatistics() {
        com.xm.ark.statistics.StatisticsManager.getInstance(application).flush();
    }

    public static boolean isPreInitialized() {
        return preInitialized;
    }

    public static String buildHeadJson(Context context) {
        JSONObject pHeadObj = NetSeverUtils.getPheadJson(context);
        try {
            // The timestamp is added before signing, so the signature covers it; the signature
            // field itself is added after it has been computed.
            long timestamp = System.currentTimeMillis();
            pHeadObj.put(ScanStrings.decodeText(""), timestamp);
            String jsonSign = EncodeUtils.sign(pHeadObj);
            pHeadObj.put(ScanStrings.decodeText(""), jsonSign);
            // The head is passed to SecureVerifier after signing; a JSONException from any step
            // leaves the fields added so far, and that partial head is returned.
            SecureVerifier.SecureVerifyAdHead(pHeadObj);
        } catch (JSONException e) {
        }
        return pHeadObj.toString();
    }

    public static void setNetworkEnabled(boolean isNetworkEnabled) {
        if (sceneAdParams == null) {
            return;
        }
        // Without params this returns silently; with params it reuses or creates the
        // AdSourceManager singleton.
        AdSourceManager.getInstance(sceneAdParams).setNetworkEnabled(isNetworkEnabled);
    }

    public static boolean checkSignature(String inputSign) {
        return SignatureCheckUtil.check(application, inputSign);
    }

    public static void setExternalId(String externalId) {
        AdSdkEntry.externalId = externalId;
    }

    public static String getAppVersion() {
        ensureInitialized();
        return sceneAdParams.getAppVersion();
    }

    public static int getAppVersionCode() {
        ensureInitialized();
        return sceneAdParams.getAppVersionCode();
    }

    /**
     * 处理SDK内部路径跳转
     */
    public static void openUrlInApp(Context context, String url) {
        SceneLauncher.launch(context, url);
    }

    public static SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public static void setSessionInfo(String sessionId, long sessionOverTime) {
        // A new SessionInfo replaces any earlier one.
        sessionInfo = new SessionInfo(sessionId, sessionOverTime);
    }

    public static boolean hasSessionInfo() {
        // True only when session info exists and its session ID is non-empty.
        return sessionInfo != null && !TextUtils.isEmpty(sessionInfo.getSessionId());
    }

    public static int getSdkVersionCode() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service != null) {
            // Returns 0 when the module service is not registered, just as getSdkVersionName()
            // returns an empty string.
            return service.getSDKVersionCode();
        }
        return 0;
    }

    public static String getSdkVersionName() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service != null) {
            return service.getSDKVersionName();
        }
        return "";
    }

    public static void trackSensorEvent(JSONObject properties) {
        // Without pre-init or full init the event is dropped; the same gate applies to the three
        // tracking methods below.
        if (!isPreInitialized() && !isSdkInitialized()) {
            ScanStrings.decodeText("");
        } else {
            com.xm.ark.sensorsdata.SensorsTracker.getInstance().trackProperties(properties);
        }
    }

    public static void trackSensorEventWithData(String eventName, JSONObject properties) {
        if (!isPreInitialized() && !isSdkInitialized()) {
            ScanStrings.decodeText("");
        } else {
            com.xm.ark.sensorsdata.SensorsTracker.getInstance().track(eventName, properties);
        }
    }

    public static void uploadSensorData(JSONObject properties) {
        if (!isPreInitialized() && !isSdkInitialized()) {
            ScanStrings.decodeText("");
        } else {
            com.xm.ark.sensorsdata.SensorsTracker.getInstance().upload(properties);
        }
    }

    public static void trackCustomEvent(JSONObject properties) {
        if (!isPreInitialized() && !isSdkInitialized()) {
            ScanStrings.decodeText("");
        } else {
            com.xm.ark.sensorsdata.SensorsTracker.getInstance().trackCustom(properties);
        }
    }

    public static FunctionInnerBuy getInnerBuyService() {
        // Returns an EmptyService when full init has not happened or the service is missing, so
        // callers always get a non-null object.
        if (AdSdkEntry.sdkInitialized) {
            IInnerBuyService buyService = ModuleService.getService(IInnerBuyService.class);
            if (null != buyService) {
                return buyService;
            }
        }
        return new IInnerBuyService.EmptyService();
    }

    public static void bindWxLoginCallback(IWxCallback callback) {
        // The callback is stored first so that later ad-head login responses reach it; cached user
        // info is then delivered to it at once.
        wxCallback = callback;
        IUserService service = ModuleService.getService(IUserService.class);
        WxUserLoginResult wxUserInfo = service.getWxUserInfo();
        if (wxUserInfo != null) {
            callback.loginCallback(wxUserInfo);
        }
        IWeChatService weChatService = ModuleService.getService(IWeChatService.class);
        // The same callback is also registered on IWeChatService for web logins.
        weChatService.setWebWxLoginCallback(callback);
    }

    public static void loginWxAuthorize(Context activity, IWxCallback callback) {
        IWeChatService weChatService = ModuleService.getService(IWeChatService.class);
        // Passes the fixed value 1 to the authorization call.
        weChatService.callWxLoginAuthorize(activity, 1, callback);
    }

    public static IWxLoginCallback getWxLoginCallback() {
        return wxLoginCallback;
    }

    public static String getWxAppId() {
        return sceneAdParams.getWxAppId();
    }

    /**
     * Activity 启动时通知各广告源
     */
    public static void notifyActivityStart(Activity activity) {
        ensureInitialized();
        // Every registered ad source gets the activity in list order; this needs full init,
        // because that is where the AdSourceManager singleton is created.
        List<AdSource> adSourceList = AdSourceManager.getInstance().getAdSources();
        for (int i = 0; i < adSourceList.size(); i++) {
            AdSource source = adSourceList.get(i);
            source.initWhenActivityStart(activity);
        }
    }

    /**
     * 展示签到弹窗
     */
    public static void showSignInDialog(SignInDialogBean signInDialogBean, SceneAdPath sceneAdPath) {
        ISupportService supportService = ModuleService.getService(ISupportService.class);
        supportService.showSignInDialog(signInDialogBean, sceneAdPath);
    }

    public static void showWinningDialog(GeneralWinningDialogBean generalWinningDialogBean, @NonNull SceneAdPath path) {
        ISupportService supportService = ModuleService.getService(ISupportService.class);
        supportService.showGeneralWinningDialog(generalWinningDialogBean, path);
    }

    public static void showWinningDialog(String dialogType, @NonNull SceneAdPath path) {
        ISupportService supportService = ModuleService.getService(ISupportService.class);
        supportService.showGeneralWinningDialog(dialogType, path);
    }

    public static void showWinningDialogV2(GeneralWinningDialogBean generalWinningDialogBean, @NonNull SceneAdPath path) {
        ISupportService supportService = ModuleService.getService(ISupportService.class);
        supportService.showGeneralWinningDialog2(generalWinningDialogBean, path);
    }

    public static void preloadAds() {
        if (!isSdkInitialized()) {
            ScanStrings.decodeText("");
            return;
        }
        AdLoaderManager.getInstance().preload();
    }

    public static MdidInfo updateDeviceId(String deviceid) {
        // Each update method changes the shared MdidInfo in place, so every earlier reference sees
        // the new value.
        mdidInfo.setDeviceid(deviceid);
        return mdidInfo;
    }

    public static MdidInfo updateOaid(String oaid) {
        mdidInfo.setOaid(oaid);
        return mdidInfo;
    }

    public static MdidInfo updateAaid(String aaid) {
        mdidInfo.setAaid(aaid);
        return mdidInfo;
    }

    public static MdidInfo updateVaid(String vaid) {
        mdidInfo.setVaid(vaid);
        return mdidInfo;
    }

    public static MdidInfo updateUdid(String udid) {
        mdidInfo.setUdid(udid);
        return mdidInfo;
    }

    public static MdidInfo updateCdid(String cdid) {
        mdidInfo.setCdid(cdid);
        return mdidInfo;
    }

    public static void registerActivationCallback(int errorCode, com.xm.ark.deviceActivate.ActivateCallback callback) {
        com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().registerCallback(errorCode, callback);
    }

    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    public static String getExternalId() {
        return externalId;
    }

    public static void loginAli(Activity activity, IAliCallback listener) {
        IAliSdkService aliSdkService = ModuleService.getService(IAliSdkService.class);
        // Same as loginAliAuthorize() with the loading indicator shown.
        aliSdkService.callAliLoginAuthorize(activity, true, listener);
    }

    /**
     * 阿里授权登陆
     */
    public static void loginAliAuthorize(Activity activity, boolean isNeedShowLoading, IAliCallback listener) {
        IAliSdkService service = ModuleService.getService(IAliSdkService.class);
        service.callAliLoginAuthorize(activity, isNeedShowLoading, listener);
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    private static void ensureInitialized() {
        // Only full init counts here; a pre-initialized SDK still throws RuntimeException.
        if (!sdkInitialized) {
            throw new RuntimeException(ScanStrings.decodeText(""));
        }
    }

    private static void configureRuntime() {
        // The reflective setup runs only on API 28 and above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // Makes a declared String constructor of a named class accessible; a failure is
            // printed and does not stop the second block.
            Class.forName(ScanStrings.decodeText(""))
                    .getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets an instance through a static no-argument method, then sets a named boolean
            // field on it to true; any exception is printed and init continues.
            Class<?> cls = Class.forName(ScanStrings.decodeText(""));
            Method declaredMethod = cls.getDeclaredMethod(ScanStrings.decodeText(""));
            declaredMethod.setAccessible(true);
            Object instance = declaredMethod.invoke(null);
            Field field = cls.getDeclaredField(ScanStrings.decodeText(""));
            field.setAccessible(true);
            field.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface Callback {
        void onComplete();
    }

    public static Application getApplication() {
        // Falls back to Utils.getApp() while no Application has been stored.
        return application != null ? application : Utils.getApp();
    }

    public static String getActivityChannel() {
        // Returns an empty string until SceneAdParams is stored.
        if (sceneAdParams != null) {
            return sceneAdParams.getActivityChannel();
        }
        return "";
    }

    // 初始化完成前设置的渠道先暂存，初始化后再应用
    public static void setActivityChannel(String channel) {
        // Before full init the value is only buffered, and the last call wins, even with an empty
        // value.
        if (!sdkInitialized) {
            pendingChannel = channel;
            return;
        }
        ensureInitialized();
        // After full init an empty channel is ignored, and the previous channel is kept.
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        if (sceneAdParams != null) {
            sceneAdParams.setActivityChannel(channel);
        }
        // The channel controller is updated even when sceneAdParams is null.
        com.xm.ark.adcore.ad.controller.ActivityChannelController.getInstance(application).updateChannel(channel);
    }

    public static String resolveChannel(Context context) {
        // Precedence is the debug mock value, then the params channel, then ChannelReader, then a
        // fixed default; for example params "100" with debug mock "200" gives "200", and an empty
        // params channel outside debug mode gives the ChannelReader value.
        String channel = null;
        if (sceneAdParams != null) {
            channel = sceneAdParams.getChannel();
        }
        if (context != null) {
            if (isDebugMode()) {
                String mockChannel = DebugConfigStore.getInstance().getString(ScanStrings.decodeText(""), null);
                // A null mock means no override; a non-null mock replaces the params channel, and
                // if it is empty the ChannelReader lookup still runs.
                if (mockChannel != null) {
                    channel = mockChannel;
                }
            }
            if (TextUtils.isEmpty(channel)) {
                channel = ChannelReader.read(context);
            }
        }
        if (TextUtils.isEmpty(channel)) {
            channel = ScanStrings.decodeText("");
        }
        return channel;
    }

    public static String resolveDeviceId(Context context) {
        // The device ID stored in MdidInfo wins; the Android ID is used only when that ID is
        // empty.
        String deviceId = getMdidInfo().getDeviceid();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Machine.getAndroidId(context);
        }
        return deviceId;
    }

    public static void updateApplication(Application application) {
        AdSdkEntry.application = application;
        // Replaces the stored Application and resets the device activation helper.
        com.xm.ark.deviceActivate.DeviceActivateHelper.getInstance().reset();
    }

    public static void setAdPersonalization(boolean status) {
        SdkSwitches.getInstance().setSwitch(status);
    }

    public static void showFloatingEntry(Activity activity) {
        if (!isPreInitialized() && !isSdkInitialized()) {
            ScanStrings.decodeText("");
            return;
        }
        new DebugEntryDialog(activity).show();
    }

    public static int getNetMode() {
        // Returns 1 until SceneAdParams is stored.
        return sceneAdParams == null ? DEFAULT_NET_MODE : sceneAdParams.getNetMode();
    }

    public static boolean isFlagEnabled() {
        return SdkSwitches.getInstance().isSwitchOn();
    }

    // 请求IMEI
    public static void requestImei() {
        // Throws IllegalStateException when the params do not ask for IMEI; it also needs non-null
        // params.
        if (!sceneAdParams.isNeedRequestIMEI()) {
            throw new IllegalStateException(ScanStrings.decodeText(""));
        }
        com.xm.ark.standard.StandardStore.getInstance().requestImei(application);
    }

    public static void setAdLoadingEnabled(boolean enabled) {
        if (!isSdkInitialized()) {
            ScanStrings.decodeText("");
            return;
        }
        AdLoaderManager.getInstance().setEnabled(enabled);
    }

    public static void startAdLoading() {
        if (!isSdkInitialized()) {
            ScanStrings.decodeText("");
            return;
        }
        AdLoaderManager.getInstance().start();
    }

    public static void flushPendingQueue() {
        PendingTaskQueue.getInstance().flush();
    }

    public static void requestOaid() {
        // Throws IllegalStateException unless the params enable OAID; the request is then made
        // with a completion runnable that does nothing.
        if (!sceneAdParams.isNeedInitOaid()) {
            throw new IllegalStateException(ScanStrings.decodeText(""));
        }
        OaidHelper.getInstance(application).requestOaid(application, new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void requestAd(Context context) {
        if (!isSdkInitialized()) {
            ScanStrings.decodeText("");
            return;
        }
        // Needs full init; the logout request is sent with both arguments null.
        com.xm.ark.adcore.ad.controller.LogoutController.getInstance(context)
                .requestLogout(null, null);
    }

    public static void addCacheListener(@AdPositionType int positionType, PositionCacheListener listener) {
        AdCacheMonitor.addPositionListener(positionType, listener);
    }

    /**
     * The lifecycle owner may be null, as the annotation allows.
     */
    public static void registerCacheListener(@Nullable LifecycleOwner lifecycleOwner, @NonNull AdCacheListener listener) {
        AdCacheMonitor.register(lifecycleOwner, listener);
    }

    public static void removeCacheListener(@NonNull AdCacheListener listener) {
        AdCacheMonitor.unregister(listener);
    }

    public static LogoutUiStyle getLogoutUiStyle() {
        // Returns Default when params are missing or a login module exists, and InfoClear
        // otherwise.
        return sceneAdParams == null ? LogoutUiStyle.Default : (sceneAdParams.isExistsLoginModule() ? LogoutUiStyle.Default : LogoutUiStyle.InfoClear);
    }

    public static boolean isNetModeNotDefault() {
        // True only when the configured net mode differs from 1; it is false while no params are
        // set.
        return getNetMode() != DEFAULT_NET_MODE;
    }
}
