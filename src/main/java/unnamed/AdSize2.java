/*
 * Parses a JSON array of size objects into AdSize2 values holding a width, a height and a
 * fluid-height flag.
 */
package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;

public final class AdSize2 {
    public final int width;
    public final int height;
    public final boolean fluidHeight;

    public AdSize2(int width, int height, boolean fluidHeight) {
        this.width = width;
        this.height = height;
        this.fluidHeight = fluidHeight;
    }

    /**
     * Expects the reader at the start of an array and leaves it just past the array's end; any
     * reader error is rethrown unchecked.
     */
    public static ArrayList<AdSize2> parseAdSizes(JsonReader jsonReader) {
        try {
            ArrayList<AdSize2> sizes = new ArrayList<>();
            jsonReader.beginArray();

            while(jsonReader.hasNext()) {
                // Keys absent from an object keep these defaults, so {"width":320} yields width
                // 320, height 0, not fluid.
                int width = 0;
                int height = 0;
                boolean fluidHeight = false;
                jsonReader.beginObject();

                while(jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    if ("width".equals(name)) {
                        width = jsonReader.nextInt();
                    } else if ("height".equals(name)) {
                        height = jsonReader.nextInt();
                    } else if ("is_fluid_height".equals(name)) {
                        fluidHeight = jsonReader.nextBoolean();
                    } else {
                        // Unknown keys are skipped, so extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }

                jsonReader.endObject();
                sizes.add(new AdSize2(width, height, fluidHeight));
            }

            jsonReader.endArray();
            return sizes;
        } catch (Throwable thrown) {
            // The throw keeps the compiler satisfied; sneakyThrow itself throws and never returns
            // normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from JsonReader without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
