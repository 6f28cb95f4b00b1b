/*
 * Builds share requests for ShareSDK, either through the OnekeyShare chooser or by filling one
 * platform's ShareParams and sharing directly. A single instance holds the context captured on the
 * first getInstance call, and every method reads strings, resources and the SDK through that
 * context. Every path that reaches the SDK calls ShareSDK.initSDK first, so it does not matter
 * which entry point runs first. When a user is logged in, share links get an encoded ShareUserName
 * field from ShareUrlEncoder. Some methods take it from the username and others from the phone
 * number.
 */
package com.tellenix.sharesdk;

import com.tellenix.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.util.tools.ShareUrlEncoder;

public class ShareHelper {

    private static ShareHelper instance;

    /**
     * Set only when the instance is first created. Contexts passed to later getInstance calls are
     * ignored, so the first caller's context serves for the life of the process.
     */
    private static Context appContext;

    private ShareHelper() {
    }

    /**
     * Synchronized so that two threads racing on the first call cannot create two instances or
     * overwrite appContext.
     */
    public static synchronized ShareHelper getInstance(Context context) {
        if (instance == null) {
            appContext = context;
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * Shared by the chooser-based methods: it starts the SDK, turns off SSO during authorization,
     * fills the chooser from the arguments and shows it. Null values such as comment are passed
     * through as they are. The callback is attached only when it is non-null.
     */
    @SuppressWarnings("unchecked")
    private void showOneKeyShare(String messageTitle, String titleUrl, String text, String url, String comment, String site, String siteUrl, ShareCallback platformActionListener) {
        ShareSDK.initSDK(appContext);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (platformActionListener != null) {
            oks.setCallback(platformActionListener);
        }
        // title标题
        oks.setTitle(messageTitle);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(titleUrl);
        // text是分享文本
        oks.setText(text);
        // Link attached to the shared content; every caller here passes the same address as
        // titleUrl and siteUrl.
        oks.setUrl(url);
        // comment是对分享内容的评论
        oks.setComment(comment);
        // site是分享此内容的网站名称
        oks.setSite(site);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(siteUrl);
        // Shown from appContext, the context captured by the first getInstance call.
        oks.show(appContext);
    }

    /**
     * 分享示例文本
     */
    public void shareSampleText() {
        ShareSDK.initSDK(appContext);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(appContext.getString(R.string.share_title));
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("我是分享文本");
        oks.setUrl("http://sharesdk.cn");
        // comment是对分享内容的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite(appContext.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");
        oks.show(appContext);
    }

    /**
     * Builds a link to one question page. With pageId 12 and questionId 5 the path ends
     * "12.html?questionId=5", and a non-guest user gets "&ShareUserName=" plus the encoded
     * username appended. The same link serves as title link, content link and site link, with the
     * app name as title and site, and with no comment or callback.
     */
    public void shareQuestion(int pageId, int questionId) {
        UserInfo userInfo = EverStarApplication.userInfo;
        String shareUrl = "http://www.studyhub.example/webq/KUAIJICONGYE/" + pageId + ".html?questionId=" + questionId;
        // 游客不附带分享人
        if (!userInfo.username.equals("guestKuaiJiCongYe")) {
            shareUrl = shareUrl + "&ShareUserName=" + new ShareUrlEncoder().encode(userInfo.username);
        }
        String THENAMEOFAPP = appContext.getString(R.string.app_name);
        showOneKeyShare(THENAMEOFAPP, shareUrl, appContext.getString(R.string.sample_text), shareUrl, null, THENAMEOFAPP, shareUrl, null);
    }

    /**
     * Shares the general invitation page through the chooser with the given callback. A logged-in
     * user's encoded username is the only query parameter, so it starts with "?" rather than "&".
     * The text is the sample text followed by the link.
     */
    public void showShareWithListener(ShareCallback shareCallback) {
        String THENAMEOFAPP = appContext.getString(R.string.app_name);
        String shareUrl = "http://www.studyhub.example/webq/share/KUAIJICONGYE.html";
        if (EverStarApplication.userInfo.hasLogin()) {
            shareUrl = "http://www.studyhub.example/webq/share/KUAIJICONGYE.html?ShareUserName="
                    + new ShareUrlEncoder().encode(EverStarApplication.userInfo.username);
        }
        String textToShare = appContext.getString(R.string.sample_text) + shareUrl;
        showOneKeyShare(appContext.getString(R.string.share_title), shareUrl, textToShare, shareUrl, null, THENAMEOFAPP, shareUrl, shareCallback);
    }

    /**
     * Shares directly to one channel without a chooser. A null channel does nothing, and a channel
     * with no case below also shares nothing.
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    public void shareToPlatform(ShareChannel shareChannel, String sharedContextIncludingUrl,String shareUrl) {
        ShareSDK.initSDK(appContext);
        String THENAMEOFAPP = appContext.getString(R.string.app_name);
        //app名称
        if (shareChannel != null) {
            switch (shareChannel) {
                // This case has no break, so choosing QZone continues into the QQ case and shares
                // to both QZone and QQ.
                case QZone:
                    QZone.ShareParams qzone = new QZone.ShareParams();
                    qzone.setTitle(THENAMEOFAPP);
                    qzone.setTitleUrl(shareUrl);
                    qzone.setText(sharedContextIncludingUrl);
                    qzone.setUrl(shareUrl);
                    qzone.setComment(null);
                    qzone.setSite(THENAMEOFAPP);
                    qzone.setSiteUrl(shareUrl);
                    Platform platform = ShareSDK.getPlatform(QZone.NAME);
                    platform.share(qzone);
                    // 继续执行QQ分享
                case QFriend:
                    QQ.ShareParams qq = new QQ.ShareParams();
                    qq.setTitle(THENAMEOFAPP);
                    qq.setTitleUrl(shareUrl);
                    // Unlike the QZone text, the QQ text appends shareUrl again after
                    // sharedContextIncludingUrl.
                    qq.setText(sharedContextIncludingUrl + shareUrl);
                    qq.setUrl(shareUrl);
                    qq.setComment(null);
                    qq.setSite(THENAMEOFAPP);
                    qq.setSiteUrl(shareUrl);
                    ShareSDK.getPlatform(QQ.NAME).share(qq);
                    break;
                case WXFriend:
                    Wechat.ShareParams qw = new Wechat.ShareParams();
                    qw.setTitle(THENAMEOFAPP);
                    qw.setTitleUrl(shareUrl);
                    qw.setText(sharedContextIncludingUrl + shareUrl);
                    qw.setUrl(shareUrl);
                    qw.setComment(null);
                    qw.setSite(THENAMEOFAPP);
                    qw.setSiteUrl(shareUrl);
                    ShareSDK.getPlatform(Wechat.NAME).share(qw);
                    break;
                // Moments ignores both string arguments: it shares the app icon as an image, with
                // the share title as title and the app name as text.
                case WXMoment:
                    WechatMoments.ShareParams wechatMoments = new WechatMoments.ShareParams();
                    wechatMoments.setShareType(Platform.SHARE_IMAGE);
                    Bitmap logo = BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.icon_new_f);
                    wechatMoments.setImageData(logo);
                    wechatMoments.setTitle(appContext.getString(R.string.share_title));
                    wechatMoments.setText(THENAMEOFAPP);
                    ShareSDK.getPlatform(WechatMoments.NAME).share(wechatMoments);
                    break;
            }
        }
    }

    /**
     * Shares straight to QQ with shareContext followed by webUrl as text. An image is attached
     * only when bitmap is non-null.
     */
    public void shareToQQ(String shareContext, String webUrl, Bitmap bitmap) {
        ShareSDK.initSDK(appContext);

        //这里面的就统一定义为我们APP的名称
        String THENAMEOFAPP = appContext.getString(R.string.app_name);
        QQ.ShareParams qq = new QQ.ShareParams();
        qq.setTitle(THENAMEOFAPP);
        qq.setTitleUrl(webUrl);
        qq.setText(shareContext + webUrl);
        qq.setUrl(webUrl);
        qq.setComment(null);
        qq.setSite(THENAMEOFAPP);
        qq.setSiteUrl(webUrl);
        if (bitmap != null) {
            qq.setImageData(bitmap);
        }
        ShareSDK.getPlatform(QQ.NAME).share(qq);
    }

    /**
     * 分享到微信
     *
     * @param textToShare 微信分享 参数
     * @param titleUrl    网络地址
     * @param bitmap      图片
     */
    public void shareToWechat(String textToShare, String titleUrl, Bitmap bitmap, int shareType, boolean isImageShare) {
        // In image mode this uses the caller's shareType, the link and an optional bitmap, with
        // textToShare as text. Otherwise the type is forced to text and the link is appended, with
        // the second setText replacing the first; for example, text "Hi " and link L give "Hi L".
        ShareSDK.initSDK(appContext);
        String THENAMEOFAPP = appContext.getString(R.string.app_name);
        Wechat.ShareParams wechat = new Wechat.ShareParams();
        wechat.setTitle(THENAMEOFAPP);
        wechat.setText(textToShare);
        if (isImageShare) {
            wechat.setShareType(shareType);
            wechat.setUrl(titleUrl);
            if (bitmap != null) {
                wechat.setImageData(bitmap);
            }
        } else {
            wechat.setShareType(Platform.SHARE_TEXT);
            wechat.setText(textToShare + titleUrl);
        }
        ShareSDK.getPlatform(Wechat.NAME).share(wechat);
    }

    /**
     * Shares the site homepage through the chooser, with the app name as title and site, and the
     * sample text followed by the homepage address as text.
     */
    public void shareHomepage() {
        String homepage = "http://www.studyhub.example";
        showOneKeyShare(appContext.getString(R.string.app_name), homepage, appContext.getString(R.string.sample_text) + homepage, homepage, null, appContext.getString(R.string.app_name), homepage, null);
    }

    /**
     * Works like showShareWithListener but goes straight to QQ with no chooser. The sharer field
     * is the encoded phone number rather than the username.
     */
    public void shareToQQWithListener(ShareCallback shareCallback) {
        ShareSDK.initSDK(appContext);
        String THENAMEOFAPP = appContext.getString(R.string.app_name);
        String webUrl = "http://www.studyhub.example/webq/share/KUAIJICONGYE.html";
        if (EverStarApplication.userInfo.hasLogin()) {
            ShareUrlEncoder encoder = new ShareUrlEncoder();
            String obString = encoder.encode(EverStarApplication.userInfo.getPhoneNum());
            webUrl = webUrl + "?ShareUserName=" + obString;
        }
        String textToShare = appContext.getString(R.string.sample_text) + webUrl;
        QQ.ShareParams qq = new QQ.ShareParams();
        qq.setTitle(THENAMEOFAPP);
        qq.setTitleUrl(webUrl);
        qq.setText(textToShare);
        qq.setUrl(webUrl);
        qq.setComment(null);
        qq.setSite(THENAMEOFAPP);
        qq.setSiteUrl(webUrl);

        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        // The listener is set on the platform object before share, so it receives the outcome of
        // this share.
        platform.setPlatformActionListener(shareCallback);
        platform.share(qq);
    }

    /**
     * Unlike shareToQQ, the text is shareContext alone, with no link appended. The bitmap is
     * attached only when it is non-null.
     */
    public void shareToQZone(String shareContext, String webUrl, Bitmap bitmap) {
        ShareSDK.initSDK(appContext);
        String THENAMEOFAPP = appContext.getString(R.string.app_name);
        QZone.ShareParams qzone = new QZone.ShareParams();
        qzone.setTitle(THENAMEOFAPP);
        qzone.setTitleUrl(webUrl);
        qzone.setText(shareContext);
        qzone.setUrl(webUrl);
        qzone.setComment(null);
        qzone.setSite(THENAMEOFAPP);
        qzone.setSiteUrl(webUrl);
        if (bitmap != null) {
            qzone.setImageData(bitmap);
        }
        ShareSDK.getPlatform(QZone.NAME).share(qzone);

    }

    /**
     * 分享到朋友圈
     *
     * @param shareType    是图片分享还是网页 分享
     */
    public void shareToWechatMoments(String messageTitle, String titleUrl, Bitmap bitmap, int shareType, boolean isImageShare) {
        // The bitmap is attached in both modes when non-null. Image mode uses the caller's
        // shareType and the link with no text. Text mode sets the text to messageTitle followed by
        // titleUrl and forces SHARE_TEXT.
        ShareSDK.initSDK(appContext);
        WechatMoments.ShareParams wechatMoments = new WechatMoments.ShareParams();
        wechatMoments.setTitle(messageTitle);
        if (bitmap != null) {
            wechatMoments.setImageData(bitmap);
        }
        if (isImageShare) {
            wechatMoments.setShareType(shareType);
            wechatMoments.setUrl(titleUrl);
        } else {
            wechatMoments.setText(messageTitle + titleUrl);
            wechatMoments.setShareType(Platform.SHARE_TEXT);
        }

        ShareSDK.getPlatform(WechatMoments.NAME).share(wechatMoments);
    }

    /**
     * Delegates to shareHomepage unchanged.
     */
    public void shareHomepageDefault() {
        shareHomepage();
    }

    /**
     * Direct WeChat text share of the invitation page. A logged-in user's encoded phone number is
     * appended as ShareUserName, and the text is the sample text followed by that link.
     */
    public void shareToWechatWithListener(ShareCallback shareCallback) {
        ShareSDK.initSDK(appContext);
        String THENAMEOFAPP = appContext.getString(R.string.app_name);
        String shareUrl = "http://www.studyhub.example/webq/share/KUAIJICONGYE.html";
        if (EverStarApplication.userInfo.hasLogin()) {
            ShareUrlEncoder encoder = new ShareUrlEncoder();
            String obString = encoder.encode(EverStarApplication.userInfo.getPhoneNum());
            shareUrl = shareUrl + "?ShareUserName=" + obString;
        }
        String textToShare = appContext.getString(R.string.sample_text) + shareUrl;
        Wechat.ShareParams wechat = new Wechat.ShareParams();
        wechat.setTitle(THENAMEOFAPP);
        wechat.setText(textToShare);

        Platform platform = ShareSDK.getPlatform(Wechat.NAME);

        // The type is fixed to text, so no image or link card is sent; this setText repeats the
        // value already set above.
        wechat.setShareType(Platform.SHARE_TEXT);
        wechat.setText(textToShare);

        platform.share(wechat);

    }

}
