package unnamed;

import java.io.File;

public abstract class FileUtils extends BitmapUtils {


    /**
     * getFileExtension
     * get specified file extension
     *
     * @param file the file whose name is examined
     * @return file extension, or "" when the name has no '.'
     */
    public static String getFileExtension(File file) {
        String fileName = file.getName();
        // A name with no '.' gives "". A name ending in '.' also gives "", because the substring
        // starts past the end.
        int index = Strings.findChar(fileName, '.', 0, 6);
        if (index == -1) {
            return "";
        } else {
            // For "photo.jpg" this returns "jpg", without the dot.
            String substring = fileName.substring(index + 1, fileName.length());
            return substring;
        }
    }
}
