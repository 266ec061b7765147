/*
 * Navigation from a fragment that only happens while that fragment's screen is the current
 * destination: a late event (a second click, a callback after the screen was left) then does
 * nothing instead of navigating from another screen, where NavController would throw.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions

import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import unnamed.FragmentUpdateTask

/** True while [fragment] is added and the current destination of its NavController is [destId]. */
fun isCurrent(fragment: Fragment, destId: Int): Boolean =
    fragment.isAdded && fragment.findNavController().currentDestination?.id == destId

/** Follows [actionId] when [fragment] is at [destId] and the action exists from there. */
fun safeNavigate(destId: Int, actionId: Int, fragment: Fragment) {
    safeNavigate(destId, actionId, fragment, null)
}

/** As [safeNavigate], passing [args] to the destination of [actionId]. */
fun safeNavigate(destId: Int, actionId: Int, fragment: Fragment, args: Bundle?) {
    if (!isCurrent(fragment, destId)) return
    val navController = fragment.findNavController()
    if (navController.currentDestination?.getAction(actionId) != null) {
        navController.navigate(actionId, args)
    }
}

/** Navigates by [directions] when [fragment] is at [destId] (the program's unnamed/FragmentUpdateTask 0). */
fun safeNavigate(fragment: Fragment, destId: Int, directions: NavDirections) {
    FragmentUpdateTask(fragment, destId, directions, 0).invoke()
}

/** Leaves [destId] (pops it) when [fragment] is at [destId]. */
fun safePopBackStack(fragment: Fragment, destId: Int) {
    if (isCurrent(fragment, destId)) {
        fragment.findNavController().popBackStack()
    }
}

/** Navigates up from [destId] when [fragment] is at [destId]. */
fun safeNavigateUp(fragment: Fragment, destId: Int) {
    if (isCurrent(fragment, destId)) {
        fragment.findNavController().navigateUp()
    }
}

/**
 * Runs [block] on the main thread while [fragment] is added: at once when called there, else
 * posted; dropped when the fragment is gone by then.
 */
fun runWhileAdded(fragment: Fragment, block: () -> Unit) {
    fragment.lifecycleScope.launch {
        if (fragment.isAdded) block()
    }
}

/**
 * The fragment shown for the current destination of [navController]: the host's primary
 * navigation fragment, which the fragment navigator sets on every navigation.
 */
fun Fragment.findNavCurrent(navController: NavController): Fragment? =
    navController.currentDestination?.let { parentFragmentManager.primaryNavigationFragment }

/** True when the current destination of [navController] is a destination of this fragment's class. */
fun Fragment.isPresentCurrent(navController: NavController): Boolean =
    (navController.currentDestination as? FragmentNavigator.Destination)?.className == javaClass.name

/**
 * Runs [onResult] each time a screen opened from here reports back; the premium screens set the
 * result "isFromEditorScreen" when they close.
 */
fun Fragment.setResultHandler(onResult: () -> Unit) {
    setFragmentResultListener("isFromEditorScreen") { _, _ -> onResult() }
}

/**
 * Sends back presses to [onBack] while the fragment's view lives. A dialog fragment takes them
 * from its own dialog, which receives them while it is shown.
 */
fun addBackCallback(fragment: Fragment, onBack: () -> Unit) {
    val dialog = (fragment as? DialogFragment)?.dialog as? ComponentDialog
    val dispatcher = dialog?.onBackPressedDispatcher ?: fragment.requireActivity().onBackPressedDispatcher
    dispatcher.addCallback(fragment.viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
    })
}
