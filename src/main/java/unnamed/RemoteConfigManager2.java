/*
 * Sets up Firebase Remote Config once at construction and later copies its values into app
 * settings. The constructor applies fetch settings, reads default key/value pairs from a bundled
 * XML resource and hands them to Remote Config as defaults; the instance itself comes from a lazy
 * holder that every step reaches through getRemoteConfig. updateRemoteValues then reads a fixed
 * list of keys from the currently active values, falling back to those defaults, and stores each
 * as an int through the PreferencesStore from the DrawableManager. It starts no fetch or
 * activation itself, so values fetched but not yet activated are not seen.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;


import kotlin.Lazy;
import kotlin.LazyKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class RemoteConfigManager2 {

    /**
     * Built on the first getRemoteConfig call, which the constructor makes, so the shared
     * FirebaseRemoteConfig instance exists before any update runs.
     */
    public final Lazy<FirebaseRemoteConfig> remoteConfigLazy;
    /**
     * Supplies the PreferencesStore that updateRemoteValues writes to; the store is requested on
     * every update, not kept here.
     */
    public final DrawableManager dataSource;

    /**
     * Runs on the calling thread, including the XML resource parse; the settings and defaults
     * calls only start asynchronous tasks.
     */
    public RemoteConfigManager2(DrawableManager dataSource) {
        this.remoteConfigLazy = LazyKt.lazy(FirebaseRemoteConfig::getInstance);
        this.dataSource = dataSource;
        FirebaseRemoteConfigSettings.Builder remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder();
        // A fetch timeout of 10 seconds and a minimum fetch interval of 0, so a later fetch is not
        // held back by the age of cached values.
        if (10L >= 0L) {
            remoteConfigSettings.setFetchTimeoutInSeconds(10L);
        } else {
            throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument",
                    new Object[]{10L}));
        }
        if (0L >= 0L) {
            remoteConfigSettings.setMinimumFetchIntervalInSeconds(0L);
        } else {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                    + 0L + " is an invalid argument");
        }
        FirebaseRemoteConfigSettings settings = remoteConfigSettings.build();
        FirebaseRemoteConfig configClient = getRemoteConfig();
        // The returned task is not waited on; the settings take effect once it completes.
        configClient.setConfigSettingsAsync(settings);
        // Same lazily built instance as configClient; both names refer to one object.
        FirebaseRemoteConfig firebaseRemoteConfig = getRemoteConfig();
        // Defaults are read through the default FirebaseApp, which has to be initialised before
        // this constructor runs or getInstance throws.
        Context context = FirebaseApp.getInstance().getApplicationContext();
        // Filled one pair at a time, so if parsing fails partway the pairs read before the error
        // are still passed to setDefaultsAsync.
        HashMap defaultsMap = new HashMap();
        try {
            Resources resources = context.getResources();
            // A null Resources leaves the map empty, so setDefaultsAsync is called with no
            // entries.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Expected shape is an entry element holding one key element and one value
                // element; for example an entry whose key text is PTAppOpen and value text is 1
                // becomes the map pair PTAppOpen to the string "1".
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                try {
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Event codes follow XmlPullParser: 1 is END_DOCUMENT and ends the loop, 2 is
                // START_TAG and records the open element's name, 3 is END_TAG, 4 is TEXT carrying
                // element content.
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        // Only closing an entry commits a pair, and key and value are then cleared
                        // so nothing carries into the next entry. An entry missing its key or
                        // value is skipped with a warning, and a repeated key replaces the earlier
                        // value in the map.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaultsMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the name on every end tag means text after a closed element is
                        // not taken as that element's content.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        // 106079 and 111972721 are the hash codes of "key" and "value"
                        int hashCode = tagName.hashCode();
                        // Text is kept only under key or value; under any other element it logs a
                        // warning and parsing goes on. If key or value appears twice in one entry,
                        // the later text wins.
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                value = xml.getText();
                                continue;
                            }
                        } else if (tagName.equals("key")) {
                            key = xml.getText();
                            continue;
                        }
                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                    }
                }
                } finally {
                    // Closing in finally releases the parser whether the loop ends normally or an
                    // exception leaves it for the catch below.
                    xml.close();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse or read error only logs; the constructor still goes on to set whatever
            // defaults were collected.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // Values go in as the strings read from the XML. If they cannot be processed,
        // setDefaultsAsync logs it and puts nothing into the defaults store, so the store is left
        // unchanged.
        firebaseRemoteConfig.setDefaultsAsync(defaultsMap);
    }

    /**
     * The first call creates the instance through FirebaseRemoteConfig.getInstance; later calls
     * return that same object.
     */
    public final FirebaseRemoteConfig getRemoteConfig() {
        return this.remoteConfigLazy.getValue();
    }

    /**
     * Reads each remote key as a long, narrows it to int, and saves it. A value that is not a whole
     * number makes asLong throw, which ends the update as described below. The first group is
     * written straight to preferences under the same key name. The rest go through the settings
     * setters.
     */
    public final void updateRemoteValues() {
        // Everything below sits in one try: a failure at any key stops the update there, keeping
        // the writes already made and skipping the rest, and since logging comes after all writes,
        // no value is logged in that case.
        PreferencesStore settings = this.dataSource.getSettings();
        try {
            // The cast keeps only the low 32 bits, so a remote value of 4294967297 is stored as 1.
            // A key with neither a fetched value nor an XML default reads as Remote Config's
            // static default, which asLong gives as 0.
            int rcAppOpen2 = (int) getRemoteConfig().getValue("PTAppOpen").asLong();
            // Each write opens its own editor and applies it asynchronously, so every key reaches
            // preferences as a separate change.
            settings.preferences.edit().putInt("PTAppOpen", rcAppOpen2).apply();
            int rcBannerOnBoarding2 = (int) getRemoteConfig().getValue("PTBannerOnBoarding").asLong();
            settings.preferences.edit().putInt("PTBannerOnBoarding", rcBannerOnBoarding2).apply();
            int rcBannerOnBoardingB2 = (int) getRemoteConfig().getValue("PTBannerOnBoardingB").asLong();
            settings.preferences.edit().putInt("PTBannerOnBoardingB", rcBannerOnBoardingB2).apply();
            int rcBannerDashboardOnly2 = (int) getRemoteConfig().getValue("PTBannerDashboardOnly").asLong();
            settings.preferences.edit().putInt("PTBannerDashboardOnly", rcBannerDashboardOnly2).apply();
            int rcBannerDashboard2 = (int) getRemoteConfig().getValue("PTBannerDashboard").asLong();
            settings.preferences.edit().putInt("PTBannerDashboard", rcBannerDashboard2).apply();
            int rcBannerGallery2 = (int) getRemoteConfig().getValue("PTBannerGallery").asLong();
            settings.preferences.edit().putInt("PTBannerGallery", rcBannerGallery2).apply();

            int rcNativeLanguage2 = (int) getRemoteConfig().getValue("PTNativeLanguage").asLong();
            settings.preferences.edit().putInt("PTNativeLanguage", rcNativeLanguage2).apply();
            int rcNativeOnBoarding2 = (int) getRemoteConfig().getValue("PTNativeOnBoarding").asLong();
            settings.preferences.edit().putInt("PTNativeOnBoarding", rcNativeOnBoarding2).apply();
            int rcNativeOnBoardingB2 = (int) getRemoteConfig().getValue("PTNativeOnBoardingB").asLong();
            settings.preferences.edit().putInt("PTNativeOnBoardingB", rcNativeOnBoardingB2).apply();
            int rcNativeMenu2 = (int) getRemoteConfig().getValue("PTNativeMenu").asLong();
            settings.preferences.edit().putInt("PTNativeMenu", rcNativeMenu2).apply();
            int rcNativeFullScreen2 = (int) getRemoteConfig().getValue("PTNativeFullScreen").asLong();
            settings.preferences.edit().putInt("PTNativeFullScreen", rcNativeFullScreen2).apply();
            int rcNativeHome2 = (int) getRemoteConfig().getValue("PTNativeHome").asLong();
            settings.preferences.edit().putInt("PTNativeHome", rcNativeHome2).apply();
            int rcNativeHomeB2 = (int) getRemoteConfig().getValue("PTNativeHomeB").asLong();
            settings.preferences.edit().putInt("PTNativeHomeB", rcNativeHomeB2).apply();
            int rcNativeGallery2 = (int) getRemoteConfig().getValue("PTNativeGallery").asLong();
            settings.preferences.edit().putInt("PTNativeGallery", rcNativeGallery2).apply();
            int rcNativeShare2 = (int) getRemoteConfig().getValue("PTNativeShare").asLong();
            settings.preferences.edit().putInt("PTNativeShare", rcNativeShare2).apply();

            int rcNativeExit2 = (int) getRemoteConfig().getValue("PTNativeExit").asLong();
            settings.setNativeExit(rcNativeExit2);
            int rcInterSplash2 = (int) getRemoteConfig().getValue("PTInterSplash").asLong();
            settings.setInterSplash(rcInterSplash2);
            int rcInterOnBoarding2 = (int) getRemoteConfig().getValue("PTInterOnBoarding").asLong();
            settings.setInterOnBoarding(rcInterOnBoarding2);
            int rcInterHome2 = (int) getRemoteConfig().getValue("PTInterHome").asLong();
            settings.setInterHome(rcInterHome2);
            int rcInterPremium2 = (int) getRemoteConfig().getValue("PTInterPremium").asLong();
            settings.setInterPremium(rcInterPremium2);

            int rcInterSaveCartoon2 = (int) getRemoteConfig().getValue("PTInterSaveCartoon").asLong();
            settings.setInterSaveCartoon(rcInterSaveCartoon2);
            int rcInterSaveEnhancer2 = (int) getRemoteConfig().getValue("PTInterSaveEnhancer").asLong();
            settings.setInterSaveEnhancer(rcInterSaveEnhancer2);
            int rcInterSaveColorPop2 = (int) getRemoteConfig().getValue("PTInterSaveColorPop").asLong();
            settings.setInterSaveColorPop(rcInterSaveColorPop2);
            int rcInterSaveTemplate2 = (int) getRemoteConfig().getValue("PTInterSaveTemplate").asLong();
            settings.setInterSaveTemplate(rcInterSaveTemplate2);
            int rcInterSaveNonAi2 = (int) getRemoteConfig().getValue("PTInterSaveNonAi").asLong();
            settings.setInterSaveNonAi(rcInterSaveNonAi2);

            int rcInterExit2 = (int) getRemoteConfig().getValue("PTInterExit").asLong();
            settings.setInterExit(rcInterExit2);
            int rcRewardedFilter2 = (int) getRemoteConfig().getValue("rewardedFilter").asLong();
            settings.setRewardedFilter(rcRewardedFilter2);
            int rcRewardedInterCartoon2 = (int) getRemoteConfig().getValue("rewardedInterCartoon").asLong();
            settings.setRewardedInterCartoon(rcRewardedInterCartoon2);
            int rcRewardedInterEnhancer2 = (int) getRemoteConfig().getValue("rewardedInterEnhancer").asLong();
            settings.setRewardedInterEnhancer(rcRewardedInterEnhancer2);
            int rcRewardedInterColorPop2 = (int) getRemoteConfig().getValue("rewardedInterColorPop").asLong();
            settings.setRewardedInterColorPop(rcRewardedInterColorPop2);
            int rcRewardedInterTemplate2 = (int) getRemoteConfig().getValue("rewardedInterTemplate").asLong();
            settings.setRewardedInterTemplate(rcRewardedInterTemplate2);
            int rcRewardedInterPremium2 = (int) getRemoteConfig().getValue("rewardedInterPremium").asLong();
            settings.setRewardedInterPremium(rcRewardedInterPremium2);
            int rcCounterInterHome2 = (int) getRemoteConfig().getValue("PTCounterInterHome").asLong();
            settings.setCounterInterHome(rcCounterInterHome2);
            int rcPremiumFirstTime2 = (int) getRemoteConfig().getValue("PTPremiumFirstTime").asLong();
            settings.setPremiumFirstTime(rcPremiumFirstTime2);
            int rcPremiumSecondTime2 = (int) getRemoteConfig().getValue("PTPremiumSecondTime").asLong();
            settings.setPremiumSecondTime(rcPremiumSecondTime2);
            // This is the last write; only when it succeeds do the log lines below run.
            int rcABTestFlow2 = (int) getRemoteConfig().getValue("PTABTestFlow").asLong();
            settings.setABTestFlow(rcABTestFlow2);
            // The logs print the int values after narrowing, which are what was stored, not the
            // raw remote values.
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcAppOpen -> " + rcAppOpen2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcBannerOnBoarding -> " + rcBannerOnBoarding2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcBannerOnBoardingB -> " + rcBannerOnBoardingB2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcBannerDashboardOnly -> " + rcBannerDashboardOnly2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcBannerDashboard -> " + rcBannerDashboard2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcBannerGallery -> " + rcBannerGallery2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcNativeLanguage -> " + rcNativeLanguage2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcNativeOnBoarding -> " + rcNativeOnBoarding2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcNativeOnBoardingB -> " + rcNativeOnBoardingB2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcNativeMenu -> " + rcNativeMenu2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcNativeFullScreen -> " + rcNativeFullScreen2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcNativeHome -> " + rcNativeHome2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcNativeHomeB -> " + rcNativeHomeB2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcNativeGallery -> " + rcNativeGallery2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcNativeShare -> " + rcNativeShare2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcNativeExit -> " + rcNativeExit2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcInterSplash -> " + rcInterSplash2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcInterOnBoarding -> " + rcInterOnBoarding2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcInterHome -> " + rcInterHome2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcInterPremium -> " + rcInterPremium2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcInterSaveCartoon -> " + rcInterSaveCartoon2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcInterSaveEnhancer -> " + rcInterSaveEnhancer2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcInterSaveColorPop -> " + rcInterSaveColorPop2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcInterSaveTemplate -> " + rcInterSaveTemplate2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcInterSaveNonAi -> " + rcInterSaveNonAi2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcInterExit -> " + rcInterExit2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcRewardedFilter -> " + rcRewardedFilter2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcRewardedInterCartoon -> " + rcRewardedInterCartoon2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcRewardedInterEnhancer -> " + rcRewardedInterEnhancer2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcRewardedInterColorPop -> " + rcRewardedInterColorPop2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcRewardedInterTemplate -> " + rcRewardedInterTemplate2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcRewardedInterPremium -> " + rcRewardedInterPremium2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcCounterInterHome -> " + rcCounterInterHome2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcPremiumFirstTime -> " + rcPremiumFirstTime2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcPremiumSecondTime -> " + rcPremiumSecondTime2);
            Log.i("TAG_REMOTE_CONFIG", "RemoteConfiguration: rcABTestFlow -> " + rcABTestFlow2);
        } catch (Throwable th) {
            // Any Throwable from the reads, casts or setters is handed to Analytics.logException
            // instead of being rethrown here.
            Analytics.logException("RemoteConfiguration: updateRemoteValues", th);
        }
        // Logged after the try whether or not the catch ran, so this line appears even when the
        // update stopped early.
        Log.d("TAG_MyTag", "RemoteConfiguration: updateRemoteValues: Fetched Successfully");
    }
}
