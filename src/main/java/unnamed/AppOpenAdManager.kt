package unnamed

/**
 * The app-open ad switch the premium screens hold: while [isAdSuppressed] is set (a purchase sheet
 * is open) no app-open ad is to be shown on return to the app.
 */
class AppOpenAdManager {
    var isAdSuppressed: Boolean = false
}
