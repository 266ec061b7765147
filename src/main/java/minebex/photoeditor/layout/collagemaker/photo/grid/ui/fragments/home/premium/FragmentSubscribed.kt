/*
 * Shows a status screen whose texts depend on the "IsSubscribed" preference, which is read once on
 * first use. When that flag is false, the manage button is shown and the body includes the stored
 * "billingType" value. All three buttons make the same goTo call.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.premium

import android.view.View
import databinding.FragmentSubscribedBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.goTo
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable

class FragmentSubscribed : BaseFragmentStable<FragmentSubscribedBinding>(R.layout.fragment_subscribed){
    /**
     * A missing key counts as not subscribed.
     */
    private val isSubscribed by lazy { diComponent.sharedPrefsManager.preferences.getBoolean("IsSubscribed", false) }

    override fun setupViews() {
        binding.mbManageSubscribed.visibility = if (!isSubscribed) View.VISIBLE else View.GONE

        val proTitle = when{
            // If the fragment has no context, the title falls back to an empty string.
            isSubscribed -> context?.resources?.getString(R.string.pro_title_two) ?: ""
            else -> context?.resources?.getString(R.string.pro_title_one) ?: ""
        }

        val proDescription = when{
            isSubscribed -> context?.resources?.getString(R.string.pro_body_two) ?: ""
            else -> {
                // A missing key and a stored null both end up as "-".
                val billingId = diComponent.sharedPrefsManager.preferences.getString("billingType", "-") ?: "-"
                context?.resources?.getString(R.string.pro_body_one, billingId) ?: ""
            }
        }

        binding.mtvTitleSubscribed.text = proTitle
        binding.mtvBodySubscribed.text = proDescription

        binding.ivCloseSubscribed.setOnClickListener { goTo(R.id.fragmentSubscribed) }
        binding.mbManageSubscribed.setOnClickListener { goTo(R.id.fragmentSubscribed) }
        binding.mbDoneSubscribed.setOnClickListener { goTo(R.id.fragmentSubscribed) }
    }
}
