package base

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity base holding the view binding made by [bindingInflater] from the activity's own
 * layout inflater. The binding is built on first read; the subclass sets it as content view.
 */
abstract class BaseActivity<VB : ViewBinding>(val bindingInflater: (LayoutInflater) -> VB) : AppCompatActivity() {

    val binding: VB by lazy { bindingInflater.invoke(layoutInflater) }
}
