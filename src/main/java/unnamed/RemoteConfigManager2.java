package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Holds the remote config client and the settings store. The constructor fixes the fetch settings
 * and loads the defaults from an XML resource. updateRemoteValues copies the current values into
 * settings.
 */
public final class RemoteConfigManager2 {

    public final r72 remoteConfig;
    public final DrawableManager dataSource;

    public RemoteConfigManager2(DrawableManager dataSource) {
        this.remoteConfig = kotlin.a.a(new ServiceSupplier(19));
        this.dataSource = dataSource;
        RemoteConfigSettings remoteConfigSettings = new RemoteConfigSettings(0);
        // The constant 10 is never negative, so this check always passes and the fetch timeout is
        // always 10 seconds.
        if (10L >= 0L) {
            remoteConfigSettings.fetchTimeoutSeconds = 10L;
        } else {
            FormatErrors.invalidArgument("Fetch connection timeout has to be a non-negative number. %d is an invalid argument",
                    new Object[]{10L});
        }
        // An interval of 0 seconds sets no minimum wait between fetches. Like the check above,
        // this one always passes.
        if (0L >= 0L) {
            remoteConfigSettings.minimumFetchIntervalSeconds = 0L;
        } else {
            ErrorThrower.illegalArgument(StringFormat.surround("Minimum interval between fetches has to be a non-negative number. ",
                    " is an invalid argument", 0L));
        }
        RemoteConfigSettings settings = new RemoteConfigSettings(remoteConfigSettings);
        RemoteConfigClient configClient = getRemoteConfig();
        Executor executor = configClient.executor;
        // The settings are handed to the client's own executor. The constructor goes on to load
        // defaults without waiting for them.
        TaskUtils.callOn(new ConfigCallable(2, configClient, settings), executor);
        RemoteConfigClient firebaseRemoteConfig = getRemoteConfig();
        Context context = firebaseRemoteConfig.context;
        // On every failure below, this map keeps the entries parsed so far, and those still become
        // the defaults.
        HashMap defaultsMap = new HashMap();
        try {
            Resources resources = context.getResources();
            // Without resources the map stays empty, so the defaults stored below are empty.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // The event codes are XmlPullParser's: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4
                // TEXT.
                for (; eventType != 1; eventType = xml.next()) {
                    // The open tag's name is remembered so the next text event knows whether it is
                    // a key or a value.
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        // An entry is kept only if both a key and a value were seen. A later entry
                        // with the same key replaces the earlier one. Both are then cleared so the
                        // next entry cannot inherit them.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaultsMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the name at every end tag means text between tags is ignored
                        // rather than taken as a key or value.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        // 106079 and 111972721 are the hash codes of "key" and "value"
                        int hashCode = tagName.hashCode();
                        // The hash only narrows the choice; equals still confirms the name. Text
                        // under any other tag logs a warning and is dropped.
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                value = xml.getText();
                                // continue skips the warning but still advances the parser,
                                // because the loop's update step runs.
                                continue;
                            }
                        } else if (tagName.equals("key")) {
                            key = xml.getText();
                            continue;
                        }
                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops reading. Entries gathered before it are still stored as
            // defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        ConfigContainer defaults;
        try {
            ConfigContainerBuilder builder = ConfigContainer.builder();
            // Values go in as the strings read from the XML.
            builder.configs = new JSONObject(defaultsMap);
            defaults = builder.build();
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // On failure the method returns before anything is put into the defaults store, so the
            // store is left unchanged.
            TaskUtils.completed(null);
            return;
        }
        firebaseRemoteConfig.defaultsStore.put(defaults).continueOnSuccess(com.google.firebase.concurrent.a.a(), new Logger2(20));
    }

    public final RemoteConfigClient getRemoteConfig() {
        // Every call goes through getValue(), so callers never hold the client in a field of their
        // own.
        return (RemoteConfigClient) this.remoteConfig.getValue();
    }

    /**
     * Reads each remote key, narrows it to int, and saves it. The (int) cast drops any fraction,
     * so 2.7 becomes 2. The first group is written straight to preferences under the same key
     * name. The rest go through the settings setters.
     */
    public final void updateRemoteValues() {
        SettingsUseCase settings = this.dataSource.getSettings();
        // One try covers every read. If one throws, the keys already written stay written, the
        // later keys are not updated, and no value is logged.
        try {
            int rcAppOpen2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTAppOpen").asNumber();
            LogUtils.putInt(settings.preferences, "PTAppOpen", rcAppOpen2);
            int rcBannerOnBoarding2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTBannerOnBoarding").asNumber();
            LogUtils.putInt(settings.preferences, "PTBannerOnBoarding", rcBannerOnBoarding2);
            int rcBannerOnBoardingB2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTBannerOnBoardingB").asNumber();
            LogUtils.putInt(settings.preferences, "PTBannerOnBoardingB", rcBannerOnBoardingB2);
            int rcBannerDashboardOnly2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTBannerDashboardOnly").asNumber();
            LogUtils.putInt(settings.preferences, "PTBannerDashboardOnly", rcBannerDashboardOnly2);
            int rcBannerDashboard2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTBannerDashboard").asNumber();
            LogUtils.putInt(settings.preferences, "PTBannerDashboard", rcBannerDashboard2);
            int rcBannerGallery2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTBannerGallery").asNumber();
            LogUtils.putInt(settings.preferences, "PTBannerGallery", rcBannerGallery2);

            int rcNativeLanguage2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTNativeLanguage").asNumber();
            LogUtils.putInt(settings.preferences, "PTNativeLanguage", rcNativeLanguage2);
            int rcNativeOnBoarding2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTNativeOnBoarding").asNumber();
            LogUtils.putInt(settings.preferences, "PTNativeOnBoarding", rcNativeOnBoarding2);
            int rcNativeOnBoardingB2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTNativeOnBoardingB").asNumber();
            LogUtils.putInt(settings.preferences, "PTNativeOnBoardingB", rcNativeOnBoardingB2);
            int rcNativeMenu2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTNativeMenu").asNumber();
            LogUtils.putInt(settings.preferences, "PTNativeMenu", rcNativeMenu2);
            int rcNativeFullScreen2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTNativeFullScreen").asNumber();
            LogUtils.putInt(settings.preferences, "PTNativeFullScreen", rcNativeFullScreen2);
            int rcNativeHome2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTNativeHome").asNumber();
            LogUtils.putInt(settings.preferences, "PTNativeHome", rcNativeHome2);
            int rcNativeHomeB2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTNativeHomeB").asNumber();
            LogUtils.putInt(settings.preferences, "PTNativeHomeB", rcNativeHomeB2);
            int rcNativeGallery2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTNativeGallery").asNumber();
            LogUtils.putInt(settings.preferences, "PTNativeGallery", rcNativeGallery2);
            int rcNativeShare2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTNativeShare").asNumber();
            LogUtils.putInt(settings.preferences, "PTNativeShare", rcNativeShare2);

            // From here on, values are saved through setters instead of raw preference writes.
            int rcNativeExit2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTNativeExit").asNumber();
            settings.setNativeExit(rcNativeExit2);
            int rcInterSplash2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTInterSplash").asNumber();
            settings.setInterSplash(rcInterSplash2);
            int rcInterOnBoarding2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTInterOnBoarding").asNumber();
            settings.setInterOnBoarding(rcInterOnBoarding2);
            int rcInterHome2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTInterHome").asNumber();
            settings.setInterHome(rcInterHome2);
            int rcInterPremium2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTInterPremium").asNumber();
            settings.setInterPremium(rcInterPremium2);

            int rcInterSaveCartoon2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTInterSaveCartoon").asNumber();
            settings.setInterSaveCartoon(rcInterSaveCartoon2);
            int rcInterSaveEnhancer2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTInterSaveEnhancer").asNumber();
            settings.setInterSaveEnhancer(rcInterSaveEnhancer2);
            int rcInterSaveColorPop2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTInterSaveColorPop").asNumber();
            settings.setInterSaveColorPop(rcInterSaveColorPop2);
            int rcInterSaveTemplate2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTInterSaveTemplate").asNumber();
            settings.setInterSaveTemplate(rcInterSaveTemplate2);
            int rcInterSaveNonAi2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTInterSaveNonAi").asNumber();
            settings.setInterSaveNonAi(rcInterSaveNonAi2);

            int rcInterExit2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTInterExit").asNumber();
            settings.setInterExit(rcInterExit2);
            int rcRewardedFilter2 = (int) BitmapUtils.getValue(getRemoteConfig(), "rewardedFilter").asNumber();
            settings.setRewardedFilter(rcRewardedFilter2);
            int rcRewardedInterCartoon2 = (int) BitmapUtils.getValue(getRemoteConfig(), "rewardedInterCartoon").asNumber();
            settings.setRewardedInterCartoon(rcRewardedInterCartoon2);
            int rcRewardedInterEnhancer2 = (int) BitmapUtils.getValue(getRemoteConfig(), "rewardedInterEnhancer").asNumber();
            settings.setRewardedInterEnhancer(rcRewardedInterEnhancer2);
            int rcRewardedInterColorPop2 = (int) BitmapUtils.getValue(getRemoteConfig(), "rewardedInterColorPop").asNumber();
            settings.setRewardedInterColorPop(rcRewardedInterColorPop2);
            int rcRewardedInterTemplate2 = (int) BitmapUtils.getValue(getRemoteConfig(), "rewardedInterTemplate").asNumber();
            settings.setRewardedInterTemplate(rcRewardedInterTemplate2);
            int rcRewardedInterPremium2 = (int) BitmapUtils.getValue(getRemoteConfig(), "rewardedInterPremium").asNumber();
            settings.setRewardedInterPremium(rcRewardedInterPremium2);
            int rcCounterInterHome2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTCounterInterHome").asNumber();
            settings.setCounterInterHome(rcCounterInterHome2);
            int rcPremiumFirstTime2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTPremiumFirstTime").asNumber();
            settings.setPremiumFirstTime(rcPremiumFirstTime2);
            int rcPremiumSecondTime2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTPremiumSecondTime").asNumber();
            settings.setPremiumSecondTime(rcPremiumSecondTime2);
            int rcABTestFlow2 = (int) BitmapUtils.getValue(getRemoteConfig(), "PTABTestFlow").asNumber();
            settings.setABTestFlow(rcABTestFlow2);
            // The values are logged only after every read and write has succeeded.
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
            // The failure is reported and not rethrown, so callers cannot tell that the update
            // stopped part way.
            AnalyticsLogger.logException("RemoteConfiguration: updateRemoteValues", th);
        }
        // This line runs even after a caught failure, so it does not prove that all values were
        // stored.
        Log.d("TAG_MyTag", "RemoteConfiguration: updateRemoteValues: Fetched Successfully");
    }
}
