/*
 * Navigation directions for the global action to the explore-image destination, carrying one file
 * path as the filePath argument. Equality and hashing depend only on filePath, so two actions with
 * the same path are interchangeable. filePath must be non-null, because both hashCode and equals
 * dereference it.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class ExploreImageAction implements NavDirections {
   public final String filePath;

   public ExploreImageAction(String filePath) {
      this.filePath = filePath;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The bundle key is the literal filePath, and the receiving side has to read the argument
      // under that same name.
      bundle.putString("filePath", this.filePath);
      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.action_global_fragmentExploreImage;
   }

   @Override
   public final String toString() {
      return "ActionGlobalFragmentExploreImage(filePath=" + this.filePath + ")";
   }

   @Override
   public final int hashCode() {
      return this.filePath.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      // Identity is checked first; otherwise only another ExploreImageAction with an equal path
      // counts as equal.
      if (this != other) {
         if (other instanceof ExploreImageAction) {
            ExploreImageAction action = (ExploreImageAction) other;
            if (this.filePath.equals(action.filePath)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }
}
