/*
 * Starts the SDK and turns its numeric result code into state. A null token ends with an error,
 * and an already initialized SDK makes the call do nothing. Otherwise the code checks device
 * support and sets up the application context. It then either reports success at once for a
 * matching saved authentication, or configures the domain and starts authentication. Results go to
 * the local listener: code 0 configures meeting settings and notifies the helper and the state
 * manager, and any other code becomes SdkNotInitialized.
 */
package com.brivivel.zoom

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.account.ui.AppContext2
import com.zipow.cmmlib.AppContext
import com.zipow.videobox.ptapp.PTApp
import com.zipow.videobox.ptapp.PTAppAPI4SDKSinkUI
import com.zipow.videobox.ptapp.PTUI
import com.zipow.videobox.util.PreferenceUtil
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.Objects
import app.meeting.SdkInitListener
import us.zoom.androidlib.util.StringUtil
import us.zoom.sdk.ZoomSDK

class ZoomInitializer(private val stateManager: ZoomStateManager, private val onInitialized: () -> Unit) {
    private val zoomSDK: ZoomSDK = ZoomSDK.getInstance()

    private fun configureZoomSDK() {
        with(zoomSDK.meetingSettingsHelper) {
            d(true)
            a(true)
            b(true)
        }
    }

    /**
     * subCode is ignored. On 0, the helper's callback runs before the state manager, so that
     * callback still sees the state from before initialization is recorded.
     */
    private fun onZoomSDKInitialized(errorCode: Int) {
        if (errorCode == 0) {
            configureZoomSDK()
            onInitialized()
            stateManager.onInitialized()
        } else {
            stateManager.onError(ZoomHelperError.SdkNotInitialized)
        }
    }

    fun initialize(context: Context, jwtTokenProvider: () -> String?) {
        // A null token stops here with SdkJWTTokenUnavailable; an empty one gets past this and
        // throws below.
        val jwtToken = jwtTokenProvider() ?: run {
            stateManager.onError(ZoomHelperError.SdkJWTTokenUnavailable)
            return
        }

        // takeUnless skips the whole block, with no callback and no state change, when the SDK is
        // already initialized.
        zoomSDK.takeUnless { it.isInitialized }?.let {
            val listener = object : SdkInitListener {
                override fun onZoomSDKInitializeResult(errorCode: Int, subCode: Int) {
                    onZoomSDKInitialized(errorCode)
                }
                override fun onZoomAuthIdentityExpired() {}
            }

            if (TextUtils.isEmpty(jwtToken)) {
                throw NullPointerException("appKey cannot be null")
            }
            if (!it.isInitialized) {
                val configurationInfo = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).deviceConfigurationInfo
                val isDeviceSupported: Boolean
                if (configurationInfo.reqGlEsVersion < 131072) {
                    Log.w("ZoomSDK", "isDeviceSupported, GLES version is too low: " +
                            String.format(Locale.US, "0x%05x", configurationInfo.reqGlEsVersion))
                    isDeviceSupported = false
                } else {
                    val cpuAbi = Build.CPU_ABI
                    // For example, "armeabi-v7a" passes because it is neither "armeabi" nor
                    // prefixed "armeabi-v6", while "armeabi-v6l" is rejected.
                    if (cpuAbi != "armeabi" && !cpuAbi.startsWith("armeabi-v6")) {
                        isDeviceSupported = true
                    } else {
                        Log.w("ZoomSDK", "isDeviceSupported, CPU ABI is not supported: $cpuAbi")
                        isDeviceSupported = false
                    }
                }
                // An unsupported device reports code 99, which becomes SdkNotInitialized, and
                // returns before any context setup.
                if (!isDeviceSupported) {
                    listener.onZoomSDKInitializeResult(99, 0)
                    return
                }
                val applicationContext = context.applicationContext
                it.c = applicationContext
                Objects.requireNonNull(applicationContext,
                        "call getApplicationContext() from the input context returns null")
                AppContext.initialize(it.c)
                val sdkContext = it.c
                // The lock makes the peek-then-initialize step atomic, so concurrent callers
                // create AppContext2 only once.
                synchronized(AppContext2::class.java) {
                    if (AppContext2.peekInstance() == null) {
                        AppContext2.initialize(sdkContext, AppContext2.PROCESS_MAIN, null)
                    }
                }
            }
            PTApp.getInstance().setPTAppAPI4SDKSink(PTAppAPI4SDKSinkUI.getInstance())
            PTAppAPI4SDKSinkUI.getInstance().addListener(it.p)
            val isAuthenticated = PreferenceUtil.readBooleanValue(it.f(), false)
            val savedJwtToken = PreferenceUtil.readStringValue(it.i(), null)
            val savedAppKey = PreferenceUtil.readStringValue(it.g(), null)
            val savedAppSecret = PreferenceUtil.readStringValue(it.h(), null)
            // Reports success directly, skipping domain setup and authentication, when the SDK
            // reports initialized, the saved authentication flag is true and the saved values pass
            // the StringUtil.n checks.
            if (it.isInitialized && isAuthenticated
                    && (StringUtil.n(null, savedAppKey) && StringUtil.n(null, savedAppSecret) || StringUtil.n(jwtToken, savedJwtToken))) {
                Log.w("ZoomSDK", "initialized twice!!!")
                listener.onZoomSDKInitializeResult(0, 0)
            } else {
                // The listener is held only through a SoftReference, so each later use checks both
                // the reference and its referent and skips the callback if either is null.
                it.h = SoftReference<SdkInitListener>(listener)
                val domain = it.a("zoom.us")
                it.b_5 = domain.split("://")[1]
                val config = AppContext("config")
                val appName = AppContext.APP_NAME_CHAT
                config.setKeyValue("conf.webserver", domain, appName)
                config.setKeyValue("conf.webserver.before.cn", domain, appName)
                PTApp.getInstance().configZoomDomain(domain)
                Log.i("ZoomSDK", "setDomain, set Zoom domain as " + it.b_5)
                if ((TextUtils.isEmpty(null) || TextUtils.isEmpty(null)) && TextUtils.isEmpty(jwtToken)) {
                    Log.e("ZoomSDK",
                            "illegal app key and secret or jwtToken. Key: null, Secret: null, jwtToken: $jwtToken")
                    val callback = it.h
                    if (callback != null && callback.get() != null) {
                        it.h.get()!!.onZoomSDKInitializeResult(2, 0)
                    }
                }
                // Setting it.k right after this check makes any later pass skip the listener
                // registration and sdk_Auth.
                if (!it.k) {
                    PTUI.getInstance().addSDKAuthListener(it.l)
                    it.k = true
                    // A false return reports code 1, which onZoomSDKInitialized turns into
                    // SdkNotInitialized.
                    if (!PTApp.getInstance().sdk_Auth(null, null, jwtToken)) {
                        val callback = it.h
                        if (callback != null && callback.get() != null) {
                            it.h.get()!!.onZoomSDKInitializeResult(1, 0)
                        }
                    }
                }
            }
        }
    }
}
