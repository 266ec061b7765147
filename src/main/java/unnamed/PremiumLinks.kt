package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The pages the premium screens' effect handlers open in the browser (their openLink and
 * openInfo): a link, or the store's subscriptions page of this app. Nothing opens when no
 * browser answers.
 */
object PremiumLinks {
    @JvmStatic
    fun openLink(context: Context?, url: String) {
        runCatching { context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }

    @JvmStatic
    fun openInfo(context: Context?) {
        if (context != null) openLink(context, "https://play.google.com/store/account/subscriptions?package=${context.packageName}")
    }
}
