/*
 * Shares images, videos, documents, web links and mini-program cards, and opens a few social apps,
 * through one of two routes: the UMeng ShareAction API or plain ACTION_SEND intents. UMeng routes
 * first ask UMShareAPI.isInstall about the platform. They then wrap the content in a UMImage,
 * UMWeb or UMMin and pass it, with the caller's listener, to ShareAction. Intent routes end either
 * in shareFileToPackage, which checks isAppInstalled and names an exact ComponentName, or in
 * sendFileUri, which opens an open chooser for a FileProvider uri. When the target is missing,
 * most methods show a toast and a few call UnInstallListener instead; the object keeps no mutable
 * state of its own, so calls may come in any order.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.base.R
import com.umeng.socialize.Config
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * 分享--工具类
 */
object ShareHelper {
    const val QUALITY = 100

    // MIME TYPE
    const val MIME_IMAGE = "image/*"
    /**
     * Like MIME_IMAGE above, this wildcard type leaves the exact format to the receiving app; both
     * shareVideoTo and shareVideoToSystem send it.
     */
    const val MIME_VIDEO = "video/*"
    /**
     * The document types are concrete. MIME_EXCEL goes through both shareExcelFile and
     * shareFileToPackage, while MIME_WORD and MIME_PDF only go through sendFileUri.
     */
    const val MIME_EXCEL = "application/vnd.ms-excel"
    const val MIME_WORD = "application/msword"
    const val MIME_PDF = "application/pdf"

    // PACKAGE NAME & ACTIVITY NAME
    const val PKG_WECHAT = "com.tencent.mm"
    /**
     * Each PKG_/CLASS_ pair is combined into an explicit ComponentName in shareFileToPackage, and
     * isAppInstalled only checks the package, never the class. This class is reused for images,
     * videos and Excel files alike.
     */
    const val CLASS_WECHAT_IMAGE = "$PKG_WECHAT.ui.tools.ShareImgUI"
    /**
     * Used only by shareImageToWechatTimeline.
     */
    const val CLASS_WECHAT_TIMELINE = "$PKG_WECHAT.ui.tools.ShareToTimeLineUI"

    const val PKG_QQ = "com.tencent.mobileqq"
    /**
     * Used for both image and video shares to PKG_QQ.
     */
    const val CLASS_QQ_JUMP = "$PKG_QQ.activity.JumpActivity"

    const val PKG_WEIBO = "com.sina.weibo"
    /**
     * shareImageToWeibo and shareImageToWeiboComposer both resolve to this same class and MIME
     * type.
     */
    const val CLASS_WEIBO = "$PKG_WEIBO.composerinde.ComposerDispatchActivity"

    const val PKG_DOUYIN = "com.ss.android.ugc.aweme"
    /**
     * Shared by shareVideoToDouyin and shareImageToDouyin; only the MIME type passed alongside it
     * differs.
     */
    const val CLASS_DOUYIN = "$PKG_DOUYIN.share.SystemShareActivity"

    const val PKG_KUAISHOU = "com.smile.gifmaker"
    /**
     * Unlike the other class constants, this one is not built from its package constant, because
     * its prefix differs from PKG_KUAISHOU.
     */
    const val CLASS_KUAISHOU = "com.yxcorp.gifshow.activity.UriRouterActivity"

    /**
     * The image's own description doubles as the post text. If UMShareAPI reports the client
     * missing, only unInstallListener is told and no toast appears.
     */
    fun shareImageToWeiboSina(activity: Activity,umShareAPI:UMShareAPI,umImage: UMImage, shareListener: UMShareListener,unInstallListener: UnInstallListener){
        if (umShareAPI.isInstall(activity,  SHARE_MEDIA.SINA)){
            ShareAction(activity) //传入context
                    .setPlatform(SHARE_MEDIA.SINA) //设置分享的平台
                    .withText(umImage.description) //设置分享的文本
                    .withMedia(umImage) //设置分享的内容
                    .setCallback(shareListener) //设置分享的监听
                    .share() //开启分享
        }else{
            unInstallListener.onNotInstalled()
        }
    }

    /**
     * Same flow as shareImageToWeiboSina, but no text is attached, so the circle post carries only
     * the image.
     */
    fun shareImageToWeixinCircle(activity: Activity,umShareAPI:UMShareAPI,umImage: UMImage, shareListener: UMShareListener,unInstallListener: UnInstallListener){
        if (umShareAPI.isInstall(activity,  SHARE_MEDIA.WEIXIN_CIRCLE)){
            ShareAction(activity) //传入context
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE) //设置分享的平台
                    .withMedia(umImage) //设置分享的内容
                    .setCallback(shareListener) //设置分享的监听
                    .share() //开启分享
        }else{
            unInstallListener.onNotInstalled()
        }
    }

    /**
     * The video goes as MIME_VIDEO to CLASS_DOUYIN through shareFileToPackage, so a missing
     * package ends in the generic toast.
     */
    fun shareVideoToDouyin(activity: Activity, filePath: String, shareTitle: String) {
        shareVideoTo(activity, filePath, shareTitle, PKG_DOUYIN, CLASS_DOUYIN)
    }

    /**
     * Thin wrapper that only fixes the MIME type to MIME_VIDEO, so every video share to a named
     * app takes the same install check and request code.
     */
    private fun shareVideoTo(activity: Activity, videoPath: String, shareTitle: String, targetPkgName: String, targetClassName: String) {
        shareFileToPackage(activity, MIME_VIDEO, videoPath, shareTitle, targetPkgName, targetClassName)
    }

    /**
     * The intent carries both setPackage and an explicit component, so the share goes to that one
     * activity rather than to any app that handles the MIME type. UriUtils.file2Uri turns the path
     * into the stream uri, and nothing here checks that the file exists.
     */
    private fun shareFileToPackage(activity: Activity, mimeType: String, filePath: String, shareTitle: String, targetPkgName: String, targetClassName: String) {
        if (isAppInstalled(activity, targetPkgName)) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.setPackage(targetPkgName)
            shareIntent.type = mimeType
            shareIntent.component = ComponentName(targetPkgName, targetClassName)
            shareIntent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(filePath)))
            // Request code 101 lets onActivityResult tell these targeted shares apart from
            // shareVideoToSystem, which uses 102.
            activity.startActivityForResult(Intent.createChooser(shareIntent, shareTitle), 101)
        } else {
            // Reached whenever isAppInstalled returns false. For example, an absent PKG_KUAISHOU
            // throws NameNotFoundException there, which yields false, which shows this toast.
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    /**
     * 分享视频
     *
     * @param filePath 视频文件路径
     */
    fun shareVideoToKuaishou(activity: Activity, filePath: String, shareTitle: String) {
        shareVideoTo(activity, filePath, shareTitle, PKG_KUAISHOU, CLASS_KUAISHOU)
    }

    fun shareVideoToSystem(activity: Activity, filePath: String, shareTitle: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.type = MIME_VIDEO
        shareIntent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(filePath)))
        activity.startActivityForResult(Intent.createChooser(shareIntent, shareTitle), 102)
        val resolveInfoList = activity.packageManager.queryIntentActivities(shareIntent, 0)
        if (!resolveInfoList.isEmpty()) {
            for (resolveInfo in resolveInfoList) {
                val activityInfo = resolveInfo.activityInfo
                @Suppress("UNUSED_VARIABLE")
                val info = "*** packageName = " + activityInfo.packageName + "   name = " + activityInfo.name + "   parentActivityName = " + activityInfo.parentActivityName
            }
        }
    }

    /**
     * 分享视频
     *
     * @param filePath 视频文件路径
     */
    fun shareVideoToQQ(activity: Activity, filePath: String, shareTitle: String) {
        shareVideoTo(activity, filePath, shareTitle, PKG_QQ, CLASS_QQ_JUMP)
    }

    /**
     * 分享视频
     *
     * @param filePath 视频文件路径
     */
    fun shareVideoToWechat(activity: Activity, filePath: String, shareTitle: String) {
        shareVideoTo(activity, filePath, shareTitle, PKG_WECHAT, CLASS_WECHAT_IMAGE)
    }

    /**
     * 分享图片到 图文编辑界面
     *
     * @param filePath 图片文件路径
     */
    fun shareImageToWeiboComposer(activity: Activity, filePath: String, shareTitle: String) {
        shareImageToTarget(activity, filePath, shareTitle, PKG_WEIBO, CLASS_WEIBO)
    }

    /**
     * An existing file is shared as MIME_WORD through an open chooser; a missing file shows the
     * caller's errorMsg instead, and no chooser opens.
     */
    fun shareWordFile(context: Context, filePath: String, errorMsg: String) {
        val file = File(filePath)
        if (file.exists()) {
            // The authority is the app's package name plus ".provider"; a package a.b, for
            // example, gives a.b.provider. It must match a FileProvider declared in the manifest
            // whose paths cover filePath, or getUriForFile throws IllegalArgumentException.
            val fileUri = FileProvider.getUriForFile(context, AppUtils.getAppPackageName() + ".provider", file)
            // Read access is granted ahead of time only to PKG_WECHAT; any other app chosen gets
            // only what the flags set in sendFileUri carry.
            context.grantUriPermission(PKG_WECHAT, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendFileUri(context, fileUri, MIME_WORD)
        } else {
            ToastUtils.showShort(errorMsg)
        }
    }

    /**
     * 分享文档
     *
     * @param filePath 文档文件路径
     */
    fun shareExcelToTarget(activity: Activity, filePath: String,
                           shareTitle: String, targetPkgName: String, targetClassName: String) {
        // This goes through shareFileToPackage, so unlike shareExcelFile there is no exists check
        // and the target activity must be named explicitly.
        shareFileToPackage(activity, MIME_EXCEL, filePath, shareTitle, targetPkgName, targetClassName)
    }

    /**
     * Same sequence as shareWordFile; only the MIME type, MIME_EXCEL, differs.
     */
    fun shareExcelFile(context: Context, xlsFilePath: String, errorMsg: String) {
        val file = File(xlsFilePath)
        if (file.exists()) {
            val fileUri = FileProvider.getUriForFile(context, AppUtils.getAppPackageName() + ".provider", file)
            context.grantUriPermission(PKG_WECHAT, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendFileUri(context, fileUri, MIME_EXCEL)
        } else {
            ToastUtils.showShort(errorMsg)
        }
    }

    /**
     * 微信分享excel
     *
     * @param filePath 文档文件路径
     */
    fun shareExcelToWechat(activity: Activity, filePath: String, shareTitle: String) {
        // The Excel file goes to the same CLASS_WECHAT_IMAGE activity that image and video shares
        // use.
        shareExcelToTarget(activity, filePath, shareTitle, PKG_WECHAT, CLASS_WECHAT_IMAGE)
    }

    /**
     * 打开微信小程序
     * [originalId] 需要跳转的小程序原始id
     * [pagePath] 需要跳转的小程序内页的path
     * [miniprogramType] 小程序的正式版/开发版/体验版（0表示正式版、1表示开发版、2表示体验版）
     */
    fun launchMiniProgram(context: Context, originalId: String, pagePath: String?, miniprogramType: Int = 0) {
        // The app id is read from UMeng's WEIXIN platform config, so PlatformConfig must already
        // hold that id before this runs.
        val platform = PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN)
        val appId = platform.appid
        // Bad input is dropped silently. An empty originalId, or a type outside 0..2 such as 3,
        // sends nothing and reports nothing to the caller.
        if (!TextUtils.isEmpty(originalId) && !TextUtils.isEmpty(originalId) && miniprogramType >= 0 && miniprogramType <= 2) {
            // A null pagePath becomes an empty string. Trimming with it <= ' ' strips spaces and
            // control characters at both ends, so " pages/index " becomes "pages/index".
            val trimedPagePath = (pagePath ?: "").trim { it <= ' ' }
            val api = WXAPIFactory.createWXAPI(context, appId)
            val request = WXLaunchMiniProgram.Req()
            request.userName = originalId // 填小程序原始id
            request.path = trimedPagePath
            // 正式版为 0，开发版为 1，体验版为 2
            request.miniprogramType = miniprogramType
            // The result of sendReq is discarded, so the caller gets no sign of whether the client
            // was actually opened.
            api.sendReq(request)
        }
    }

    /**
     * This starts the package's launch intent once isAppInstalled has found the package; the check
     * uses PackageManager directly, not UMShareAPI.
     */
    fun openQQ(activity: Activity) {
        if (isAppInstalled(activity, PKG_QQ)) {
            activity.startActivity(activity.packageManager.getLaunchIntentForPackage(PKG_QQ))
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    /**
     * Same pattern as openQQ, applied to PKG_WECHAT.
     */
    fun openWechat(activity: Activity) {
        if (isAppInstalled(activity, PKG_WECHAT)) {
            activity.startActivity(activity.packageManager.getLaunchIntentForPackage(PKG_WECHAT))
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    /**
     * Same pattern as openQQ, applied to PKG_WEIBO.
     */
    fun openWeibo(activity: Activity) {
        if (isAppInstalled(activity, PKG_WEIBO)) {
            activity.startActivity(activity.packageManager.getLaunchIntentForPackage(PKG_WEIBO))
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    /**
     * 分享网页
     *
     * @param mediaUrl 网络链接地址
     */
    fun shareWebLink(activity: Activity, umShareAPI: UMShareAPI, platform: SHARE_MEDIA, mediaUrl: String, title: String, imageUrl: String, description: String?, shareListener: UMShareListener) {
        // A null description becomes an empty string before it reaches UMWeb.
        val mediaDescription = description ?: ""
        if (umShareAPI.isInstall(activity, platform)) {
            // The thumbnail is a UMImage built from imageUrl, and it is created only after the
            // install check passes.
            val web = UMWeb(mediaUrl, title, mediaDescription, UMImage(activity, imageUrl))
            ShareAction(activity)
                    .setPlatform(platform)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share()
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    /**
     * Unlike shareBitmapToCircle, this builds the UMImage before the install check, and a missing
     * client always ends in a toast.
     */
    fun shareImageFileToCircle(activity: Activity, localPicture: File, umShareAPI: UMShareAPI, shareListener: UMShareListener) {
        val imgWeChat = UMImage(activity, localPicture)
        // The image serves as its own thumbnail, so the share card gets a preview without needing
        // a second source.
        imgWeChat.setThumb(imgWeChat)
        val platform = SHARE_MEDIA.WEIXIN_CIRCLE
        if (umShareAPI.isInstall(activity, platform)) {
            ShareAction(activity)
                    .setPlatform(platform)
                    .withMedia(imgWeChat)
                    .setCallback(shareListener)
                    .share()
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    /**
     * Same sequence as shareWordFile, applied to MIME_IMAGE.
     */
    fun shareImageFile(context: Context, imagePath: String, errorMsg: String) {
        val file = File(imagePath)
        if (file.exists()) {
            val fileUri = FileProvider.getUriForFile(context, AppUtils.getAppPackageName() + ".provider", file)
            context.grantUriPermission(PKG_WECHAT, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendFileUri(context, fileUri, MIME_IMAGE)
        } else {
            ToastUtils.showShort(errorMsg)
        }
    }

    /**
     * 分享图片
     *
     * @param filePath        图片文件路径
     * @param shareTitle      分享的标题（部分平台不支持标题设置）
     * @param targetPkgName   社交平台包名
     * @param targetClassName 社交平台分享界面完整类名
     */
    fun shareImageToTarget(activity: Activity, filePath: String,
                           shareTitle: String, targetPkgName: String, targetClassName: String) {
        // Every shareImageToX helper funnels here with MIME_IMAGE; shareImageToQQ, for example,
        // passes PKG_QQ and CLASS_QQ_JUMP.
        shareFileToPackage(activity, MIME_IMAGE, filePath, shareTitle, targetPkgName, targetClassName)
    }

    fun shareImageToDouyin(activity: Activity, filePath: String, shareTitle: String) {
        shareImageToTarget(activity, filePath, shareTitle, PKG_DOUYIN, CLASS_DOUYIN)
    }

    /**
     * There are three outcomes: it shares when the client is installed; otherwise it calls the
     * listener if one was given; it shows a toast only when the listener is null.
     */
    fun shareBitmapToCircle(activity: Activity, umShareAPI: UMShareAPI, bitmap: Bitmap, shareListener: UMShareListener, unInstallListener: UnInstallListener?) {
        val platform = SHARE_MEDIA.WEIXIN_CIRCLE
        if (umShareAPI.isInstall(activity, platform)) {
            // The bitmap is handed to UMImage as it is, with no compression or copy made here.
            val imgWeChat = UMImage(activity, bitmap)
            imgWeChat.setThumb(imgWeChat)
            ShareAction(activity)
                    .setPlatform(platform)
                    .withMedia(imgWeChat)
                    .setCallback(shareListener)
                    .share()
        } else if (unInstallListener != null) {
            unInstallListener.onNotInstalled()
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    /**
     * 分享图片
     *
     * @param filePath 图片文件路径
     */
    fun shareImageToKuaishou(activity: Activity, filePath: String, shareTitle: String) {
        // Image share to PKG_KUAISHOU through the same class that video shares use.
        shareImageToTarget(activity, filePath, shareTitle, PKG_KUAISHOU, CLASS_KUAISHOU)
    }

    /**
     * 分享图片
     *
     * @param filePath 图片文件路径
     */
    fun shareImageToWechatTimeline(activity: Activity, filePath: String, shareTitle: String) {
        // This is the only caller that targets CLASS_WECHAT_TIMELINE.
        shareImageToTarget(activity, filePath, shareTitle, PKG_WECHAT, CLASS_WECHAT_TIMELINE)
    }

    /**
     * 分享图片
     *
     * @param filePath 图片文件路径
     */
    fun shareImageToQQ(activity: Activity, filePath: String, shareTitle: String) {
        // Same target class as shareVideoToQQ, but with the image MIME type.
        shareImageToTarget(activity, filePath, shareTitle, PKG_QQ, CLASS_QQ_JUMP)
    }

    /**
     * 分享图片
     *
     * @param filePath 图片文件路径
     */
    fun shareImageToWechat(activity: Activity, filePath: String, shareTitle: String) {
        // Same target class as shareVideoToWechat and shareExcelToWechat.
        shareImageToTarget(activity, filePath, shareTitle, PKG_WECHAT, CLASS_WECHAT_IMAGE)
    }

    /**
     * 分享图片
     *
     * @param filePath 图片文件路径
     */
    fun shareImageToWeibo(activity: Activity, filePath: String, shareTitle: String) {
        // Same target as shareImageToWeiboComposer.
        shareImageToTarget(activity, filePath, shareTitle, PKG_WEIBO, CLASS_WEIBO)
    }

    /**
     * 分享图片文件到指定平台
     *
     * @param imageFile 图片的文件信息
     */
    fun shareImageFileTo(activity: Activity, umShareAPI: UMShareAPI, platform: SHARE_MEDIA, imageFile: File, listener: UMShareListener? = null) {
        // listener defaults to null and goes straight into setCallback, so with the default the
        // caller hears no share outcome.
        if (umShareAPI.isInstall(activity, platform)) {
            val image = UMImage(activity, imageFile)
            image.setThumb(image)
            ShareAction(activity)
                    .setPlatform(platform)
                    .withText("")
                    .withMedia(image)
                    .setCallback(listener)
                    .share()
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    /**
     * 分享本地图片文件
     *
     * @param localFilePath 本地图片文件路径
     */
    fun shareLocalImage(activity: Activity, umShareAPI: UMShareAPI, platform: SHARE_MEDIA, localFilePath: String) {
        // The text is empty and no callback is set, so success, failure and cancel never reach the
        // caller. The UMImage is built before the install check.
        val umImage = UMImage(activity, localFilePath)
        if (umShareAPI.isInstall(activity, platform)) {
            ShareAction(activity)
                    .setPlatform(platform)
                    .withText("")
                    .withMedia(umImage)
                    .share()
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    /**
     * 分享图片到微信朋友圈
     *
     * @param filePath 本地图片文件路径
     */
    fun shareLocalImageToWechatCircle(activity: Activity, umShareAPI: UMShareAPI, filePath: String) {
        // Each of the four shareLocalImageToX helpers only fixes the SHARE_MEDIA value passed to
        // shareLocalImage.
        shareLocalImage(activity, umShareAPI, SHARE_MEDIA.WEIXIN_CIRCLE, filePath)
    }

    /**
     * 分享图片到QQ
     *
     * @param filePath 本地图片文件路径
     */
    fun shareLocalImageToQQ(activity: Activity, umShareAPI: UMShareAPI, filePath: String) {
        shareLocalImage(activity, umShareAPI, SHARE_MEDIA.QQ, filePath)
    }

    /**
     * 分享图片到微信好友
     *
     * @param filePath 本地图片文件路径
     */
    fun shareLocalImageToWechat(activity: Activity, umShareAPI: UMShareAPI, filePath: String) {
        shareLocalImage(activity, umShareAPI, SHARE_MEDIA.WEIXIN, filePath)
    }

    /**
     * 分享图片到微博
     *
     * @param filePath 本地图片文件路径
     */
    fun shareLocalImageToWeibo(activity: Activity, umShareAPI: UMShareAPI, filePath: String) {
        shareLocalImage(activity, umShareAPI, SHARE_MEDIA.SINA, filePath)
    }

    /**
     * 分享小程序
     *
     * @param context        上下文
     * @param thumbImage     缩略图(链接或者实际图片路径)
     * @param title          标题
     * @param defaultShareUrl   点击小程序分享卡片，打开的页面
     * @param description    描述
     * @param pagePath       页面路径
     * @param originalId     小程序原始id
     */
    fun shareMiniProgram(context: Context, thumbImage: String, title: String, defaultShareUrl: String, description: String, pagePath: String?, originalId: String, listener: UMShareListener?
    ) {
        // titleIsCustom is passed as false, so the title argument is ignored and the fixed title
        // in shareMiniProgramWithOptions is used.
        shareMiniProgramWithOptions(context, thumbImage, title, false, defaultShareUrl, description, pagePath, originalId, listener)
    }

    /**
     * 分享小程序
     *
     * @param context           上下文
     * @param thumbImage        缩略图(链接或者实际图片路径)
     * @param title             标题
     * @param titleIsCustom     修改标题
     * @param defaultShareUrl      点击小程序分享卡片，打开的页面
     * @param description       描述
     * @param pagePath          页面路径
     * @param originalId        小程序原始id
     */
    fun shareMiniProgramWithOptions(context: Context, @Suppress("SameParameterValue") thumbImage: String, title: String,
                                    titleIsCustom: Boolean, defaultShareUrl: String, description: String,
                                    pagePath: String?, originalId: String, listener: UMShareListener?
    ) {
        // This is the same null-to-empty and trim rule as in launchMiniProgram, so both paths
        // store page paths the same way.
        val trimedPagePath = (pagePath ?: "").trim { it <= ' ' }
        val miniProgramObject = UMMin(defaultShareUrl)
        // 兼容低版本的网页链接
        val image = UMImage(context, thumbImage)// 分享微信小程序的缩略图
        miniProgramObject.setThumb(image)
        // With titleIsCustom false, the fixed literal replaces the caller's title entirely.
        miniProgramObject.setTitle(if (titleIsCustom) title else "我制作的特效视频，快来看看吧！") // 标题
        miniProgramObject.setDescription(description) // 描述
        miniProgramObject.setPath(trimedPagePath) // 小程序页面路径
        miniProgramObject.setUserName(originalId) // 小程序原始ID
        // Only debug builds switch UMeng to the preview mini-program type, through the static
        // Config, before the share starts; release builds share the released version.
        if (EnvironmentChecker.isDebug()) {
            Config.setMiniPreView() // 开发预览版（测试时使用）
        }
        // context is cast to Activity, so passing a non-Activity context throws ClassCastException
        // here. The platform is always SHARE_MEDIA.WEIXIN.
        ShareAction(context as Activity).withMedia(miniProgramObject).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).share()
    }

    /**
     * Same sequence as shareWordFile, applied to MIME_PDF.
     */
    fun sharePdfFile(context: Context, filePath: String, errorMsg: String) {
        val file = File(filePath)
        if (file.exists()) {
            val fileUri = FileProvider.getUriForFile(context, AppUtils.getAppPackageName() + ".provider", file)
            context.grantUriPermission(PKG_WECHAT, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendFileUri(context, fileUri, MIME_PDF)
        } else {
            ToastUtils.showShort(errorMsg)
        }
    }

    /**
     * This is the common end of the four document and image file sharers. No package is set, so
     * the chooser may list every app that accepts the MIME type, and the read and write grant
     * flags travel on the inner intent.
     */
    private fun sendFileUri(context: Context, fileUri: Uri, mimeType: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = mimeType
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // This uses startActivity rather than startActivityForResult, so unlike shareFileToPackage
        // no result comes back to the caller.
        context.startActivity(Intent.createChooser(shareIntent, "分享文件"))
    }

    private fun compressBitmap(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY, output)
        if (needRecycle) {
            bitmap.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 判断是否安装了 app
     */
    private fun isAppInstalled(activity: Activity, packageName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            // Flags 0 request no extra package details; only whether the lookup succeeds matters.
            packageInfo = activity.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // A name that is not installed throws NameNotFoundException, which is logged; packageInfo
        // stays null, so the result is false.
        return packageInfo != null
    }

    private fun makeUniqueName(prefix: String?): String {
        val curTime = System.currentTimeMillis()
        return prefix?.plus(curTime) ?: curTime.toString()
    }

    /**
     * 对外开放的用户取消安装的回调
     */
    interface UnInstallListener {
        /**
         * 社交软件未安装
         */
        fun onNotInstalled()
    }
}
