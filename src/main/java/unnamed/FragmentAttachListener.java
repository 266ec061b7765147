/*
 * Callback interface with one method that receives an owner object and a Fragment and returns
 * nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentAttachListener {
    public void onFragmentAttached(androidx.fragment.app.u owner, Fragment fragment);
}
