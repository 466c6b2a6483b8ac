/*
 * Shows a launch screen that fetches an ad configuration over HTTPS while it checks runtime
 * permissions, then either shows a splash ad or moves on to MainActivity. The two jobs finish in
 * either order. Each sets its own flag and then calls checkNext, which acts only once both flags
 * are true. The fetched JSON fills static fields of AdConfig, and a splash ad is built only when
 * appId and splashId are both non-empty. Permission denial, a missing ad and a dismissed ad all
 * lead to goNext.
 */
package com.galdemex.apps.mydonutsshop;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.cgs.ads.AdConfig;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private SplashAD splashAD;
    private ViewGroup container;
    private SplashADListener splashADListener;
    /**
     * Set by onConfigLoaded even when parsing fails, so a failed fetch still lets the flow
     * continue.
     */
    private boolean configLoaded;
    /**
     * Set only by initAds, so after a permission denial checkNext never proceeds.
     */
    private boolean permissionsReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configLoaded = false;
        permissionsReady = false;
        setContentView(R.layout.activity_splash);
        container = this.findViewById(R.id.splash_container);
        // 获取广告配置
        String url = "https://www.adconfig.example/getConfig.php?id=" + getPackageName() + "&r=" + Math.random();
        MyAsyncTask task = new MyAsyncTask();
        // The fetch runs off the main thread, and its result comes back to onConfigLoaded through
        // onPostExecute.
        task.execute(url);
        // 获取必要的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }else{
            initAds();
        }
    }

    public void onConfigLoaded(String result) {
        configLoaded = true;
        Log.d(TAG, "adconfig " + result);
        // Null or empty input makes the JSONObject constructor throw. A missing required key
        // throws at that key, so later fields keep whatever values they already held.
        try {
            JSONObject config = new JSONObject(result);
            AdConfig.appId = config.getString("appId");
            AdConfig.splashId = config.getString("splashId");
            AdConfig.bannerId = config.getString("bannerId");
            AdConfig.interstitialId = config.getString("interstitialId");
            AdConfig.videoId = config.getString("videoId");
            AdConfig.unifiedInterstitialId = config.getString("unifiedInterstitial");
            // Only unifiedBannerId is optional, and the getString calls above require their keys.
            if (config.has("unifiedBannerId")) {
                AdConfig.unifiedBannerId = config.getString("unifiedBannerId");
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }

        checkNext();
    }

    private void checkNext() {
        if (configLoaded && permissionsReady) {
            // Both ids are needed to build the ad, e.g. an empty splashId skips straight to
            // MainActivity.
            if (!TextUtils.isEmpty(AdConfig.appId) && !TextUtils.isEmpty(AdConfig.splashId)) {
                initSplash();
            }else {
                goNext();
            }
        }
    }

    private void initSplash() {
        // Only the dismiss and no-ad callbacks move on; the other callbacks do nothing.
        splashADListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                goNext();
            }

            @Override
            public void onNoAD(AdError error) {
                goNext();
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADPresent() {

            }
        };

        // The ad is shown in the splash container, and the listener above decides when to leave.
        splashAD = new SplashAD(this, container, AdConfig.appId, AdConfig.splashId, splashADListener);
    }

    private void goNext() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish takes the splash off the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed here and not passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Do nothing
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Each of the three permissions that is not yet granted is added to this list.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            initAds();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult checks for.
            requestPermissions(requestPermissions, 1024);
        }
    }


    private void initAds() {
        permissionsReady = true;
        checkNext();
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // Returns false at the first denial. An empty array returns true, because the loop never
        // runs.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denial goes straight to MainActivity without an ad, and the permissionsReady flag
        // stays false.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            initAds();
        }else{
            goNext();
        }
    }

    /// 异步调用
    // 需要继承AsyncTask类实现
    class MyAsyncTask extends AsyncTask<String, Void, String> {

        /**
         * 在后台线程中执行耗时操作，比如网络下载。
         * 不能在这个方法中对UI进行操作
         */
        @Override
        protected String doInBackground(String... params) {
            Log.d(TAG, "fetch ad config from " + params[0]);
            String url = params[0];
            HttpsURLConnection connection = null;
            try {
                URL myurl = new URL(url);
                // The cast requires an https URL, or a ClassCastException is caught below and an
                // empty string is returned.
                connection = (HttpsURLConnection) myurl.openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setConnectTimeout(5000);
                connection.connect();
                int code = connection.getResponseCode();
                // Only a 200 response is read. Any other status, or an exception, falls through to
                // return an empty string.
                if (code == 200) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    // Only the first line of the body is returned, so the JSON must fit on one
                    // line.
                    String s = reader.readLine();
                    reader.close();
                    return s;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The connection is disconnected on both the success path and the failure path.
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return "";
        }

        /**
         * 在主线程中执行，该方法中可以使用UI操作
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // This runs on the main thread, so onConfigLoaded and the ad setup that follows run
            // there too.
            onConfigLoaded(s);
        }
    }
}
