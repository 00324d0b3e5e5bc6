/*
 * Hosts a UnityPlayer as the whole content view, passes lifecycle, key and touch events to it, and
 * runs the vivo account, exit and ad SDKs beside it. onCreate starts login, sets up Umeng
 * analytics after a 20-second delay, starts a repeating banner loop, and preloads a rewarded video
 * and a video interstitial. Native, banner and float ads are placed as overlays added with
 * addContentView above the Unity view. Public methods that take a Unity object and method name
 * answer through UnityPlayer.UnitySendMessage. The rewarded flow keeps its Unity target in static
 * fields between ShowReward and the video completion callback.
 */
package com.renlelia.drift;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renlelia.drift.privacyview.PrivacyPolicyActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.DecimalFormat;

public class UnityPlayerActivity extends Activity {

    /**
     * Set in onCreate and used as the Context and the runOnUiThread target by most ad code; it
     * holds whichever instance ran onCreate last.
     */
    public static UnityPlayerActivity act;
    /**
     * Created in onCreate before anything else touches it; every lifecycle and input override
     * below assumes it is non-null.
     */
    protected UnityPlayer mUnityPlayer;

    //--------------------native--------------------------------

    private UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * Replaced by each loadNativeExpress call; expressListener adds the ready view to whatever
     * container this field holds at that moment.
     */
    private LinearLayout ll_native;
    private FrameLayout.LayoutParams nativeLayoutParams;
    /**
     * The last native view delivered by onAdReady; it is destroyed on close and again before the
     * next load.
     */
    private VivoNativeExpressView nativeExpressView;

    /**
     * Guard for ShowOPPO: set true when a native load starts, and set back to false only by
     * onAdFailed and onAdClose, so repeat calls do nothing while an ad is loading or on screen.
     */
    public boolean isShow = false;
    String TAG = "xxx";

    private long nativeTime = 0;

    public static UnifiedVivoFloatIconAd unifiedVivoFloaticonAd;
    /**
     * Callbacks for the native template ad created in loadNativeExpress.
     */
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView nativeExpressView) {
            Log.e("原生模板广告", "onAdReady................");
            if (nativeExpressView != null) {
                UnityPlayerActivity.this.nativeExpressView = nativeExpressView;
                nativeExpressView.setMediaListener(nativeMediaListener);
                // Clearing the container first keeps it to one ad view, even if a second ready
                // callback arrives.
                ll_native.removeAllViews();
                ll_native.addView(nativeExpressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e("原生模板广告", "onAdFailed................" + vivoAdError);
            // Resetting the guard lets the next ShowOPPO call try a new load.
            isShow = false;

        }

        @Override
        public void onAdClick(VivoNativeExpressView nativeExpressView) {
            Log.e("原生模板广告", "onAdClick................");
        }

        @Override
        public void onAdShow(VivoNativeExpressView nativeExpressView) {
            Log.e("原生模板广告", "onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView nativeExpressView) {
            Log.e("原生模板广告", "onAdClose................");
            // The view is taken off screen, destroyed, and the guard is cleared, so ShowOPPO can
            // show a fresh ad.
            ll_native.removeAllViews();
            if (UnityPlayerActivity.this.nativeExpressView != null)
                UnityPlayerActivity.this.nativeExpressView.destroy();
            isShow = false;


        }
    };

    private MediaListener nativeMediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.e(TAG, "onVideoPause................");
            // isPlaying is a static flag that only this listener writes: false on pause, true on
            // play.
            isPlaying = false;
        }

        @Override
        public void onVideoPlay() {
            isPlaying = true;
            Log.e(TAG, "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.e(TAG, "onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.e(TAG, "onVideoCached................");
        }
    };
    //--------------------native--------------------------------

    //-----------------------------悬浮-----广告--------------------

    public static int FloatTime = 0;
    /**
     * Set true when a float icon is shown; a runnable posted from onAdShow sets it back to false
     * 20 seconds later.
     */
    public static boolean FloatIconShowing = false;

    /**
     * Failure limit for float icon reloads. FloatTime counts failures: failures 1 to 10 each
     * reload, and the 11th makes FloatTime 11, which is over 10, so the counter resets to 0 and
     * reloading stops.
     */
    public static int FloatReCallTime = 10;
    /**
     * The Unity target for the rewarded callback, filled by ShowReward and cleared by
     * ResetCallBackInfo after the reward is sent.
     */
    public static String GameObjectName;
    public static String MethodName;
    public static String CallBackValue;
    public static boolean LunBo = false;


    public static boolean isPlaying;
    public static boolean isShowAD=true;

    /**
     * Flags read by SetEmail, SetPolicy and SetMoreGame to decide what to send back to Unity.
     */
    public static boolean ShowFloat = true;
    public static boolean ShowEmail = true;
    /**
     * Sent to Unity by SetEmail while ShowEmail is true.
     */
    public static final String EmailNum = "1234500000";

    public static boolean ShowPolicy = true;

    public static boolean ShowMoreGame = false;

    //-----------------------------悬浮-----广告-------------------


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBX_8888);
        // The UnityPlayer fills the window; all ad overlays are added later on top of it with
        // addContentView.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();


        // Must be assigned before VIVO_Login and the ad loaders below, because they use act as
        // their context.
        act = this;


        //友盟20秒后初始化
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //友盟统计
                // 上下文，AppKey，渠道名称，设备类型，Push推送业务的secret
                UMConfigure.init(UnityPlayerActivity.act, getString(R.string.UmKey), getString(R.string.Channel), UMConfigure.DEVICE_TYPE_PHONE, null);
                // 选用LEGACY_MANUAL页面采集模式
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
                // 统计子进程
                UMConfigure.setProcessEvent(true);
            }
        }, 20000);


        // Login runs at once; the account callback then asks for real-name info.
        VIVO_Login();


        //判断是否配置有横幅广告
        if (getString(R.string.BANNER_POS_ID) != null) {
            //横幅广告
            ShowBannerADBy20s();
        }


        //判断是否配置有激励广告
        if (getString(R.string.REWARD_VIDEO_POS_ID) != null) {

            // Preloads a rewarded video so the first ShowReward can show it without waiting.
            loadAd();
        }


        //判断是否配置有插页广告
        if (getString(R.string.INTERSTITIAL_VIDEO_POS_ID) != null) {
            // Preloads a video interstitial; showVideoAd is the matching show call.
            loadVideoAd();

        }


    }


    //广告控制
    public void ShowOPPO() {


        // Only the first call while no native ad is pending goes through; for example, two quick
        // calls give one load.
        if (!isShow ) {
            isShow = true;

            ShowNative();
            Log.e(TAG, "ShowOPPO展示原生广告");
        }

    }


    /**
     * Static so DestoryBannerAD can reach the previous ad and overlay when the next banner is
     * built.
     */
    private static VivoBannerAd mBottomVivoBannerAd;//底部banner
    private static RelativeLayout view;
    private static RelativeLayout mRlBannerBottom;
    /**
     * Counts failures since the last ready banner. With the post-increment, failures seen at 0, 1
     * and 2 each rebuild, the failure seen at 3 does not, and the counter keeps rising until
     * onAdReady sets it to 0.
     */
    private static int bannerRetries;//连续失败后已重试的次数

    //每20秒展示一次横幅广告
    public void ShowBannerADBy20s() {

        //展示横幅广告
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "ShowBannerADBy20s");

                // The delayed runnable already runs on the main thread, where runOnUiThread runs
                // the block at once.
                act.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // The banner is shown first, then the next 20-second cycle is queued.
                        ShowBannerAD();//20s后展示

                        ShowBannerADBy20s();//20s后展示
                    }
                });



            }
        }, 20000);


    }

    /**
     * banner底部广告
     */
    public void ShowBannerAD() {
        Log.e(TAG, "showBannerAD: ");
        // Removes the previous banner and overlay so repeated calls do not stack overlays.
        DestoryBannerAD();
        // Inflated with no parent; its layout comes from the params given to addContentView below.
        view = (RelativeLayout) LayoutInflater.from(act).inflate(R.layout.activity_banner_bottom, null);
        mRlBannerBottom = view.findViewById(R.id.rl_banner_bottom);




        mBottomVivoBannerAd = new VivoBannerAd(act, getBuilder().build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow: banner");
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                Log.e(TAG, "onAdFailed: banner code=" + vivoAdError.getErrorCode() + " msg:" + vivoAdError.getErrorMsg());//广告返回错误

                // A banner failure rebuilds at once, up to three times in a row; after that the
                // 20-second loop tries again. Each rebuild destroys the previous ad and overlay.
                if (bannerRetries++ < 3) ShowBannerAD();
            }

            @Override
            public void onAdReady() {

                Log.e(TAG, "onAdReady: banner");//广告准备成功
                bannerRetries = 0;
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
            }
        });


        // The overlay is added even when the ad view is null, leaving an empty full-screen layer
        // until the next rebuild.
        View adView = mBottomVivoBannerAd.getAdView();

        if (adView != null) {
            mRlBannerBottom.addView(adView);
        }
        // The overlay matches the parent in both directions; where the banner sits inside it is
        // set by the rl_banner_bottom layout.
        act.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP));


    }

    //销毁底部广告
    public void DestoryBannerAD() {
        if (mBottomVivoBannerAd != null) {
            mBottomVivoBannerAd.destroy();
        }
        // The overlay is removed only if it is still attached, so calling this before any banner
        // exists does nothing.
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    //构建Banner广告
    private BannerAdParams.Builder getBuilder() {
        //底部广告的输入参数
        BannerAdParams.Builder builder = new BannerAdParams.Builder(getString(R.string.BANNER_POS_ID));

        //设置广告刷新时间
        builder.setRefreshIntervalSeconds(15);


        // Returned unbuilt; ShowBannerAD calls build() on each rebuild, and the SDK also refreshes
        // the banner every 15 seconds.
        return builder;
    }


    //客服邮箱
    public void SetEmail(String GameObjectName, String MethodName, String CallBackValue) {
        Log.e(TAG, "配置客服邮箱");
        // Unity gets the email value when it is enabled and "-1" otherwise; CallBackValue is
        // ignored.
        if (ShowEmail)
            UnityPlayer.UnitySendMessage(GameObjectName, MethodName, EmailNum);
        else
            UnityPlayer.UnitySendMessage(GameObjectName, MethodName, "-1");

    }


    //隐私政策
    public void SetPolicy(String GameObjectName, String MethodName, String CallBackValue) {
        Log.e(TAG, "配置隐私政策");
        // Sends "-1" only when the policy is hidden; when it is shown, nothing is sent back.
        if (!ShowPolicy)
            UnityPlayer.UnitySendMessage(GameObjectName, MethodName, "-1");

    }


    //更多精彩
    public void SetMoreGame(String GameObjectName, String MethodName, String CallBackValue) {
        Log.e(TAG, "配置更多精彩");
        // Same pattern as SetPolicy: a reply goes to Unity only when the feature is turned off.
        if (!ShowMoreGame)
            UnityPlayer.UnitySendMessage(GameObjectName, MethodName, "-1");

    }

    //隐私政策
    public void Policy() {
        Log.e(TAG, "打开隐私政策");

        // Opens the privacy screen as a separate activity on top of the game.
        Intent intent = new Intent(act, PrivacyPolicyActivity.class);
        startActivity(intent);

    }

    //更多精彩
    public void MoreGame() {
        // Only logs; no screen is opened.
        Log.e(TAG, "打开更多精彩");
    }



    //退出游戏
    public void UnityExit() {
        Log.e(TAG, "退出游戏");


        // The SDK shows its exit prompt; the activity finishes only when exit is confirmed, and
        // cancelling leaves the game running.
        VivoUnionSDK.exit(act, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                //退出游戏
                finish();
            }

            @Override
            public void onExitCancel() {

            }
        });

    }

    //展示原生广告
    public void ShowTestNative() {
        Log.e("xxx", "展示原生广告");

        // The int overload is used, so the native ad loads after 1 × 1000 = 1000 ms.
        ShowDelayNative(1);
    }

    //展示激励视频
    public void ShowVideo(String GameObjectName, String MethodName, String CallBackValue) {
        Log.e("xxx", "展示激励广告");

        // The Unity target is passed on so ShowReward can store it for the completion callback.
        ShowReward(GameObjectName, MethodName, CallBackValue);
    }


    //-----------------------------vivo启动-----登陆登出切换----------------------------------

    public void VIVO_Login() {

        // Login is started before the account callback is registered; a successful login triggers
        // VIVO_Realname.
        VivoUnionSDK.login(act);

        // 账号回调注册
        VivoUnionSDK.registerAccountCallback(act, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String s, String s1, String s2) {
                //登陆回调
                VIVO_Realname();
            }

            @Override
            public void onVivoAccountLogout(int i) { //游戏登出回调

            }

            @Override
            public void onVivoAccountLoginCancel() {

            }
        });

    }

    /**
     * 获取实名信息
     */
    public void VIVO_Realname() {
        // Both result callbacks are empty, so the real-name result has no effect on the game.
        VivoUnionSDK.getRealNameInfo(act, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean v, int v1) {

            }

            //获取实名失败
            @Override
            public void onGetRealNameInfoFailed() {

            }
        });
    }

    //-----------------------------vivo启动-----登陆登出切换-----


    //******************************unity广告回调****************************************************

    public void showTip(String info) {
        // Only writes to the log under tag "xxx"; nothing appears on screen.
        Log.e("xxx", info);
    }


    //激励广告有效回调
    public void RewardCallback(String GameObjectName, String MethodName, String CallBackValue) {
        Log.e(TAG, "回调给予奖励");

        // Forwards the stored target unchanged; the reward value is the CallBackValue given to
        // ShowVideo.
        UnityPlayer.UnitySendMessage(GameObjectName, MethodName, CallBackValue);
    }

//******************************unity广告回调****************************************************


    //原生模板广告================================================================================================
    //显示原生广告
    private void ShowNative() {
        // loadNativeExpress inflates and adds views, which must happen on the UI thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadNativeExpress();


            }
        });
    }

    //延迟若干秒展示原生广告
    private void ShowDelayNative(int time) {

        // new Handler() binds to the calling thread's Looper, so the caller needs one. The delay
        // is in seconds: 1 becomes 1000 ms, and 0 runs on the next loop pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ShowNative();


                    }
                });

            }
        }, time * 1000);

    }

    /**
     * Float overload for fractional delays: 1.5f becomes 1500 ms, and the int cast truncates, so
     * 0.0015f becomes 1 ms.
     */
    private void ShowDelayNative(float time) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShowNative();

                    }
                });

            }
        }, (int) (time * 1000));
    }

    //展示激励广告
    private void ShowReward(String GameObjectName, String MethodName, String CallBackValue) {

        // The static target is overwritten on each call; an earlier call's target is lost if its
        // video never completed.
        this.GameObjectName = GameObjectName;
        this.MethodName = MethodName;
        this.CallBackValue = CallBackValue;

        // With no ad object, this only starts a load and shows nothing; the stored target stays
        // until a later video completes.
        if (vivoVideoAd != null) {
            vivoVideoAd.showAd(act);
        } else
            loadAd();


    }

    /**
     * Run after the reward is sent, so a later completion with no new ShowReward sends nulls
     * rather than repeating the last reward.
     */
    private void ResetCallBackInfo() {
        this.GameObjectName = null;
        this.MethodName = null;
        this.CallBackValue = null;
    }

//----------------------------------------原生模板广告================================================================================================

    //    =========================加载原生模板广告================================================================================================

    /**
     * 加载原生模板广告
     */
    public void loadNativeExpress() {

        String posId = getString(R.string.NATIVE_POS_ID);
        AdParams.Builder builder = new AdParams.Builder(posId);
        // density converts the 160 dp width to pixels: 160 × density + 0.2, rounded to a whole
        // number by DecimalFormat("0"). For example, density 2.75 gives 440.2, which becomes
        // "440", then 440.
        float density = act.getResources().getDisplayMetrics().density;

        //设置广告宽度
        builder.setNativeExpressWidth(Integer.parseInt(new DecimalFormat("0").format(160 * density + 0.2F)));

        //构建广告加载后的回调
        nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(), expressListener);

        //设置广告展示的全局样式
        // The previous container, and any ad still shown in it, goes before a new one is added.
        if (ll_native != null) ((ViewGroup) ll_native.getParent()).removeView(ll_native);
        // The previous native view is destroyed along with its container, so an ad still on screen
        // is dropped when a new load starts.
        if (nativeExpressView != null) nativeExpressView.destroy();
        // The new container must exist before nativeExpressAd.loadAd below, because onAdReady adds
        // the ready view to ll_native.
        ll_native = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_native, null);
        nativeLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        nativeLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The margin is in pixels, so it takes up more physical space on low-density screens than
        // on high-density ones.
        nativeLayoutParams.topMargin = 30;
        // Each call inflates and adds a fresh container above the Unity view.
        act.addContentView(ll_native, nativeLayoutParams);

        //去加载广告
        nativeExpressAd.loadAd();

    }


//    ====================================================================================================


    //-------------------------悬浮广告--------------------------------


    private UnifiedVivoFloatIconAdListener floaticonListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdShow() {
            Log.e(TAG, "Float 广告曝光");

            FloatIconShowing = true;
            // The Handler is tied to the thread that calls back here; the flag clears 20 seconds
            // after each show, even if the icon stays up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FloatIconShowing = false;
                }
            }, 20000);


        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "onAdFailed 广告加载失败:" + vivoAdError.toString());
            // Success never resets FloatTime, so failures from different rounds add up until the
            // counter passes FloatReCallTime and resets to 0.
            FloatTime++;
            if (FloatTime > FloatReCallTime)
                FloatTime = 0;
            else
                LoadVivoFloaticonAD();
        }

        @Override
        public void onAdReady() {
            Log.e(TAG, "onAdReady 广告加载成功");

            // The icon is shown as soon as it is ready; ShowVivoFloaticonAD is needed only to show
            // an already loaded icon again.
            if (unifiedVivoFloaticonAd != null) {
                //添加悬浮广告
                unifiedVivoFloaticonAd.showAd(act);

            }


        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick 广告被点击");

            // A click reloads the same ad object, and onAdReady then shows the new icon.
            unifiedVivoFloaticonAd.loadAd();

        }

        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose 广告被关闭");
            // Closing also reloads, so the icon comes back after each close.
            unifiedVivoFloaticonAd.loadAd();

        }
    };


    /**
     * 申请悬浮广告
     */
    public void LoadVivoFloaticonAD() {
        showTip("加载Float");
        // The old ad is destroyed before its field is replaced, so only one float icon object
        // stays active.
        DestoryVivoFloaticonAD();

        AdParams adParams = new AdParams.Builder(getString(R.string.FloatIcon_ID))
                .build();

        unifiedVivoFloaticonAd = new UnifiedVivoFloatIconAd(this, adParams, floaticonListener);
        // The result arrives in floaticonListener: ready shows the icon, and failure retries under
        // the FloatTime limit.
        unifiedVivoFloaticonAd.loadAd();

    }

    /**
     * 展示广告
     */
    public void ShowVivoFloaticonAD() {

        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.showAd(act);

        }
    }

    /**
     * 关闭悬浮广告
     */
    public void DestoryVivoFloaticonAD() {
        // The field still points at the destroyed object; LoadVivoFloaticonAD replaces it right
        // after calling this.
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();

        }
    }
//-------------------------悬浮广告--------------------------------






    //-------------------------插页视屏广告--------------------------------

    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Both parameter sets are rebuilt by initAdParams on every interstitial load.
     */
    private AdParams videoAdParams;
    private AdParams imageAdParams;

    protected void initAdParams() {
        String video_posId = getString(R.string.INTERSTITIAL_VIDEO_POS_ID);
        String img_posId = getString(R.string.INTERSTITIAL_POS_ID);

        AdParams.Builder builder = new AdParams.Builder(video_posId);
        // The video and image parameter sets get the same back-URL info.
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        videoAdParams = builder.build();

        builder = new AdParams.Builder(img_posId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        imageAdParams = builder.build();
    }

    /**
     * 加载静态插屏广告
     */
    private void loadImgAd() {
        // loadImgAd and loadVideoAd both assign vivoInterstitialAd, so the last load wins.
        // showVideoAd matches loadVideoAd, and showImgAd matches loadImgAd.
        initAdParams();
        // The image path sets no media listener; only the video path reports playback events.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(act, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }

    /**
     * 加载视频插屏广告
     */
    private void loadVideoAd() {

        initAdParams();
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(act, videoAdParams, interstitialAdListener);
        // mediaListener only logs playback events; no game state depends on them.
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    /**
     * 显示静态插屏广告
     */
    private void showImgAd() {
        // Shows the image ad that loadImgAd loaded; if the last load was a video, this call does
        // not match it.
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    /**
     * 显示插屏视频广告
     */
    private void showVideoAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(act);
        }
    }

    /**
     * 插屏广告回调监听
     */
    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        // One listener serves both interstitial kinds; ready and failure only log, so nothing
        // retries after a failed load.
        @Override
        public void onAdReady(boolean b) {
            Log.d(TAG, "onAdReady");
            showTip("onAdReady");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            showTip("onAdFailed" + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            showTip("onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            showTip("onAdClose");
            // Whichever kind was shown, closing loads a video interstitial next.
            loadVideoAd();
        }
    };

    /**
     * 视频播放监听
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
            showTip("onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
            showTip("onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
            showTip("onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {

            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
            showTip("onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
            showTip("onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
            showTip("onVideoCached");
        }
    };

    //-------------------------视屏广告--------------------------------

    //-------------------------激励视屏广告--------------------------------
    private VideoAdParams adParams;
    /**
     * Replaced by every loadAd call; ShowReward shows whatever object this holds.
     */
    private VivoVideoAd vivoVideoAd;

    protected void initVideoAdParams() {
        String posId = getString(R.string.REWARD_VIDEO_POS_ID);
        VideoAdParams.Builder builder = new VideoAdParams.Builder(posId);

        // A fresh parameter object is built on each load from the REWARD_VIDEO_POS_ID string.
        adParams = builder.build();
    }


    /**
     * Each call builds a new VivoVideoAd and starts its load; results arrive in videoAdListener.
     */
    protected void loadAd() {
        initVideoAdParams();
        vivoVideoAd = new VivoVideoAd(this, adParams, videoAdListener);
        vivoVideoAd.loadAd();
    }

    /**
     * Shows the loaded video without storing a Unity target, so its completion sends whatever
     * target ShowReward left.
     */
    protected void showAd() {
        if (vivoVideoAd != null) {
            vivoVideoAd.showAd(this);
        }
    }

    private VideoAdListener videoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            Log.d(TAG, "onAdLoad");
            showTip("onAdLoad");
        }

        @Override
        public void onAdFailed(String code) {
            Log.d(TAG, "onAdFailed: " + code);
            showTip("onAdFailed: " + code);
            // A failed load starts another load at once, so failures repeat for as long as loading
            // keeps failing.
            loadAd();
        }

        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
            showTip("onVideoStart");
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
            showTip("onVideoCompletion");
            loadAd();

            // The reward goes to the Unity target stored by ShowReward, and the target is cleared
            // only after sending. Clearing first would send nulls. Calling loadAd just before
            // replaces vivoVideoAd but leaves the stored target untouched.
            RewardCallback(GameObjectName, MethodName, CallBackValue);//回调
            ResetCallBackInfo();//清空回调信息


        }

        @Override
        public void onVideoClose(int type) {
            Log.d(TAG, "onVideoClose");
            showTip("onVideoClose");
            // Closing loads a new ad, so ShowReward finds one ready next time.
            loadAd();
        }

        @Override
        public void onVideoCloseAfterComplete() {
            Log.d(TAG, "onVideoCloseAfterComplete");
            showTip("onVideoCloseAfterComplete");
        }

        @Override
        public void onVideoError(String errCode) {

            Log.d(TAG, "onVideoError");
            showTip("onVideoError");
        }

        @Override
        public void onFrequency() {
            Log.d(TAG, "onFrequency");
            showTip("onFrequency");
        }

        @Override
        public void onNetError(String errCode) {
            Log.d(TAG, "onNetError");
            showTip("onNetError");
        }

        @Override
        public void onRequestLimit() {
            Log.d(TAG, "onRequestLimit");
            showTip("onRequestLimit");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
            showTip("onVideoCached");
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
            showTip("onRewardVerify");
        }
    };
    //-------------------------激励视屏广告--------------------------------





    @Override
    protected void onNewIntent(Intent intent) {
        // Keeps the newest intent so later getIntent calls see it instead of the launch intent.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Unity is shut down before the activity's own teardown.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    @Override
    protected void onPause() {
        super.onPause();
        // super.onPause runs first, then Unity is paused; onResume below uses the same order.
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical level is forwarded; other trim levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Multi-character key events go straight to Unity; other events go through super, which
        // calls onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key release goes to Unity, including Back.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key opens the exit dialog, and the same event is still passed to Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            UnityExit();
        }

        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the UnityPlayer view does not consume come here and are passed back into Unity.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Joystick and other generic motion events go to Unity the same way.
        return mUnityPlayer.injectEvent(event);
    }
}
