/*
 * Fills analytics requests with key-value pairs in three groups: device and app details gathered
 * from the Android framework and the SDK, fields copied from a content configuration, and fields
 * copied from a scene configuration. Each fill method writes into the request it is given and
 * keeps no state of its own. The class also builds random hashed identifiers and cannot be
 * instantiated.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.xm.ark.adcore.core.AdSdkEntry;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.util.UUID;

public final class StatisticsParams {

    private static final int SDK_VERSION_CODE = 220;
    private static final String SDK_VERSION_NAME = "2.2.0.0";

    /**
     * Throwing here blocks instantiation even through reflection, which can get around the private
     * modifier.
     */
    private StatisticsParams() {
        throw new RuntimeException(StatisticsParams.class.getSimpleName() + " should not be instantiated");
    }

    /**
     * Concatenates the device Android ID, a random UUID, the wall-clock milliseconds and the
     * nanoseconds since boot, then hashes the result with Md5Utils. The UUID makes two calls
     * differ even within the same millisecond.
     */
    public static String generateUniqueId() {
        StringBuilder builder = new StringBuilder();
        builder.append(Machine.getDeviceAndroidId(AdSdkEntry.getApplication()))
                .append(UUID.randomUUID())
                .append(System.currentTimeMillis())
                .append(SystemClock.elapsedRealtimeNanos());
        return Md5Utils.MD5Encode(builder.toString());
    }

    public static void fillBaseParams(ContentStatistics.ContentStatisticsRequest request) {
        Context context = AdSdkEntry.getApplication();
        String deviceAndroidId;
        request.put("", AdSdkEntry.getProductId())
                .put("user_location", ModuleService.getService(ISdkConfigService.class).getCity())
                .put("sdk_version", SDK_VERSION_CODE)
                .put("sdk_version_name", SDK_VERSION_NAME)
                .put("", "Android");

        String osVersion = Build.VERSION.RELEASE;
        // An empty or null release string is reported as UNKNOWN; otherwise surrounding whitespace
        // is trimmed. The model below is handled the same way.
        request.put("xm_os_version", TextUtils.isEmpty(osVersion) ? "UNKNOWN" : osVersion.trim());
        String model = Build.MODEL;
        request.put("xm_model", TextUtils.isEmpty(model) ? "UNKNOWN" : model.trim());

        request.put("xm_network_type", NetworkUtils.getNetworkType(context));
        request.put("xm_lib", "Android")
                .put("xm_lib_version", SDK_VERSION_CODE)
                .put("xm_lib_version_name", SDK_VERSION_NAME)
                .put("$is_first_day", Boolean.TRUE)
                .put("xm_manufacturer", StatisticsDataAUtils.getManufacturer());
        // If the package lookup fails, the error is logged and the two app version keys are left
        // out, while the rest of the request is still filled.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            request.put("app_version", packageInfo.versionCode)
                    .put("app_version_name", packageInfo.versionName);
        } catch (Exception e) {
            ContentLog.developE(e);
        }

        // The DisplayMetrics size is the fallback and can be smaller than the physical screen.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        try {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists from API 17 and reports the full display; on older systems the
            // metrics size stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            }
            // Width and height are computed by StatisticsDataAUtils from the rotation and both
            // measured sides.
            request.put("xm_screen_width", StatisticsDataAUtils.getScreenWidth(rotation, screenWidth, screenHeight))
                    .put("xm_screen_height", StatisticsDataAUtils.getScreenHeight(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            // If any step throws, the sizes are stored as measured, without rotation handling;
            // they may already be the real size if the failure came after getRealSize.
            request.put("xm_screen_width", screenWidth)
                    .put("xm_screen_height", screenHeight);
        }
        deviceAndroidId = Machine.getDeviceAndroidId(context);
        // device_id is written only when an Android ID is available.
        if (!TextUtils.isEmpty(deviceAndroidId)) {
            request.put("device_id", deviceAndroidId);
        }
    }

    /**
     * Copies position, type, platform, source and ad fields from the content configuration;
     * channel_id is stored as a string and the other values as given.
     */
    public static void fillContentParams(ContentStatistics.ContentStatisticsRequest request, ContentConfig contentConfig) {
        request.put("info_position_id", contentConfig.contentPosId)
                .put("info_position_name", contentConfig.contentPosName)
                .put("info_type", contentConfig.type)
                .put("", contentConfig.stgId)
                .put("source_id", contentConfig.platform)
                .put("place_id", contentConfig.sourceId)
                .put("channel_id", String.valueOf(contentConfig.getChannelId()))
                .put("adpos_id", contentConfig.adPosId)
                .put("session_id", contentConfig.getSessionId());
    }

    /**
     * Writes source_id and adpos_id, just as fillContentParams does, but takes them from the
     * scene's place and ad IDs.
     */
    public static void fillSceneParams(ContentStatistics.ContentStatisticsRequest request, SceneConfig sceneConfig) {
        request.put("scene_id", sceneConfig.getId())
                .put("scene_db_id", sceneConfig.getSceneId())
                .put("source_id", sceneConfig.getPlaceId())
                .put("adpos_id", sceneConfig.getAdId())
                .put("adpos_insert_id", sceneConfig.getAdInsertId())
                .put("platform_name", sceneConfig.getPlatformName());
    }
}
