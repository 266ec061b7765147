package minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import base.BaseActivity

import com.dialogbox.codes.ads.Platinum

import databinding.ActivityMainBinding

import factory.DialogFactory

import i2.k0_2

import kotlin.system.exitProcess

import listeners.OnDiscardListener

import org.slf4j.helpers.f_2

import minebex.photoeditor.layout.collagemaker.photo.grid.R

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    var pendingReset = false
    private val navHostController by lazy { (supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment).navController }
    private val lazyHelper by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this) }

    companion object {
        /**
         * True only for the destination ids listed here. Any other id gives false, so a new
         * premium screen must be added to this list.
         */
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

    fun navigateToExit() {
        getNavController().navigate(R.id.action_global_fragmentExit)
    }

    /**
     * With sure set, nothing happens until the user confirms the dialog. With sure unset, no
     * dialog is shown and the pop happens at once.
     */
    fun showDiscardDialog(pictureId: Int, sure: Boolean) {
        DialogFactory.newDiscardDialog(7, false).apply {
            listener = OnDiscardListener {
                // The destination is checked again at confirm time, so a late confirmation after
                // navigating elsewhere pops nothing.
                if (getNavController().currentBackStackEntry?.destination?.id == pictureId) {
                    getNavController().popBackStack()
                }
            }
        }.apply {
            if (sure) l(supportFragmentManager, "discard_dialog")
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
        k0_2.k(currentView, null)
        Log.d("TAG_MyTag", "reset: destroying objects")
        // reset the shared flags
        f_2.c = null
        f_2.d = false
        f_2.f = false
        f_2.e = true
        getManager().getState().apply {
            callback = null
            isReleased = true
        }
        // close and clear the shared instance
        synchronized(au.a_2.a) {
            au.a_2.b?.a()
            au.a_2.b = null
        }
        exitProcess(-1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Platinum.get(this)
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            f2.b_2(this)
        } else {
            a0.e_2(10, this)
        }).O()
        super.onCreate(savedInstanceState)
    }

}
