/*
 * A singleton, created eagerly, that reads its settings each time it is asked and never caches
 * them.
 */
package unnamed;

import android.provider.Settings;

public class AdSourceConfig {
    private static final AdSourceConfig INSTANCE = new AdSourceConfig();

    public static AdSourceConfig getInstance() {
        return INSTANCE;
    }

    /** The system property "sdk.directBidding"; off unless set to true. */
    public boolean isDirectBiddingEnabled() {
        return Boolean.getBoolean("sdk.directBidding");
    }

    /**
     * Reads the Android ID from the secure settings, through the Application that SdkContext
     * supplies, on every call.
     */
    public String getDeviceId() {
        return Settings.Secure.getString(SdkContext.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
