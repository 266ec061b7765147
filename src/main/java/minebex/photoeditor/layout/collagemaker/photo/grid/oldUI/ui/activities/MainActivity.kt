package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import base.BaseActivity

import com.dialogbox.codes.ads.Platinum

import databinding.ActivityMainBinding

import kotlin.system.exitProcess

import org.koin.core.context.GlobalContext

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard

import unnamed.ActivityInsetsListener
import unnamed.NavigationListener
import unnamed.PreferencesStore
import unnamed.SharedState

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    var pendingReset = false
    /** Set by the destination listener: true on full-screen destinations, the dashboard and onboarding. */
    @JvmField var hideBottomNavigation = false
    /** Top inset (status bar or display cutout) recorded by the insets listener; 0 until it runs. */
    @JvmField var topInset = 0
    /** When set, the root view gets no top padding, and screens pad themselves by topInset. */
    @JvmField var edgeToEdge = false
    val statusBarHeight: Int get() = topInset
    val topMargin: Int get() = topInset
    private val navHostController by lazy { (supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment).navController }
    private val lazyHelper by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this) }
    /** The activity's banner view model; the destination listener loads and destroys the DASHBOARD banner with it. */
    @JvmField val bannerViewModel: Lazy<ViewModelBanner> = viewModel<ViewModelBanner>()
    private val preferencesStore: PreferencesStore by inject()

    companion object {
        /**
         * The program's own premium screens (mvi premium set), plus the ids of isPremiumFragment:
         * they show no banner and no bottom navigation.
         */
        @JvmStatic
        fun isFullScreenDestination(id: Int): Boolean {
            return isPremiumFragment(id) ||
                    id == R.id.premiumFragment ||
                    id == R.id.weeklyPremiumFragment ||
                    id == R.id.monthlyPremiumFragment ||
                    id == R.id.premiumOfferFragment ||
                    id == R.id.premiumChristmasFragment ||
                    id == R.id.premiumNewYearFragment ||
                    id == R.id.premiumBlackFridayFragment ||
                    id == R.id.premiumThanksgivingFragment
        }

        /**
         * True only for the destination ids listed here. Any other id gives false, so a new
         * premium screen must be added to this list.
         */
        @JvmStatic
        fun isPremiumFragment(id: Int): Boolean {
            return id == R.id.fragmentPremium ||
                    id == R.id.fragmentPremiumMonthly ||
                    id == R.id.fragmentPremiumYearly ||
                    id == R.id.fragmentSplashPremiumChristmas ||
                    id == R.id.fragmentSplashPremiumNewYear ||
                    id == R.id.fragmentPremiumChristmas ||
                    id == R.id.fragmentPremiumNewYear ||
                    id == R.id.fragmentPremiumOffer ||
                    id == R.id.fragmentPremiumOfferChristmas ||
                    id == R.id.fragmentPremiumOfferNewYear
        }

    }

    fun getNavController() = navHostController

    fun getAppPreferences(): PreferencesStore = preferencesStore

    fun getNavigator(): Navigator = Navigator(navHostController)

    /** The main graph's controller, as the program's helpers reach it (getNavigator().navController). */
    class Navigator(@JvmField val navController: NavController)

    fun navigateToExit() {
        getNavController().navigate(R.id.action_global_fragmentExit)
    }

    /**
     * With sure set, nothing happens until the user confirms the dialog. With sure unset, no
     * dialog is shown and the pop happens at once.
     */
    fun showDiscardDialog(pictureId: Int, sure: Boolean) {
        DialogDiscard().apply {
            callback = {
                // The destination is checked again at confirm time, so a late confirmation after
                // navigating elsewhere pops nothing.
                if (getNavController().currentBackStackEntry?.destination?.id == pictureId) {
                    getNavController().popBackStack()
                }
            }
        }.apply {
            if (sure) show(supportFragmentManager, "discard_dialog")
            else {
                val id = getNavController().currentBackStackEntry?.destination?.id
                if (id == pictureId) getNavController().popBackStack()
            }
        }
    }

    /**
     * Ends the whole process, and no code after exitProcess runs. The state below is cleared
     * first, while the process is still alive.
     */
    fun resetAndExit() {
        val currentView: View = findViewById(R.id.main)
        // detach the listener set on the root view
        ViewCompat.setOnApplyWindowInsetsListener(currentView, null)
        Log.d("TAG_MyTag", "reset: destroying objects")
        // reset the shared flags
        SharedState.colorPickBitmap = null
        SharedState.openLayoutOnStart = false
        SharedState.flag = false
        SharedState.showGalleryTip = true
        // Joins with the ads controller (ads helper): its state's callback = null, isReleased = true.
        // getManager().getState().apply {
        //     callback = null
        //     isReleased = true
        // }
        // close and clear the shared instance
        GlobalContext.stopKoin()
        exitProcess(-1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Platinum.get(this)
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, ActivityInsetsListener(this, 0))
        getNavController().addOnDestinationChangedListener(NavigationListener(0, this))
        getNavController().addOnDestinationChangedListener(NavigationListener(1, this))
    }

}
