package com.dratabex.triangle;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dratabex.triangle.networkUtils.EndPoints;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.table.UserProfilesInfo;
import com.dratabex.trianglelib.util.JsonUtils;

import java.util.Locale;

/**
 * Application-wide state of the older app generation: the activity in front, the Volley queues,
 * the endpoint configuration (New_EndPoint.json), the wallet service and the banking inactivity
 * timer. The program's own Application runs the process; the first screen of this generation
 * (BaseActivity) attaches this one on top of it, as a wrapper of the process's Application.
 */
public class CTFSApplication extends Application {

    /** A bank session with no user interaction for this long is signed out. */
    static final long BANKING_INACTIVITY_TIMEOUT_MS = 5 * 60 * 1000L;

    private static CTFSApplication sInstance;
    private static EndPoints sEndPoints;

    private static final Handler sTimerHandler = new Handler(Looper.getMainLooper());
    private static boolean sBankingTimerRunning;
    private static final Runnable sBankingTimeout = new Runnable() {
        @Override
        public void run() {
            sBankingTimerRunning = false;
            CommonMethods.MASBanklogout();
        }
    };

    private boolean mAttached;
    private Activity mActivityContext;
    private RequestQueue mRequestQueue;
    private RequestQueue mOfferRequestQueue;
    private UserProfilesInfo mUserProfileInfo;

    public static synchronized CTFSApplication getInstance() {
        if (sInstance == null) {
            sInstance = new CTFSApplication();
        }
        return sInstance;
    }

    /**
     * Called by each screen of this generation when it is created or comes to the front. The first
     * call opens the wallet service and loads the endpoint configuration.
     */
    public static void attach(Activity activity) {
        CTFSApplication app = getInstance();
        app.mActivityContext = activity;
        if (!app.mAttached) {
            app.mAttached = true;
            app.attachBaseContext(activity.getApplication());
            WalletService.getWalletService(app);
        }
        if (sEndPoints == null) {
            CommonMethods.loadConfigFile(app);
        }
    }

    public Activity getActivityContext() {
        return mActivityContext;
    }

    public void setUserProfileInfo(UserProfilesInfo userProfileInfo) {
        mUserProfileInfo = userProfileInfo;
    }

    public <T> void addToVolleyRequestQueue(Request<T> request) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        mRequestQueue.add(request);
    }

    public <T> void addToOfferVolleyRequestQueue(Request<T> request) {
        if (mOfferRequestQueue == null) {
            mOfferRequestQueue = Volley.newRequestQueue(this);
        }
        mOfferRequestQueue.add(request);
    }

    public static WalletService getWalletService() {
        return WalletService.getWalletService(getInstance());
    }

    public static EndPoints getEndPointsInstance() {
        return sEndPoints;
    }

    /** Parses the endpoint configuration text (New_EndPoint.json). */
    public static void createEndPointInstance(String json) {
        sEndPoints = JsonUtils.fromJson(json, EndPoints.class);
    }

    /** Starts, or starts again, the countdown that signs a bank session out. */
    public static void startBankingInactivityTimer() {
        sTimerHandler.removeCallbacks(sBankingTimeout);
        sTimerHandler.postDelayed(sBankingTimeout, BANKING_INACTIVITY_TIMEOUT_MS);
        sBankingTimerRunning = true;
    }

    /** A user interaction: a running bank session countdown starts again. */
    public static void startInactivityTimer() {
        if (sBankingTimerRunning) {
            startBankingInactivityTimer();
        }
    }

    /** Applies the stored locale ("en_CA" or "fr_CA") to the application's resources. */
    public static void setAppLangauge() {
        CTFSApplication context = getInstance();
        if (!context.mAttached) {
            return;
        }
        String[] parts = AppPreference.getInstance().getLocale().split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
