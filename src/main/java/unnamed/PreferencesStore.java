/*
 * Wraps one SharedPreferences with typed getters and setters. Every write goes through edit() and
 * apply(), so it lands in memory at once and reaches disk asynchronously, and later reads see it
 * straight away. The single purchase-state flag answers all the ad and premium checks, so they all
 * flip together when setFreeUser changes it. The remaining setters store int values under fixed
 * keys.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The app's preferences ("photo_editor_app", opened by the DI module). The program reaches the same
 * SharedPreferences as preferences, sharedPreferences and prefs. The purchase state lives under
 * "isBillingRequire": true, the default, is a free user who still has to buy; only the billing sync
 * clears it. The remote config values are stored under their remote key names.
 */
public final class PreferencesStore {
    /**
     * All three fields reference the same object, so a write made through any one of them is
     * visible through the others.
     */
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;

    public PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.sharedPreferences = preferences;
        this.prefs = preferences;
    }

    /**
     * apply() returns without waiting for the disk write and gives no success result.
     */
    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public final boolean isFreeUser() {
        // A missing key reads as true, so a fresh install counts as a free user until something
        // writes false.
        return preferences.getBoolean("isBillingRequire", true);
    }

    /**
     * For example, setFreeUser(false) makes isAdsAllowed, canShowAds and shouldShowPremium all
     * return false from the next read on.
     */
    public final void setFreeUser(boolean freeUser) {
        preferences.edit().putBoolean("isBillingRequire", freeUser).apply();
    }

    /**
     * Returns the same value as isFreeUser under another name, and so does the method after it.
     */
    public final boolean isBillingRequired() {
        return isFreeUser();
    }

    public final boolean isAppNotPurchased() {
        return isFreeUser();
    }

    // Ads and the premium offers are for free users only.
    public final boolean isAdsAllowed() {
        return isFreeUser();
    }

    public final boolean canShowAds() {
        return isFreeUser();
    }

    public final boolean shouldShowPremium() {
        return isFreeUser();
    }

    public final void setBillingType(String billingType) {
        preferences.edit().putString("billingType", billingType).apply();
    }

    public final void setPurchaseToken(String purchaseToken) {
        preferences.edit().putString("purchaseToken", purchaseToken).apply();
    }

    public final void setPending(boolean pending) {
        preferences.edit().putBoolean("isPurchasePending", pending).apply();
    }

    public final void setAvatarCreditsDepletedAt(long timeMillis) {
        // The time is stored as a long and is only written in this class.
        preferences.edit().putLong("avatarCreditsDepletedAt", timeMillis).apply();
    }

    public final int getShareCount() {
        // Returns 0 until setShareCount has run once.
        return preferences.getInt("shareCount", 0);
    }

    public final void setShareCount(int count) {
        // Overwrites the stored value rather than adding to it, so a caller that wants to count up
        // reads getShareCount first and passes the sum.
        putInt("shareCount", count);
    }

    /**
     * Each setter from here on writes its value unchanged under its fixed key, and nothing in this
     * class validates or reads these values back.
     */
    public final void setNativeExit(int value) {
        putInt("PTNativeExit", value);
    }

    public final void setInterSplash(int value) {
        putInt("PTInterSplash", value);
    }

    public final void setInterOnBoarding(int value) {
        putInt("PTInterOnBoarding", value);
    }

    public final void setInterHome(int value) {
        putInt("PTInterHome", value);
    }

    public final void setInterPremium(int value) {
        putInt("PTInterPremium", value);
    }

    public final void setInterSaveCartoon(int value) {
        putInt("PTInterSaveCartoon", value);
    }

    public final void setInterSaveEnhancer(int value) {
        putInt("PTInterSaveEnhancer", value);
    }

    public final void setInterSaveColorPop(int value) {
        putInt("PTInterSaveColorPop", value);
    }

    public final void setInterSaveTemplate(int value) {
        putInt("PTInterSaveTemplate", value);
    }

    public final void setInterSaveNonAi(int value) {
        putInt("PTInterSaveNonAi", value);
    }

    public final void setInterExit(int value) {
        putInt("PTInterExit", value);
    }

    public final void setRewardedFilter(int value) {
        putInt("rewardedFilter", value);
    }

    public final void setRewardedInterCartoon(int value) {
        putInt("rewardedInterCartoon", value);
    }

    public final void setRewardedInterEnhancer(int value) {
        putInt("rewardedInterEnhancer", value);
    }

    public final void setRewardedInterColorPop(int value) {
        putInt("rewardedInterColorPop", value);
    }

    public final void setRewardedInterTemplate(int value) {
        putInt("rewardedInterTemplate", value);
    }

    public final void setRewardedInterPremium(int value) {
        putInt("rewardedInterPremium", value);
    }

    public final void setCounterInterHome(int value) {
        putInt("PTCounterInterHome", value);
    }

    public final void setPremiumFirstTime(int value) {
        putInt("PTPremiumFirstTime", value);
    }

    public final void setPremiumSecondTime(int value) {
        putInt("PTPremiumSecondTime", value);
    }

    public final void setABTestFlow(int value) {
        putInt("PTABTestFlow", value);
    }
}
