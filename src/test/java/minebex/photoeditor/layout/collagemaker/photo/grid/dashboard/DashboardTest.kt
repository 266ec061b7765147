/*
 * Runs MainActivity under Robolectric as a returning buyer and checks the dashboard's tabs,
 * settings screens and navigation. setUp writes the preference flags, builds the activity and
 * idles the looper until the dashboard is current. It then adds a placeholder destination and
 * action to the live graph, so Home's collage tap has somewhere to go. The helpers walk nested
 * NavHostFragments: the activity's host holds the dashboard, and the dashboard's own host holds
 * the current tab. tearDown resets the app locales and stops Koin so each test starts fresh.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.dashboard

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieAnimationView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.FragmentDashboard
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.home.FragmentHome
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.dashboard.settings.FragmentSetting
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.ui.FragmentProjects
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogRating
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.feedback.FragmentFeedback
import unnamed.FragmentFeedbackBinding
import unnamed.LanguageAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The dashboard as a new user reaches it (start destination set to fragmentDashboard until the
 * first-run screens build): Home first, the Projects and Settings tabs, dark mode, rating,
 * feedback, the in-app language, the discard dialog, and a home tap.
 * Destinations of other parts not in the build yet are plain placeholders added in test code.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(app)
        // A buyer: the dashboard's automatic premium offer (2 s after it opens, DashboardPremiumTest)
        // would otherwise replace the dashboard in the middle of these tab tests.
        // A later run (the first run is over) from the launcher: the splash leads to the dashboard.
        app.getSharedPreferences("photo_editor_app", 0).edit()
            .putBoolean("AppLanguage", false).putBoolean("isBillingRequire", false).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ten seconds of looper time lets the splash's timed work run until the dashboard is
        // reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val nav = activity.getNavController()
        // Every test relies on starting from the dashboard, so setUp fails at once otherwise.
        assertEquals(R.id.fragmentDashboard, nav.currentDestination!!.id)
        nav.graph.apply {
            // Placeholder for another part's destination (the collage graph).
            val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
            // The placeholder is a plain Fragment under the fragment navigator, enough for
            // navigation to land on fragmentSelectPictures.
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = R.id.fragmentSelectPictures; setClassName(Fragment::class.java.name)
            })
            // The dashboard's collage action is pointed at that placeholder, so navigating with it
            // resolves.
            findNode(R.id.fragmentDashboard)!!.putAction(
                R.id.action_fragmentDashboard_to_nav_graph_collage, NavAction(R.id.fragmentSelectPictures)
            )
        }
    }

    @After
    fun tearDown() {
        // Application locales set through AppCompatDelegate persist across tests, so the language
        // test's "fr" is cleared here.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The cast fails whenever another screen, such as feedback, is the primary destination.
     */
    private fun dashboard() = (activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as FragmentDashboard

    private fun tabHost() = dashboard().childFragmentManager.findFragmentById(R.id.fcv_container_Dashboard) as NavHostFragment

    private fun currentTab() = tabHost().childFragmentManager.primaryNavigationFragment

    private fun openSettings(): FragmentSetting {
        // The tab bar's item views carry the destination ids, so clicking the view with id
        // fragmentSetting switches to the Settings tab.
        activity.findViewById<View>(R.id.fragmentSetting).performClick()
        idle()
        return currentTab() as FragmentSetting
    }

    /**
     * ColorUtils.calculateContrast rejects a translucent background, so the background is first
     * composited over black. The result is the WCAG contrast ratio.
     */
    private fun contrast(text: Int, background: Int) = ColorUtils.calculateContrast(text, ColorUtils.compositeColors(background, Color.BLACK))

    @Test
    @Config(qualifiers = "night")
    fun atNightHomeAndSettingsTextStaysReadable() {
        val home = currentTab() as FragmentHome
        val gradient = (activity.binding.rootLayout.background as GradientDrawable).colors!!
        val heading = home.requireView().findViewById<TextView>(R.id.mtv_heading_Home).currentTextColor
        // Every gradient stop must give the heading at least 4.5:1, the WCAG AA level for normal
        // text.
        gradient.forEach { assertTrue("heading on the dashboard background", contrast(heading, it) >= 4.5) }
        // The offer card's background colour is the default colour of its GradientDrawable's
        // ColorStateList.
        val offer = (home.binding.clOfferHome.background as GradientDrawable).color!!.defaultColor
        assertTrue("cancel on the offer", contrast(home.binding.mbCancelTimerHome.currentTextColor, offer) >= 4.5)

        val settings = openSettings()
        val row = settings.binding.mtvRateSettings.currentTextColor
        gradient.forEach { assertTrue("settings row on the dashboard background", contrast(row, it) >= 4.5) }
    }

    @Test
    fun homeAiToolTilesShowTheirArt() {
        val list = (currentTab() as FragmentHome).binding.rcvAiListHome
        // This class's waitFor does not run the looper, so conditions that need UI work call idle
        // themselves.
        waitFor { idle(); list.childCount > 0 }
        for (i in 0 until list.childCount) {
            val art = list.getChildAt(i).findViewById<LottieAnimationView>(R.id.lav_anim_Item)
            waitFor { idle(); art.composition != null }
            // A loaded composition with no layers would draw nothing, so each tile must have at
            // least one layer.
            assertTrue("tile $i draws a shape", art.composition!!.layers.isNotEmpty())
        }
    }

    @Test
    fun settingsShowsTheAppVersion() {
        val version = openSettings().binding.mtvVersionNumberSettings.text.toString()
        // The shown text must equal the package's versionName and must not be blank.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, version)
        assertTrue(version.isNotBlank())
    }

    @Test
    fun dashboardShowsHomeProjectsThenSettingsAndDarkModeIsAppliedAndRemembered() {
        assertTrue(currentTab() is FragmentHome)
        activity.findViewById<View>(R.id.fragmentProjects).performClick()
        idle()
        assertTrue(currentTab() is FragmentProjects)
        val settings = openSettings()
        assertEquals(R.id.fragmentSetting, tabHost().navController.currentDestination!!.id)
        val uiMode = app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        settings.binding.msUiModeSettings.performClick()
        idle()
        // The shadow UiModeManager records the application night mode the switch set.
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiMode).applicationNightMode)
        val prefs = app.getSharedPreferences("photo_editor_app", 0)
        // Polled without idling, so the stored flag must be written by background work or already
        // be in place.
        waitFor { prefs.getBoolean("darkMode", false) }

        // Back on Home and again on Settings: the switch shows the stored choice.
        activity.findViewById<View>(R.id.fragmentHome).performClick()
        idle()
        val again = openSettings()
        // A freshly opened Settings must show the switch checked from the stored choice.
        assertTrue(again.binding.msUiModeSettings.isChecked)

        again.binding.msUiModeSettings.performClick()
        idle()
        assertEquals(UiModeManager.MODE_NIGHT_NO, shadowOf(uiMode).applicationNightMode)
        waitFor { !prefs.getBoolean("darkMode", true) }
    }

    @Test
    fun ratingFourOrFiveOpensTheStorePageAndFewerOpensFeedback() {
        // Each call opens Settings anew, sets the rating bar directly and submits through the
        // rating dialog.
        fun rate(stars: Float) {
            val settings = openSettings()
            settings.binding.mtvRateSettings.performClick()
            idle()
            val dialog = settings.childFragmentManager.findFragmentByTag("dialog_rating") as DialogRating
            dialog.binding.ratingBar.rating = stars
            dialog.binding.mbSubmit.performClick()
            idle()
        }
        rate(4f)
        // nextStartedActivity removes the intent it returns. The 4-star submit must have started a
        // VIEW intent at the store page for this package.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)

        rate(3f)
        // Null means the 3-star submit started no activity; instead the main graph moved to
        // feedback.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(R.id.fragmentFeedback, activity.getNavController().currentDestination!!.id)
    }

    @Test
    fun feedbackSendsTheTickedIssuesAndTheCommentByEmail() {
        openSettings().binding.mtvFeedbackSettings.performClick()
        idle()
        idle() // the options come one second after the screen opens
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_container_Main) as NavHostFragment
        val binding = (host.childFragmentManager.primaryNavigationFragment as FragmentFeedback).binding as FragmentFeedbackBinding
        val boxes = binding.llIssues
        // Ticks the first and the last issue boxes.
        boxes.getChildAt(0).performClick()
        boxes.getChildAt(boxes.childCount - 1).performClick()
        // The comment has surrounding spaces; the body must end with it trimmed.
        binding.feedbackInput.setText("  Frames look blurry ")
        binding.btnSubmit.performClick()

        // The started intent is a chooser, and the mail intent sits in its EXTRA_INTENT.
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(app.getString(R.string.app_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // Ticked issue labels are joined by ", " under an "Issues:" heading.
        assertTrue(body, body.contains("Issues: \nApp crashes, Others \n"))
        assertTrue(body, body.endsWith("Comments: \nFrames look blurry"))
    }

    @Test
    fun homeFeatureTapReachesItsDestinationOnceOnly() {
        val home = currentTab() as FragmentHome
        // Adapter position 0 of the features list is the collage tile.
        // findViewHolderForAdapterPosition returns null until that row is laid out.
        val collage = home.binding.rcvFeaturesListHome.findViewHolderForAdapterPosition(0)!!.itemView
        collage.performClick()
        idle()
        val nav = activity.getNavController()
        // The tap reaches the placeholder destination added in setUp.
        assertEquals(R.id.fragmentSelectPictures, nav.currentDestination!!.id)

        // Back on the dashboard, its new view does not carry out the same request again.
        nav.popBackStack()
        idle()
        assertEquals(R.id.fragmentDashboard, nav.currentDestination!!.id)
        assertTrue(currentTab() is FragmentHome)
    }

    @Test
    fun inAppLanguageSearchPickAndApplyChangesTheLanguage() {
        openSettings().binding.mtvAppLanguageSettings.performClick()
        idle()
        val nav = activity.getNavController()
        assertEquals(R.id.fragmentInAppLanguage, nav.currentDestination!!.id)
        // Sets the search text without submitting it; filtering has to follow the text alone.
        activity.findViewById<SearchView>(R.id.searchView_In_App_Language).setQuery("fren", false)
        val list = activity.findViewById<RecyclerView>(R.id.rv_languages_In_App_Language)
        val adapter = list.adapter as LanguageAdapter
        // The filter must leave only the "fr" entry, with a single row bound.
        waitFor { idle(); adapter.currentList.map { it.code } == listOf("fr") && list.childCount == 1 }
        list.getChildAt(0).performClick()
        waitFor { idle(); adapter.getSelectedLanguage()?.code == "fr" }
        // The search text still filters the list the pick republished
        assertEquals(listOf("fr"), adapter.currentList.map { it.code })
        activity.findViewById<View>(R.id.mb_continue_In_App_Language).performClick()
        idle()
        // Continue must apply "fr" as the application locale and return to the dashboard.
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(R.id.fragmentDashboard, nav.currentDestination!!.id)
    }

    @Test
    fun discardDialogPopsOnlyAfterConfirmWhenAsked() {
        val nav = activity.getNavController()
        openSettings().binding.mtvFeedbackSettings.performClick()
        idle()
        // With true, the dialog is shown and the feedback screen stays until the dialog is
        // confirmed.
        activity.showDiscardDialog(R.id.fragmentFeedback, true)
        idle()
        assertEquals(R.id.fragmentFeedback, nav.currentDestination!!.id)
        val dialog = activity.supportFragmentManager.findFragmentByTag("discard_dialog") as DialogDiscard
        dialog.binding.mtvConfirm.performClick()
        idle()
        // Confirming pops back to the dashboard.
        assertEquals(R.id.fragmentDashboard, nav.currentDestination!!.id)

        openSettings().binding.mtvFeedbackSettings.performClick()
        idle()
        // With false, no dialog waits; the screen is popped straight back to the dashboard.
        activity.showDiscardDialog(R.id.fragmentFeedback, false)
        idle()
        assertEquals(R.id.fragmentDashboard, nav.currentDestination!!.id)
    }

    /**
     * Unlike CollageFlow.waitFor, this never runs the looper. It re-checks for up to 5 s of real
     * time, 20 ms apart, and then asserts once more.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }
}
