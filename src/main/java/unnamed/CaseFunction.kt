/*
 * Runs one of two actions chosen by mode, and casts the five constructor fields to whatever that
 * mode needs. Mode 0 handles a list click. It marks the click as user-made, cuts the next batch of
 * items from a shared start position and passes the batch to an ItemHandler. Any other mode serves
 * a banner for a key: it reuses a cached ad when there is one, and otherwise builds a request and
 * an adaptive size and loads the given banner view. The Ref holders keep their values between
 * calls, so each click carries on from where the last batch ended.
 */
package unnamed

import android.content.res.Resources
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.WindowManager
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdType
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.BannerViewModel
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * The fields have no fixed types. Each instance must be built with its mode's inputs, or the casts
 * in invoke throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class CaseFunction(
    @JvmField val first: Any?,
    @JvmField val second: Serializable?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val mode: Int
) : UnaryFunction {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val isUserClick = first as Ref.BooleanRef
                val allList = second as ArrayList<ListItem>
                val startPos = third as Ref.IntRef
                val callback = fourth as ItemHandler
                val sensitivePayload = fifth as Bundle?

                val clickedItem = value as ListItem

                isUserClick.element = true

                // indexOf matches by equals and returns the first match. An item missing from
                // allList gives -1, which means an empty batch and an unchanged startPos.
                val clickedIndex = allList.indexOf(clickedItem)
                val dataList: List<ListItem> = if (clickedIndex != -1) {
                    // Takes the items from startPos up to and including the clicked one, then
                    // moves startPos past it. Example: startPos 2 and a click at index 5 give
                    // items 2 to 5, and startPos becomes 6. A click before startPos gives an empty
                    // batch and leaves startPos where it is. The result is a view of allList, not
                    // a copy.
                    val result = allList.subList(minOf(startPos.element, clickedIndex + 1), clickedIndex + 1)
                    startPos.element = maxOf(startPos.element, clickedIndex + 1)
                    result
                } else {
                    emptyList()
                }

                // The handler receives the item's key, the possibly null Bundle, the item and the
                // batch, in that order.
                callback.handle(clickedItem.key, sensitivePayload, clickedItem, dataList)
                return Unit
            }
            else -> {
                val useCase = first as BannerUseCase
                val key = second as BannerAdKey
                val adView = third as BannerView
                val type = fourth as BannerAdType
                val listener = fifth as BannerViewModel
                val adUnitId = value as String

                // This is set before the cache lookup, so it stays true even when an unknown
                // banner type returns null below without loading.
                useCase.isRequested = true

                val repository = useCase.repository
                val bannerKey = key.value

                // The same callback serves both paths: it is called directly with a cached ad, and
                // it is wrapped into loadCallback for a fresh load.
                val reshowCallback = MultiCallback(23, useCase, listener)

                // Prefer the cached ad for this key, then any free cached ad, then the cached ad for this key even if busy
                val reusableAd = repository.cache.state.value.ads[bannerKey]?.takeIf { !it.inUse }
                    ?: repository.cache.state.value.ads.values.firstOrNull { !it.inUse }
                    ?: repository.cache.state.value.ads[bannerKey]

                if (reusableAd != null) {
                    Log.d("TAG_ADS", "$bannerKey -> fetchBannerAd: Reshowing Ad")
                    // A cached ad skips the request entirely and leaves adView untouched.
                    reshowCallback.invoke(reusableAd)
                } else {
                    val loader = repository.loader
                    val loadCallback = KeyedCallback(12, reshowCallback, repository, bannerKey)

                    // Build the ad request for the banner type
                    val config: AdRequestConfig = when (type.ordinal) {
                        0 -> AdRequestConfig(AdRequestBuilder(1))
                        1 -> {
                            val builder: ExtrasBuilder = AdRequestBuilder(1)
                            val bundle = Bundle().also { it.putString("collapsible", "top") }
                            AdRequestConfig(builder.addExtras(bundle) as AdRequestBuilder)
                        }
                        2 -> {
                            val builder: ExtrasBuilder = AdRequestBuilder(1)
                            val bundle = Bundle().also { it.putString("collapsible", "bottom") }
                            AdRequestConfig(builder.addExtras(bundle) as AdRequestBuilder)
                        }
                        else -> {
                            BranchErrors.noBranchMatched()
                            return null
                        }
                    }

                    val adContext = loader.context
                    val density = adContext.resources.displayMetrics.density

                    // The width is read in pixels, from the window bounds on API 30 and above or
                    // from the default display's metrics below that. A missing WindowManager gives
                    // null; a missing display leaves the new DisplayMetrics width at 0.
                    val adWidthDp: Float? = when {
                        Build.VERSION.SDK_INT >= 30 -> {
                            adContext.getSystemService(WindowManager::class.java)
                                ?.currentWindowMetrics?.bounds?.width()
                                ?.toFloat()
                        }
                        else -> {
                            val display = adContext.getSystemService(DisplayManager::class.java)
                                ?.getDisplay(Display.DEFAULT_DISPLAY)
                            val metrics = DisplayMetrics()
                            display?.getMetrics(metrics)
                            metrics.widthPixels.toFloat()
                        }
                    }

                    // Adaptive banner height: derived from the width, capped at 15% of the screen height
                    val adSize = run {
                        adWidthDp?.let { width ->
                            val adWidth = (width / density).toInt()
                            val resources: Resources? =
                                (adContext.applicationContext ?: adContext).resources
                            val displayMetrics = resources?.displayMetrics
                            val screenHeightDp =
                                if (resources != null && displayMetrics != null && resources.configuration != null) {
                                    // If resources, metrics or configuration is null, the result
                                    // is -1, which selects HEIGHT_UNAVAILABLE.
                                    Math.round(displayMetrics.heightPixels / displayMetrics.density)
                                } else -1

                            if (screenHeightDp == -1) {
                                BannerSize.HEIGHT_UNAVAILABLE
                            } else {
                                // The cap is 15% of the screen height in dp, never more than 90.
                                // An 800 dp screen gives min(90, 120) = 90.
                                val heightVal = Math.min(90, Math.round(screenHeightDp * 0.15f))
                                // The width tier is cut to the cap and then raised to at least 50.
                                // Example: width 360 on an 800 dp screen gives round(360 / 320 *
                                // 50) = 56, then min(56, 90) = 56 and max(56, 50) = 56, so the
                                // size is 360 by 56. A width of 0 ends at 50.
                                val height = Math.max(
                                    Math.min(
                                        when {
                                            adWidth > 655 -> Math.round(adWidth / 728f * 90f)
                                            adWidth > 632 -> 81
                                            adWidth > 526 -> Math.round(adWidth / 468f * 60f)
                                            adWidth > 432 -> 68
                                            else -> Math.round(adWidth / 320f * 50f)
                                        },
                                        heightVal
                                    ),
                                    50
                                )
                                BannerSize(adWidth, height)
                            }.also { it.isAdaptive = true }
                        } ?: BannerSize.FALLBACK
                    }

                    // The unit id, size and listener are set before load(config). The listener
                    // gets the key, loadCallback, the unit id, this view and the loader.
                    adView.apply {
                        setAdUnitId(adUnitId)
                        setAdSize(adSize)
                        setAdListener(AdListenerImpl(bannerKey, loadCallback, adUnitId, this, loader))
                        load(config)
                    }
                    Log.d("TAG_ADS", "$bannerKey -> loadBanner: Requesting admob server for ad...")
                }
                return Unit
            }
        }
    }
}
