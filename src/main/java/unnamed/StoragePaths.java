/*
 * Reads the bucket name from a string resource and builds that bucket's path inside the shared
 * public Pictures directory, both fixed at construction.
 */
package unnamed;

import android.app.Application;
import android.os.Environment;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class StoragePaths {
    public final String bucketName;
    public final String storagePath;

    public StoragePaths(Application application) {
        String name = application.getResources().getString(R.string.storage_bucket_name);
        bucketName = name;
        StringBuilder sb = new StringBuilder();
        // The result ends with a separator: a bucket named Album gives the Pictures path followed
        // by /Album/, so file names can be appended directly.
        sb.append(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES));
        sb.append("/");
        sb.append(bucketName);
        sb.append("/");
        storagePath = sb.toString();
    }
}
