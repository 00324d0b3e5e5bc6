package com.renlelia.drift;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VADLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {

    private static final String TAG = "zzzz";

    VivoSplashAd vivoSplashAd;

    protected SplashAdParams.Builder builder;

    public boolean canJump = false;

    private boolean isForceMain = false;


    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);



         // The custom controller returns false or null for phone state, Wi-Fi, storage and
         // location, so the ad SDK gets none of these from the app.
         VAdConfig config = new VAdConfig.Builder().setMediaId(getString(R.string.Media_ID)) // media ID
                 .setDebug(false) // DEBUG mode

                .setCustomController(new VCustomController() {

                     @Override
                     public boolean isCanUsePhoneState() {
                         return false;
                     }

                     @Override
                     public String getImei() {
                         return null;
                     }



                     @Override
                     public boolean isCanUseWifiState() {
                         return false;
                     }

                     @Override
                     public boolean isCanUseWriteExternal() {
                         return false;
                     }

                     @Override
                     public VLocation getLocation() {
                         return null;
                     }

                     @Override
                     public boolean isCanUseLocation() {
                         return false;
                     }

                 }) // custom controller for privacy settings
                .build();
        // Both the success and failure callbacks build and load the splash ad, so the ad is
        // attempted even when ad SDK init fails.
        VivoAdManager.getInstance().init(MyApplication.act, config, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SDKInit", "suceess");

                initPortraitParams();
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e("SDKInit", "failed: " + vivoAdError.toString() );

                initPortraitParams();
            }
        });

        // These two SDKs are initialised after the ad SDK init call has been issued, so they may
        // run before its callback fires.
        UMConfigure.preInit(MyApplication.act,getString(R.string.UmKey),getString(R.string.Channel));
        VivoUnionSDK.initSdk(MyApplication.act, getString(R.string.APP_ID), false);  // false 是否是开发模式

    }


    /**
     * 申请权限
     */
    private void handleRuntimePermission() {
        Log.e("YinSi", "hanldeRuntimePermissio 1");
        if (!PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS)) {
            String[] denyPermissions = PermissionUtil.getDenyPermissions(this, PermissionUtil.PERMISSIONS);
            if (denyPermissions == null || denyPermissions.length == 0) {

                finish();
            } else {
                PermissionUtil.requestPermissions(this, denyPermissions, 0);

            }
        }
    }

    public void showTip(String tip) {
        Log.e("xxx",tip);
    }


    private void initPortraitParams() {
        builder = new SplashAdParams.Builder(getString(R.string.SPLASH_POS_ID));
        // A fetch timeout of 3000 milliseconds limits how long the splash waits before onNoAD can
        // fire.
        builder.setFetchTimeout(3000);


         builder.setAppTitle(getString(R.string.app_name));
        builder.setAppDesc("欢迎使用");
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test");
        builder.setBackUrlInfo(backUrlInfo);
        builder.setSplashOrientation(Configuration.ORIENTATION_PORTRAIT);


        vivoSplashAd = new VivoSplashAd(SplashActivity.this, new SplashAdListener() {
            @Override
            public void onADDismissed() {
                VADLog.d(TAG, "onADDismissed");
                showTip("广告消失");

                // next() opens the next screen only when isForceMain is already true; otherwise it
                // sets the flag and waits for onResume.
                next();
            }

            @Override
            public void onNoAD(AdError error) {
                VADLog.d(TAG, "onNoAD:" + error.getErrorMsg());
                showTip("没有广告：" + error.getErrorMsg());
                // With no ad there is nothing to dismiss, so the ad is closed and the next screen
                // opens at once, without the next() guard.
                vivoSplashAd.close();
                toNextActivity();
            }

            @Override
            public void onADPresent() {
                VADLog.d(TAG, "onADPresent");

                showTip("广告展示成功");
            }

            @Override
            public void onADClicked() {
                VADLog.d(TAG, "onADClicked");
                showTip("广告被点击");
            }
        }, builder.build());
        vivoSplashAd.loadAd();



    }


    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cleared while paused, so a dismissal that happens during a pause only arms the flag and
        // leaves the switch to the next onResume.
        isForceMain = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A true flag here means next() armed it while paused, so the switch happens on return.
        // The first resume only sets the flag.
        if (isForceMain) {
            next();
        }
        isForceMain = true;
    }



    private void goToMainActivity() {
        toNextActivity();
    }

    /**
     * 统一跳转页面
     */
    private void next() {
        if (isForceMain) {
            toNextActivity();
        } else {
            isForceMain = true;
        }
    }

    /**
     * finish() removes the splash from the back stack, so Back from the next screen does not
     * return here.
     */
    private void toNextActivity() {


        startActivity(new Intent(SplashActivity.this, LoadSoActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so they cannot leave the splash before the ad ends.
        if (keyCode == KeyEvent.KEYCODE_BACK  ||  keyCode ==KeyEvent.KEYCODE_HOME ) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
