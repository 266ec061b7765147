/*
 * Rebuilds the collage models from a Parcel, with the constructor's type choosing which model
 * createFromParcel reads and which array newArray makes. Each case reads primitives, strings and
 * parcelables into locals in sequence, then either sets the model's public fields or passes the
 * values to its constructor. Optional parts carry an int flag ahead of them, and lists and maps
 * carry a count. Case 16 nests the other models, reading its photo items, item info and template
 * through each model's own CREATOR, so those creators must read the same layout their writers
 * produced.
 */
package unnamed;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import dev.dalrivia.pegasuscollage.models.ImageTemplate;
import dev.dalrivia.pegasuscollage.models.ItemInfo;
import dev.dalrivia.pegasuscollage.models.Language;
import dev.dalrivia.pegasuscollage.models.PhotoItem;
import dev.dalrivia.pegasuscollage.models.TemplateItem;

/**
 * The Parcelable creator of the collage models, the program's cases 7, 9, 10, 14 and 16 of the
 * merged MultiTypeParcelCreator (which also holds library internals and stays out of the build).
 * Each case reads values in exactly the order its writer wrote them.
 */
public final class ModelCreator implements Parcelable.Creator {
    /**
     * Picks the branch for the lifetime of the instance. An unknown value makes createFromParcel
     * throw IllegalArgumentException, while newArray still returns a TemplateItem array for it.
     */
    public final int type;

    public ModelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 7: {
                String id = parcel.readString();
                String biography = parcel.readString();
                String fileUrl = parcel.readString();
                long totalFileSize = parcel.readLong();
                // A flag of 0 leaves languages null rather than empty. When it is set, a count
                // follows, and then each element has its own flag. For example, flag 1, count 2,
                // then 1 plus a language, then 0, yields a list of a language followed by null.
                int hasLanguages = parcel.readInt();
                ArrayList arrayList2 = null;
                if (hasLanguages != 0) {
                    int languageCount = parcel.readInt();
                    arrayList2 = new ArrayList(languageCount);

                    for (int i = 0; i != languageCount; i++) {
                        arrayList2.add(parcel.readInt() == 0 ? null : Language.CREATOR.createFromParcel(parcel));
                    }
                }

                // The reads map by position onto child, preview, template, packageId and
                // languages. The local names do not name these fields.
                ImageTemplate imageTemplate = new ImageTemplate();
                imageTemplate.child = id;
                imageTemplate.preview = biography;
                imageTemplate.template = fileUrl;
                imageTemplate.packageId = totalFileSize;
                imageTemplate.languages = arrayList2;
                return imageTemplate;
            }
            case 9: {
                String id1 = parcel.readString();
                String thumbUrl = parcel.readString();
                String imageUrl = parcel.readString();
                // Any nonzero int reads as true, and the value is stored in isSelected.
                boolean isPremium = parcel.readInt() != 0;
                int totalTouchCount = parcel.readInt();
                long totalFileSize1 = parcel.readLong();
                String id2 = parcel.readString();
                String selectedLanguage = parcel.readString();
                // The eight reads land in order on title, thumbnail, selectedThumbnail,
                // isSelected, showingType, id, status and lastModified.
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.title = id1;
                itemInfo.thumbnail = thumbUrl;
                itemInfo.selectedThumbnail = imageUrl;
                itemInfo.isSelected = isPremium;
                itemInfo.showingType = totalTouchCount;
                itemInfo.id = totalFileSize1;
                itemInfo.status = id2;
                itemInfo.lastModified = selectedLanguage;
                return itemInfo;
            }
            case 10: {
                String id3 = parcel.readString();
                String thumbnail = parcel.readString();
                Language language = new Language();
                language.name = id3;
                language.value = thumbnail;
                return language;
            }
            case 14: {
                // Every nested parcelable in this case, whether rectangle, list item or map entry,
                // is read with PhotoItem's class loader. readParcelable uses it to load the class
                // named in the parcel.
                RectF rectF = (RectF) parcel.readParcelable(PhotoItem.class.getClassLoader());
                String id4 = parcel.readString();
                // This list has no presence flag, so it is never null. A count of 0 gives an empty
                // list.
                int itemCount = parcel.readInt();
                ArrayList parcelableItems = new ArrayList(itemCount);

                for (int index = 0; index != itemCount; index++) {
                    parcelableItems.add(parcel.readParcelable(PhotoItem.class.getClassLoader()));
                }

                RectF secondRect = (RectF) parcel.readParcelable(PhotoItem.class.getClassLoader());
                boolean readBoolean = parcel.readInt() != 0;
                boolean readBoolean2 = parcel.readInt() != 0;

                // The map exists only when the flag is nonzero. Each entry reads its key and then
                // its value, both as parcelables, so a missing flag leaves map null.
                HashMap map = null;
                if (parcel.readInt() != 0) {
                    int mapSize = parcel.readInt();
                    map = new HashMap(mapSize);

                    for (int index = 0; index != mapSize; index++) {
                        map.put(parcel.readParcelable(PhotoItem.class.getClassLoader()), parcel.readParcelable(PhotoItem.class.getClassLoader()));
                    }
                }

                float readFloat = parcel.readFloat();
                float readFloat2 = parcel.readFloat();
                int readInt = parcel.readInt();
                String readString = parcel.readString();
                RectF thirdRect = (RectF) parcel.readParcelable(PhotoItem.class.getClassLoader());
                boolean readBoolean3 = parcel.readInt() != 0;
                boolean readBoolean4 = parcel.readInt() != 0;
                boolean readBoolean5 = parcel.readInt() != 0;
                float readFloat3 = parcel.readFloat();
                boolean readBoolean6 = parcel.readInt() != 0;
                boolean readBoolean7 = parcel.readInt() != 0;
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                boolean readBoolean8 = parcel.readInt() != 0;

                // Follows the same flag-then-count layout as the map. Without the flag,
                // selectedPhotosForFill stays null.
                ArrayList selectedPhotosForFill = null;
                if (parcel.readInt() != 0) {
                    int selectedCount = parcel.readInt();
                    selectedPhotosForFill = new ArrayList(selectedCount);

                    for (int index = 0; index != selectedCount; index++) {
                        selectedPhotosForFill.add(parcel.readParcelable(PhotoItem.class.getClassLoader()));
                    }
                }

                boolean isSnappingStartPoint = parcel.readInt() != 0;
                float relativeBorderWidth = parcel.readFloat();
                boolean currentInMatrix = parcel.readInt() != 0;
                // The constructor takes all 25 values in the exact order they were read. Moving
                // one read, here or in the writer, shifts every later value into the wrong
                // parameter.
                return new PhotoItem(rectF, id4, parcelableItems, secondRect, readBoolean, readBoolean2, map, readFloat, readFloat2, readInt, readString, thirdRect, readBoolean3, readBoolean4, readBoolean5, readFloat3, readBoolean6, readBoolean7,
                        readInt2,
                        readInt3,
                        readBoolean8,
                        selectedPhotosForFill,
                        isSnappingStartPoint,
                        relativeBorderWidth,
                        currentInMatrix);
            }
            case 16: {
                boolean fixedTransform = parcel.readInt() != 0;
                boolean horizontal = parcel.readInt() != 0;
                String sessionId = parcel.readString();
                int maximumPartialCount = parcel.readInt();
                int totalAllowedPhotos = parcel.readInt();
                int photoCount = parcel.readInt();
                // Photo items are read inline by PhotoItem.CREATOR with no per-item null flag,
                // unlike the language list of case 7, so every element is non-null as far as this
                // loop goes.
                ArrayList photoItems = new ArrayList(photoCount);

                int index;
                for (index = 0; index != photoCount; ++index) {
                    photoItems.add(PhotoItem.CREATOR.createFromParcel(parcel));
                }

                // Each optional model is guarded by its own int. A 0 gives null, otherwise that
                // model's CREATOR reads it from the current position, so item info must come
                // before the template.
                ItemInfo itemInfo1 = (ItemInfo) (parcel.readInt() == 0 ? null : ItemInfo.CREATOR.createFromParcel(parcel));
                ImageTemplate imageTemplate1 = (ImageTemplate) (parcel.readInt() == 0 ? null : ImageTemplate.CREATOR.createFromParcel(parcel));
                return new TemplateItem(fixedTransform, horizontal, sessionId, maximumPartialCount, totalAllowedPhotos, photoItems, itemInfo1, imageTemplate1);
            }
            default:
                throw new IllegalArgumentException("type " + type);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Depends only on type, and the default branch covers both 16 and any unknown type.
        return switch (type) {
            case 7 -> new ImageTemplate[i];
            case 9 -> new ItemInfo[i];
            case 10 -> new Language[i];
            case 14 -> new PhotoItem[i];
            default -> new TemplateItem[i];
        };
    }
}
