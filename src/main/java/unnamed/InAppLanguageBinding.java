/*
 * Data-binding class for the in-app language layout. The static table maps five view IDs to
 * binding slots 1 to 5. The constructor pulls the toolbar, search view, language list, progress
 * bar and continue button out of the mapped views. The remaining methods only manage one
 * dirty-flag word: setVariable and onFieldChange always return false, and executeBindings just
 * clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class InAppLanguageBinding extends ViewDataBinding {
   public static final SparseIntArray sViewsWithIds;
   public final MaterialButton mbContinue;
   public final ProgressBar progressBar;
   public final RecyclerView rvLanguages;
   public final SearchView searchView;
   public final MaterialToolbar toolbar;
   public long mDirtyFlags;

   static {
      // Each slot number is an index into the array that mapBindings returns; slot 0 is left for
      // the root ConstraintLayout.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.toolbar_In_App_Language, 1);
      sViewsWithIds.put(R.id.searchView_In_App_Language, 2);
      sViewsWithIds.put(R.id.rv_languages_In_App_Language, 3);
      sViewsWithIds.put(R.id.progressBar_In_App_Language, 4);
      sViewsWithIds.put(R.id.mb_continue_In_App_Language, 5);
   }

   public InAppLanguageBinding(View root) {
      super(null, root, 0);
      // Six slots: the root plus the five IDs in sViewsWithIds, so the casts below must match the
      // view types in those positions.
      Object[] bindings = mapBindings(null, root, 6, null, sViewsWithIds);
      MaterialButton continueButton = (MaterialButton)bindings[5];
      this.mbContinue = continueButton;
      ProgressBar bar = (ProgressBar)bindings[4];
      this.progressBar = bar;
      RecyclerView languagesView = (RecyclerView)bindings[3];
      this.rvLanguages = languagesView;
      SearchView search = (SearchView)bindings[2];
      this.searchView = search;
      MaterialToolbar materialToolbar = (MaterialToolbar)bindings[1];
      this.toolbar = materialToolbar;
      // All bits are set while the fields are assigned. They are then set to 1 under the lock,
      // before requestRebind schedules a pass.
      this.mDirtyFlags = -1L;
      ConstraintLayout layout = (ConstraintLayout)bindings[0];
      // The root's tag is cleared before setRootTag stores this binding on the root view.
      layout.setTag((Object)null);
      setRootTag(root);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      return false;
   }

   @Override
   protected final void executeBindings() {
      // There are no variables to apply, so a pass only resets the flags to zero, and
      // hasPendingBindings then returns false.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      // Same sequence as the constructor: mark dirty under the lock, then ask for a rebind outside
      // it.
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         // Any nonzero value counts as pending, whether it is -1 or 1.
         if (this.mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }
}
