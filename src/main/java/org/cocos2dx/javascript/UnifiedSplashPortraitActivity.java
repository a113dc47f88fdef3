/*
 * Shows a portrait splash ad before the game's main activity. onCreate first initializes the ad,
 * account and analytics SDKs, then sets the layout, finds the ad container and starts a load. The
 * shared listener drives the rest: onAdReady stores the view and attaches it to the container,
 * while failure, skip or time-over lead to goToMainActivity. The splashAd, adView and container
 * fields are shared between these callbacks and the lifecycle methods, and onPause arms a flag so
 * that the next onResume also jumps to the main activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xy.ysjckmnq.vivo.R;

public class UnifiedSplashPortraitActivity extends Activity {
    protected static final String TAG = "UnifiedSplashPortrait";
    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;
    /**
     * Set only in onPause and never cleared, so after any pause (for example when an ad click
     * opens another app) the next onResume leaves the splash.
     */
    private boolean isForceMain = false;
    /**
     * Holds the view from onAdReady until skip or time-over detaches it; null means no ad view is
     * attached.
     */
    private View adView;

    //接入步骤：1.logCat的Debug级别输出VAdLog  2.初始化VivoAdManager，初始化VivoUnionSDK

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The custom controller returns true for every permission check, and null for location and
        // IMEI, which its own comments say lets the SDK fetch them itself.
        VAdConfig config = new VAdConfig.Builder()
            .setMediaId("YOUR_MEDIA_ID")//广告平台注册的媒体ID
            .setDebug(true)//开启调试
            .setCustomController(new VCustomController() {//定制隐私数据接口

                /**
                 * true可以使用，false禁止使用
                 */
                @Override
                public boolean isCanUsePhoneState() {
                    return true;
                }

                /**
                 * true可以使用，false禁止使用
                 */
                @Override
                public boolean isCanUseLocation() {
                    return true;
                }

                /**
                 * true可以使用，false禁止使用
                 */
                @Override
                public boolean isCanUseWifiState() {
                    return true;
                }

                /**
                 * true可以使用，false禁止使用
                 */
                @Override
                public boolean isCanUseWriteExternal() {
                    return true;
                }

                /**
                 * 返回null为SDK自己获取，否则为外部传递进来
                 * @return location
                 */
                @Override
                public VLocation getLocation() {
                    return null;
                }

                /**返回null为SDK自己获取，否则为外部传递进来
                 * 集成平台通过此方法获取imei
                 * 禁止返回非null，空的String
                 * 禁止获取MEID
                 */
                @Override
                public String getImei() {
                    return null;
                }
            })
            .build();

        // 初始化广告sdk
        VivoAdManager.getInstance().init(UnifiedSplashPortraitActivity.this.getApplication(), config, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("===SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError adError) {
                Log.e("===SDKInit", "failed: " + adError.toString());
            }
        });

        // 打开控制台日志
        VOpenLog.setEnableLog(true);

        // 初始化账号sdk
        VivoUnionSDK.initSdk(this.getApplication(), "YOUR_VIVO_APP_ID", false);

        UMConfigure.init(getApplication(), "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // super.onCreate runs only after all SDK setup. getLayoutRes always returns a nonzero
        // resource here, so setContentView always runs, which must happen before initView so that
        // findViewById can find the container.
        super.onCreate(savedInstanceState);
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        initView();
    }

    /**
     * Must run after setContentView, otherwise findViewById returns null and showAd and the skip
     * handlers would fail.
     */
    private void initView() {
        //初始化广告view的容器，一定设置成VISIBLE，不然显示不到广告
        mContainerView = findViewById(R.id.container_splash_ad_view);
        loadAd();
    }
    private ViewGroup mContainerView;//广告容器

    protected void loadAd() {
        // Any earlier ad is destroyed before a new one is created, so only one instance holds the
        // listener; on the first call splashAd is still null.
        if(splashAd != null) {
            splashAd.destroy();
        }
        // adParams must be built before the constructor below reads it.
        initProtraitParams();
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }

    /**
     * Created when the object is constructed, so it already exists when loadAd passes it in.
     */
    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg());
            // On failure nothing is shown; control goes straight to the main activity.
            goToMainActivity();
        }

        @Override
        public void onAdReady(@NonNull View view) {
            Log.d(TAG, "onAdReady");
            adView = view;
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // The detach runs only while a view is attached, and clearing adView stops a later
            // callback from removing it twice. The activity switch happens either way.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            goToMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            goToMainActivity();
        }
    };

    /**
     * removeAllViews keeps exactly one child in the container, and it is made visible again
     * because the skip and time-over paths hide it.
     */
    protected void showAd() {
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    /**
     * finish removes the splash from the back stack, so pressing back in AppActivity does not
     * return here.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(UnifiedSplashPortraitActivity.this, AppActivity.class);
        startActivity(intent);
        UnifiedSplashPortraitActivity.this.finish();
    }

    /**
     * The empty body stops the back key from closing the splash; it ends only through the ad
     * callbacks or a resume after a pause.
     */
    @Override
    public void onBackPressed() {//禁用返回键
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK ad object when the activity goes away, including after goToMainActivity
        // calls finish.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }


    private void initProtraitParams() {
        String positionId = "YOUR_SPLASH_POSITION_ID";

        AdParams.Builder adParamsBuilder = new AdParams.Builder(positionId);
        // The fetch timeout is given in milliseconds, so 4000 allows four seconds for the ad to
        // load.
        adParamsBuilder.setFetchTimeout(4000);

        adParamsBuilder.setAppTitle(getString(com.qq.e.R.string.app_name));

        adParamsBuilder.setAppDesc("娱乐休闲首选游戏");

        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test");
        adParamsBuilder.setBackUrlInfo(backUrlInfo);

        adParamsBuilder.setSplashOrientation(1);//1为竖屏

        adParams = adParamsBuilder.build();
    }

    private int getLayoutRes() {
        return R.layout.activity_splash_new;
    }


}
