/*
 * Holds two required string arguments, a before-image URI and an after-image path, that are passed
 * through androidx Navigation. fromBundle parses them from a Bundle. When a key is missing or null
 * it logs the problem and returns null instead of throwing. equals, hashCode and toString all use
 * both fields.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavArgs;

public final class FragmentEnhanceResultArgs implements NavArgs {
	public final String beforeImageUri;
	public final String afterImagePath;

	public FragmentEnhanceResultArgs(String beforeImageUri, String afterImagePath) {
		this.beforeImageUri = beforeImageUri;
		this.afterImagePath = afterImagePath;
	}

	/**
	 * The checks run in a fixed order: beforeImageUri presence, then its value, then
	 * afterImagePath presence, then its value. Only the first failure is logged. A key that is
	 * missing and a key that holds null get different messages, which is why containsKey is tested
	 * apart from the null check. Callers must handle a null return.
	 */
	public static final FragmentEnhanceResultArgs fromBundle(Bundle bundle) {
		if (!bundle.containsKey("beforeImageUri")) {
			Log.e("FragmentEnhanceResultArgs", "Required argument \"beforeImageUri\" is missing and does not have an android:defaultValue");
			return null;
		} else {
			String beforeImageUri = bundle.getString("beforeImageUri");
			if (beforeImageUri == null) {
				Log.e("FragmentEnhanceResultArgs", "Argument \"beforeImageUri\" is marked as non-null but was passed a null value.");
				return null;
			} else if (!bundle.containsKey("afterImagePath")) {
				Log.e("FragmentEnhanceResultArgs", "Required argument \"afterImagePath\" is missing and does not have an android:defaultValue");
				return null;
			} else {
				String afterImagePath = bundle.getString("afterImagePath");
				if (afterImagePath == null) {
					Log.e("FragmentEnhanceResultArgs", "Argument \"afterImagePath\" is marked as non-null but was passed a null value.");
					return null;
				} else {
					return new FragmentEnhanceResultArgs(beforeImageUri, afterImagePath);
				}
			}
		}
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof FragmentEnhanceResultArgs) {
				FragmentEnhanceResultArgs args = (FragmentEnhanceResultArgs)other;
				// Both fields are compared with String.equals. fromBundle guarantees that both are
				// non-null.
				if (this.beforeImageUri.equals(args.beforeImageUri) && this.afterImagePath.equals(args.afterImagePath)) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Each field's hash is weighted by its position. For example, a beforeImageUri hash of 2
		// and an afterImagePath hash of 5 give 5 + 2*31 = 67. Equal objects get equal hashes,
		// since the same two fields drive equals.
		return this.afterImagePath.hashCode() + this.beforeImageUri.hashCode() * 31;
	}

	@Override
	public String toString() {
		String beforeImageUri = this.beforeImageUri;
		String afterImagePath = this.afterImagePath;
		return "FragmentEnhanceResultArgs(beforeImageUri=" + beforeImageUri + ", afterImagePath=" + afterImagePath + ")";
	}
}
