/*
 * Shows a plan-picker screen that fills its price labels from the billing product list, lets the
 * user choose one of three subscription plans, and starts a purchase for that choice. The LiveData
 * observer stores price strings in dpPremium and then calls updatePrices, which reads them back
 * for the currently selected plan. selectedPlan is the shared state: selectPlan sets it from card
 * clicks, and both updatePrices and the purchase button read it. Closing the screen, pressing back
 * and a successful purchase all go through exitToMain, which stores a preference flag before
 * opening MainActivity.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities

import analytics.AnalyticsLogger
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import com.belberen.billing.dataClasses.ProductType
import extensions.onClickDebounced
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.ActivityPremiumBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.AppUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities.base.BaseActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogPremiumLifetime
import viewmodels.PremiumViewModel

class ActivityPremium : BaseActivity<ActivityPremiumBinding>(ActivityPremiumBinding::inflate) {

    /**
     * Holds product ids, plan ids and price strings; the billing observer writes prices into it
     * that updatePrices and the purchase handler later read.
     */
    val dpPremium by lazy { PremiumViewModel(this) }
    /**
     * Index of the chosen plan: the shown click handlers set 0, 1 or 2, and it starts at 1 so the
     * second card is preselected. It also indexes premiumPackages and planMessages.
     */
    private var selectedPlan = 1
    private var selectedId = ""
    private val dialogPremiumLifetime by lazy { DialogPremiumLifetime() }

    init {
        isFullScreen = true
    }

    /**
     * One callback serves every purchase path; a false result does nothing, so the user stays on
     * this screen.
     */
    private val onPurchaseListener: (Boolean) -> Unit = { isPurchased ->
        if (isPurchased) {
            exitToMain()
        }
    }

    override fun onCreated() {
        AnalyticsLogger.logEvent("SPLASH_PREMIUM")
        // Back goes through the same exit as the close button, so the preference is written on
        // either route.
        AppUtils.handleBackPress(this) {
            exitToMain()
        }
        // Runs before any prices arrive, so the first text comes from whatever dpPremium already
        // holds; no shake plays because the plan is unchanged.
        selectPlan(selectedPlan)
        diComponent.apply {
            // Runs on every emission of the product list, and the locals below reset each time, so
            // a plan missing from a list leaves its amount at 0.0.
            billingHelper.productDetailsLiveData.observe(this@ActivityPremium) { products ->
                Log.d("TAG_MyTag", "Billing: initObservers: $products")
                var weeklyPrice = 0.0
                var weeklySignup = 0.0
                var monthlyPrice = 0.0
                var symbol = ""

                for (product in products) {
                    when (product.productType) {
                        ProductType.inapp -> {
                            // The one-time product is recognised by matching the app's own package
                            // name.
                            if (product.productId == packageName) {
                                dpPremium.lifetimePrice = product.price
                            }
                        }

                        ProductType.subs -> {
                            // Prices arrive in micros
                            if (product.productId == dpPremium.subscriptionProductIds[0] && product.planId == dpPremium.subscriptionPlanIds[0]) {
                                // Micros divided by one million give the currency amount, for
                                // example 1,990,000 becomes 1.99.
                                weeklySignup = product.priceAmountMicros / (1000 * 1000.0)
                                dpPremium.weeklyPrice = product.price
                                binding.mtvPriceFirstPremium.text = product.price
                            } else if (product.productId == dpPremium.subscriptionProductIds[1] && product.planId == dpPremium.subscriptionPlanIds[1]) {
                                monthlyPrice = product.priceAmountMicros / (1000 * 1000.0)
                                dpPremium.monthlyPrice = product.price
                                binding.mtvPriceSecondPremium.text = product.price
                            } else if (product.productId == dpPremium.subscriptionProductIds[2] && product.planId == dpPremium.subscriptionPlanIds[2]) {
                                // This holds the third plan's amount, which is divided by 52 below
                                // to show a per-week figure.
                                weeklyPrice = product.priceAmountMicros / (1000 * 1000.0)
                                symbol = product.currencyCode
                                dpPremium.freeTrialPeriod = product.freeTrialPeriod
                                dpPremium.yearlyPrice = product.price
                                binding.mtvBodyThirdPremium.text = getString(R.string.just_rs_per_year, product.price)
                            }
                        }

                        else -> {}
                    }
                }
                // For example, 29.99 / 52 shows as "0.577". String.format uses the default locale,
                // so the separator may be a comma. If the third plan is absent, the label reads "
                // 0.000" with no symbol.
                val priceYearlyPerWeek =
                    String.format("%.3f", (weeklyPrice / 52.0))
                val header = "$symbol $priceYearlyPerWeek"
                binding.mtvPriceThirdPremium.text = header
                // Saving of the second plan against four periods of the first one
                val weeklyPriceForMonth = weeklySignup * 4.0
                val percentageSaved =
                    ((weeklyPriceForMonth - monthlyPrice).toFloat() / weeklyPriceForMonth) * 100
                binding.mtvSaveSecondPremium.text =
                    getString(R.string.save_rs, percentageSaved.toInt())
                // Called last so the message and free-trial text use the prices stored just above.
                this@ActivityPremium.updatePrices()
            }
        }
        binding.mbClosePremium.setOnClickListener {
            exitToMain()
        }
        binding.mbFooterPremium.setOnClickListener {
            // Flips the footer's selected state and mirrors the flip onto the close button;
            // purchases are not affected.
            it.isSelected = !it.isSelected
            binding.mbClosePremium.isSelected = !binding.mbClosePremium.isSelected
        }
        // The 500 ms debounce keeps a quick double tap from launching two billing flows.
        binding.llPurchasePremium.onClickDebounced(500L) {
            // premiumPackages must have an entry for each selectable index, or this throws before
            // billing starts.
            selectedId = dpPremium.premiumPackages[selectedPlan].productId
            val productId = dpPremium.inAppProductIds[0]
            when (selectedPlan) {
                0 -> diComponent.billingHelper.subscribe(
                    this,
                    dpPremium.subscriptionProductIds[0],
                    dpPremium.subscriptionPlanIds[0],
                    onPurchaseListener
                )

                1 -> diComponent.billingHelper.subscribe(
                    this,
                    dpPremium.subscriptionProductIds[1],
                    dpPremium.subscriptionPlanIds[1],
                    onPurchaseListener
                )

                2 -> diComponent.billingHelper.subscribe(
                    this,
                    dpPremium.subscriptionProductIds[2],
                    dpPremium.subscriptionPlanIds[2],
                    onPurchaseListener
                )

                3 -> diComponent.billingHelper.purchaseInApp(
                    this,
                    productId,
                    onPurchaseListener
                )
            }
        }
        binding.vFirstPremium.setOnClickListener {
            selectPlan(0)
        }
        binding.vSecondPremium.setOnClickListener {
            selectPlan(1)
        }
        binding.vThirdPremium.setOnClickListener {
            selectPlan(2)
        }
    }

    /**
     * planMessages is guarded by isValidIndex, but premiumPackages is indexed directly, so it must
     * cover the selected plan. The free-trial line is shown only for plan 2, the plan whose
     * product supplies freeTrialPeriod.
     */
    fun updatePrices() {
        if (AppUtils.isValidIndex(
                selectedPlan,
                dpPremium.planMessages
            )
        ) {
            val price = dpPremium.planMessages[selectedPlan]
            binding.mtvMessagePremium.text = price
        }
        val premiumPackage = dpPremium.premiumPackages[selectedPlan]
        val freeTrail =
            getString(
                R.string.free_trail_message,
                dpPremium.freeTrialPeriod,
                premiumPackage.price
            )
        binding.mtvActionPremium.text =
            premiumPackage.actionText
        binding.mtvFreeTrialPremium.text = freeTrail
        binding.mtvFreeTrialPremium.visibility = if (selectedPlan == 2) View.VISIBLE else View.GONE
    }

    fun selectPlan(plan: Int) {
        // The purchase button shakes only when the choice actually changes.
        if (selectedPlan != plan) {
            val animShake = AnimationUtils.loadAnimation(this, R.anim.anim_shake)
            binding.llPurchasePremium.startAnimation(animShake)
        }
        selectedPlan = plan
        updatePrices()
        // There is no else branch, so a value outside 0 to 2 refreshes the text but leaves every
        // card's highlight unchanged.
        when (selectedPlan) {
            0 -> {
                binding.vFirstPremium.setBackgroundResource(R.drawable.bg_premium_selected)
                binding.vSecondPremium.setBackgroundResource(R.drawable.bg_premium_un_selected)
                binding.vThirdPremium.setBackgroundResource(R.drawable.bg_premium_un_selected)

                binding.sivTickFirstPremium.setImageResource(R.drawable.ic_premium_tick)
                binding.sivTickSecondPremium.setImageResource(R.drawable.ic_premium_un_tick)
                binding.sivTickThirdPremium.setImageResource(R.drawable.ic_premium_un_tick)
            }

            1 -> {
                binding.vFirstPremium.setBackgroundResource(R.drawable.bg_premium_un_selected)
                binding.vSecondPremium.setBackgroundResource(R.drawable.bg_premium_selected)
                binding.vThirdPremium.setBackgroundResource(R.drawable.bg_premium_un_selected)

                binding.sivTickFirstPremium.setImageResource(R.drawable.ic_premium_un_tick)
                binding.sivTickSecondPremium.setImageResource(R.drawable.ic_premium_tick)
                binding.sivTickThirdPremium.setImageResource(R.drawable.ic_premium_un_tick)
            }

            2 -> {
                binding.vFirstPremium.setBackgroundResource(R.drawable.bg_premium_un_selected)
                binding.vSecondPremium.setBackgroundResource(R.drawable.bg_premium_un_selected)
                binding.vThirdPremium.setBackgroundResource(R.drawable.bg_premium_selected)

                binding.sivTickFirstPremium.setImageResource(R.drawable.ic_premium_un_tick)
                binding.sivTickSecondPremium.setImageResource(R.drawable.ic_premium_un_tick)
                binding.sivTickThirdPremium.setImageResource(R.drawable.ic_premium_tick)
            }
        }

    }

    fun exitToMain() {
        val sharedPreferenceUtils = diComponent.sharedPreferenceUtils
        val editor = sharedPreferenceUtils.sharedPreferences.edit()
        // apply stores the false value asynchronously, so the edit does not block the switch to
        // MainActivity; finish then removes this screen from the back stack.
        editor.putBoolean(sharedPreferenceUtils.showPremiumKey, false)
        editor.apply()
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
