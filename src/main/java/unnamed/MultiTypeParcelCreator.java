/*
 * Rebuilds objects of many unrelated Parcelable types from a Parcel, with one Parcelable.Creator
 * whose integer type, fixed at construction, chooses both the layout to read and the array type to
 * allocate. Numbers 0 through 28 each select a specific type, and any other value falls to the zay
 * layout in both methods. Some branches read a flat positional sequence of ints, floats, strings,
 * serializables and nested parcelables that must match the writer's order exactly. Others read a
 * bounded block of id-tagged fields through ParcelFieldReader, where order is free and unknown ids
 * are skipped. A few branches hand the Parcel to the target type's own Parcel constructor.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.common.internal.zaw;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import dev.dalrivia.cropper.CropImageView;
import dev.dalrivia.cropper.helper.models.CropImageOptions;
import dev.dalrivia.pegasuscollage.models.ImageTemplate;
import dev.dalrivia.pegasuscollage.models.ItemInfo;
import dev.dalrivia.pegasuscollage.models.Language;
import dev.dalrivia.pegasuscollage.models.PhotoItem;
import dev.dalrivia.pegasuscollage.models.TemplateItem;
import dev.dalrivia.pegasuscollage.multitouch.MultiTouchHandler;
import dev.dalrivia.templates.models.Template;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem;

/**
 * One class serves as the CREATOR for many types: each user builds an instance with its own type
 * number, and that number must be the same one the matching branch below expects, or the parcel is
 * read with the wrong layout.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {

    /**
     * Shared instance for type 0, so it builds ApiMetadata objects and ApiMetadata arrays.
     */
    public static final MultiTypeParcelCreator DEFAULT_CREATOR = new MultiTypeParcelCreator(0);
    /**
     * Chooses the branch in both createFromParcel and newArray; it is final, so one instance
     * always yields the same type, and any number outside 0 to 28 selects the last layout.
     */
    public final int type;

    public MultiTypeParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object from the Parcel's current position and leaves the position just past it, so
     * a caller that reads further values relies on every read here consuming exactly what the
     * writer wrote; one missing or extra read shifts all later fields.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                int dataPosition = parcel.dataPosition();
                ApiMetadata metadata;
                // A leading magic value marks serialized metadata; otherwise the int is rewound and the default is used
                if (parcel.readInt() == -204102970) {
                    // For the id-tagged layout the returned end is an absolute data position, and
                    // the loop below reads field headers until the position reaches it.
                    int end = ParcelFieldReader.readHeader(parcel);
                    ComplianceOptions complianceOptions = null;
                    boolean field2 = false;

                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        // Casting the header int to char keeps only its low 16 bits as the field
                        // id; for example a header of 0x00040002 gives id 2, and the full header
                        // is still passed to the reader so it can consume that field.
                        switch ((char) header) {
                            case 1:
                                complianceOptions = (ComplianceOptions) ParcelFieldReader.readParcelable(parcel, header, ComplianceOptions.CREATOR);
                                break;
                            case 2:
                                field2 = ParcelFieldReader.readBoolean(parcel, header);
                                break;
                            default:
                                // Ids this branch does not know are skipped rather than rejected,
                                // and known ids that never appear keep the initial values set
                                // above.
                                ParcelFieldReader.skipField(parcel, header);
                        }
                    }

                    // The same end bound is handed back to the reader once the loop stops, so the
                    // block's end and the position can be compared before the object is built.
                    ParcelFieldReader.ensureAtEnd(parcel, end);
                    metadata = new ApiMetadata(complianceOptions, field2);
                } else {
                    int previousPosition = dataPosition - 4;
                    parcel.setDataPosition(previousPosition);
                    // With no marker, the shared instance held in ApiMetadata.d is returned
                    // instead of a new object.
                    metadata = ApiMetadata.d;
                }

                return metadata;
            }
            case 1: {
                Intent intent = null;
                // Wire order is result code first, then an int presence flag, then the Intent only
                // when the flag is nonzero; the constructor takes them in the reverse order.
                int resultCode = parcel.readInt();
                // A zero flag means no Intent was written, so none is read and the result carries
                // a null Intent.
                if (parcel.readInt() != 0) {
                    intent = (Intent) Intent.CREATOR.createFromParcel(parcel);
                }

                return new ActivityResult(intent, resultCode);
            }
            case 2: {
                // Four strings are read in fixed order and passed positionally, so swapping two
                // writes on the writer's side would silently swap fields here.
                String name = parcel.readString();
                String startToken = parcel.readString();
                String bannerUrl = parcel.readString();
                String authorName = parcel.readString();
                return new AvatarItem(name, startToken, bannerUrl, authorName);
            }
            case 3: {
                BadgeState.State newStateFromParcel = new BadgeState.State(0);
                newStateFromParcel.i = 255;
                newStateFromParcel.k = -2;
                newStateFromParcel.l = -2;
                newStateFromParcel.m = -2;
                newStateFromParcel.t = true;
                // Plain ints and boxed values are interleaved in this exact order, and every later
                // read depends on it, so a new field must be added at the same point in both the
                // writer and here.
                newStateFromParcel.a = parcel.readInt();
                // Boxed fields go through readSerializable, so each can come back null where a
                // plain readInt would always yield a number.
                newStateFromParcel.b = (Integer) parcel.readSerializable();
                newStateFromParcel.c = (Integer) parcel.readSerializable();
                newStateFromParcel.d = (Integer) parcel.readSerializable();
                newStateFromParcel.e = (Integer) parcel.readSerializable();
                newStateFromParcel.f = (Integer) parcel.readSerializable();
                newStateFromParcel.g = (Integer) parcel.readSerializable();
                newStateFromParcel.h = (Integer) parcel.readSerializable();
                newStateFromParcel.i = parcel.readInt();
                newStateFromParcel.j = parcel.readString();
                newStateFromParcel.k = parcel.readInt();
                newStateFromParcel.l = parcel.readInt();
                newStateFromParcel.m = parcel.readInt();
                newStateFromParcel.o = parcel.readString();
                newStateFromParcel.p = parcel.readString();
                newStateFromParcel.q = parcel.readInt();
                newStateFromParcel.s = (Integer) parcel.readSerializable();
                newStateFromParcel.u = (Integer) parcel.readSerializable();
                newStateFromParcel.v = (Integer) parcel.readSerializable();
                newStateFromParcel.w = (Integer) parcel.readSerializable();
                newStateFromParcel.x = (Integer) parcel.readSerializable();
                newStateFromParcel.y = (Integer) parcel.readSerializable();
                newStateFromParcel.z = (Integer) parcel.readSerializable();
                newStateFromParcel.C = (Integer) parcel.readSerializable();
                newStateFromParcel.A = (Integer) parcel.readSerializable();
                newStateFromParcel.B = (Integer) parcel.readSerializable();
                // Boolean and Locale values also come through readSerializable, so they may be
                // null when null was written.
                newStateFromParcel.t = (Boolean) parcel.readSerializable();
                newStateFromParcel.n = (Locale) parcel.readSerializable();
                newStateFromParcel.D = (Boolean) parcel.readSerializable();
                newStateFromParcel.E = (Integer) parcel.readSerializable();
                return newStateFromParcel;
            }
            case 4:
                // Counter reads its own fields from the Parcel through its Parcel constructor.
                return new Counter(parcel);
            case 5: {
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.l0 = "";
                // Booleans in this layout take one byte each, read as true for any nonzero byte,
                // unlike the other branches here which store booleans as full ints.
                cropImageOptions.b = parcel.readByte() != 0;
                cropImageOptions.a = parcel.readByte() != 0;
                // Enums are stored as ordinals and looked up in values(); reordering or removing
                // constants changes what stored data means, and an ordinal at or beyond the
                // constant count throws ArrayIndexOutOfBoundsException.
                cropImageOptions.c = CropImageView.CropShape.values()[parcel.readInt()];
                cropImageOptions.d = CropImageView.CropCornerShape.values()[parcel.readInt()];
                cropImageOptions.e = parcel.readFloat();
                cropImageOptions.f = parcel.readFloat();
                cropImageOptions.g = parcel.readFloat();
                cropImageOptions.h = CropImageView.Guidelines.values()[parcel.readInt()];
                cropImageOptions.i = CropImageView.ScaleType.values()[parcel.readInt()];
                cropImageOptions.j = parcel.readByte() != 0;
                cropImageOptions.l = parcel.readByte() != 0;
                cropImageOptions.m = parcel.readInt();
                cropImageOptions.n = parcel.readByte() != 0;
                cropImageOptions.o = parcel.readByte() != 0;
                cropImageOptions.p = parcel.readByte() != 0;
                cropImageOptions.q = parcel.readInt();
                cropImageOptions.r = parcel.readFloat();
                cropImageOptions.s = parcel.readByte() != 0;
                cropImageOptions.t = parcel.readInt();
                cropImageOptions.u = parcel.readInt();
                cropImageOptions.v = parcel.readFloat();
                cropImageOptions.w = parcel.readInt();
                cropImageOptions.x = parcel.readFloat();
                cropImageOptions.y = parcel.readFloat();
                cropImageOptions.z = parcel.readFloat();
                cropImageOptions.A = parcel.readInt();
                cropImageOptions.B = parcel.readInt();
                cropImageOptions.C = parcel.readFloat();
                cropImageOptions.D = parcel.readInt();
                cropImageOptions.E = parcel.readInt();
                cropImageOptions.F = parcel.readInt();
                cropImageOptions.G = parcel.readInt();
                cropImageOptions.H = parcel.readInt();
                cropImageOptions.I = parcel.readInt();
                cropImageOptions.J = parcel.readInt();
                cropImageOptions.K = parcel.readInt();
                // The text goes through TextUtils.CHAR_SEQUENCE_CREATOR, which keeps styling spans
                // that readString would drop.
                CharSequence labelText = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                cropImageOptions.L = labelText;
                cropImageOptions.M = parcel.readInt();
                // readValue carries its own type tag, so this nullable Integer may come back null,
                // while the plain ints around it always hold a number.
                cropImageOptions.N = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
                cropImageOptions.O = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                String readString4 = parcel.readString();
                // The compress format travels by constant name; valueOf throws
                // IllegalArgumentException for a name with no matching constant and
                // NullPointerException if the string read is null.
                cropImageOptions.P = Bitmap.CompressFormat.valueOf(readString4);
                cropImageOptions.Q = parcel.readInt();
                cropImageOptions.R = parcel.readInt();
                cropImageOptions.S = parcel.readInt();
                // Same ordinal lookup as the other enums above, with the same out-of-range
                // failure.
                cropImageOptions.T = CropImageView.RequestSizeOptions.values()[parcel.readInt()];
                cropImageOptions.U = parcel.readByte() != 0;
                cropImageOptions.V = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                cropImageOptions.W = parcel.readInt();
                cropImageOptions.X = parcel.readByte() != 0;
                cropImageOptions.Y = parcel.readByte() != 0;
                cropImageOptions.Z = parcel.readByte() != 0;
                cropImageOptions.a0 = parcel.readInt();
                cropImageOptions.b0 = parcel.readByte() != 0;
                cropImageOptions.c0 = parcel.readByte() != 0;
                cropImageOptions.d0 = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                cropImageOptions.e0 = parcel.readInt();
                cropImageOptions.f0 = parcel.readByte() != 0;
                cropImageOptions.g0 = parcel.readByte() != 0;
                cropImageOptions.h0 = parcel.readString();
                // createStringArrayList returns null when the written count is negative, so this
                // list may be absent rather than empty.
                cropImageOptions.i0 = parcel.createStringArrayList();
                cropImageOptions.j0 = parcel.readFloat();
                cropImageOptions.k0 = parcel.readInt();
                String readString6 = parcel.readString();
                cropImageOptions.l0 = readString6;
                cropImageOptions.k = parcel.readByte() != 0;
                cropImageOptions.m0 = parcel.readInt();
                // Four nullable Integers read back to back with readValue, each carrying its own
                // null marker.
                cropImageOptions.n0 = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
                cropImageOptions.o0 = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
                cropImageOptions.p0 = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
                cropImageOptions.q0 = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
                return cropImageOptions;
            }
            case 6:
                // A single long is the whole state of this validator.
                return new DateValidatorPointForward(parcel.readLong());
            case 7: {
                String id = parcel.readString();
                String biography = parcel.readString();
                String fileUrl = parcel.readString();
                long totalFileSize = parcel.readLong();
                // A nonzero int here means a language list follows; zero leaves the list null,
                // which differs from an empty list.
                int hasLanguages = parcel.readInt();
                ArrayList arrayList2 = null;
                if (hasLanguages != 0) {
                    // Each element has its own presence int, so for flags 1, count 2, then 1 plus
                    // a language and then 0, the list becomes a language followed by null; a
                    // negative count makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    int languageCount = parcel.readInt();
                    arrayList2 = new ArrayList(languageCount);

                    // The loop compares with != and counts up from zero, so it runs exactly
                    // languageCount times for any count the constructor above accepted.
                    for (int i = 0; i != languageCount; i++) {
                        arrayList2.add(parcel.readInt() == 0 ? null : Language.CREATOR.createFromParcel(parcel));
                    }
                }

                ImageTemplate imageTemplate = new ImageTemplate();
                imageTemplate.a = id;
                imageTemplate.b = biography;
                imageTemplate.c = fileUrl;
                imageTemplate.d = totalFileSize;
                imageTemplate.e = arrayList2;
                return imageTemplate;
            }
            case 8: {
                // Java evaluates constructor arguments left to right, which keeps the order
                // IntentSender, Intent, then two ints; moving an argument would change which value
                // each read returns.
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 9: {
                String id1 = parcel.readString();
                String thumbUrl = parcel.readString();
                String imageUrl = parcel.readString();
                // This layout stores the boolean as a full int where any nonzero value is true.
                boolean isPremium = parcel.readInt() != 0;
                int totalTouchCount = parcel.readInt();
                long totalFileSize1 = parcel.readLong();
                String id2 = parcel.readString();
                String selectedLanguage = parcel.readString();
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.a = id1;
                itemInfo.b = thumbUrl;
                itemInfo.c = imageUrl;
                itemInfo.d = isPremium;
                itemInfo.e = totalTouchCount;
                itemInfo.f = totalFileSize1;
                itemInfo.g = id2;
                itemInfo.h = selectedLanguage;
                return itemInfo;
            }
            case 10: {
                // Two strings in fixed order fill the language fields.
                String id3 = parcel.readString();
                String thumbnail = parcel.readString();
                Language language = new Language();
                language.a = id3;
                language.b = thumbnail;
                return language;
            }
            case 11:
                // All reads sit inside the argument list and rely on Java's left-to-right
                // evaluation; createFloatArray returns null for a negative written length, and the
                // four booleans are full ints.
                return new MultiTouchHandler(parcel.readInt(), (PointF) parcel.readParcelable(MultiTouchHandler.class.getClassLoader()), (PointF) parcel.readParcelable(MultiTouchHandler.class.getClassLoader()), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.createFloatArray(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readFloat(), parcel.readFloat(),
                        (PointF) parcel.readParcelable(MultiTouchHandler.class.getClassLoader()),
                        (PointF) parcel.readParcelable(MultiTouchHandler.class.getClassLoader())
                );
            case 12:
                // Both ParcelImpl and PerfSession read their own contents through their Parcel
                // constructors.
                return new ParcelImpl(parcel);
            case 13:
                return new PerfSession(parcel);
            case 14: {
                // Nested values here use readParcelable, which reads the class name before the
                // object, so each may be null and each element is built by its own creator.
                RectF rectF = (RectF) parcel.readParcelable(PhotoItem.class.getClassLoader());
                String id4 = parcel.readString();
                // Unlike the map and the fill list below, this list has no presence flag: the
                // count is always written, and a count of zero gives an empty list, never null.
                int itemCount = parcel.readInt();
                ArrayList parcelableItems = new ArrayList(itemCount);

                for (int index = 0; index != itemCount; index++) {
                    parcelableItems.add(parcel.readParcelable(PhotoItem.class.getClassLoader()));
                }

                RectF secondRect = (RectF) parcel.readParcelable(PhotoItem.class.getClassLoader());
                boolean readBoolean = parcel.readInt() != 0;
                boolean readBoolean2 = parcel.readInt() != 0;

                HashMap map = null;
                // The map is written with a presence flag, then a size, then key and value pairs
                // in that order.
                if (parcel.readInt() != 0) {
                    int mapSize = parcel.readInt();
                    map = new HashMap(mapSize);

                    for (int index = 0; index != mapSize; index++) {
                        // A key that repeats replaces the earlier entry, so the map can end up
                        // with fewer entries than mapSize while all pairs are still consumed.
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

                ArrayList selectedPhotosForFill = null;
                // Same flag-then-count scheme as the map: a zero flag leaves this list null rather
                // than empty.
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
                // Arguments follow wire order one to one, so a field added to the writer must be
                // read at the matching point above and passed at the matching constructor
                // position.
                return new PhotoItem(rectF, id4, parcelableItems, secondRect, readBoolean, readBoolean2, map, readFloat, readFloat2, readInt, readString, thirdRect, readBoolean3, readBoolean4, readBoolean5, readFloat3, readBoolean6, readBoolean7,
                        readInt2,
                        readInt3,
                        readBoolean8,
                        selectedPhotosForFill,
                        isSnappingStartPoint,
                        relativeBorderWidth,
                        currentInMatrix);
            }
            case 15: {
                int id5 = parcel.readInt();
                int catId = parcel.readInt();
                int group = parcel.readInt();
                String thumbnail1 = parcel.readString();
                // Files travel as Java serializables, so each may be null when null was written.
                File masksFile = (File) parcel.readSerializable();
                File previewFile = (File) parcel.readSerializable();
                File previewThumbFile = (File) parcel.readSerializable();
                int masksWidth = parcel.readInt();
                int masksHeight = parcel.readInt();
                int maxMasksTouchCount = parcel.readInt();
                String canvasColor = parcel.readString();
                String previewOriginalUrl = parcel.readString();
                String previewThumbUrl = parcel.readString();
                float initialPreviewSize = parcel.readFloat();
                float previewLeftPosition = parcel.readFloat();
                float previewTopPosition = parcel.readFloat();
                float previewScaleXPosition = parcel.readFloat();
                float previewScaleYPosition = parcel.readFloat();
                float previewRotateValue = parcel.readFloat();
                // The pro flag is a full int where any nonzero value is true.
                boolean proTemplate = parcel.readInt() != 0;

                // Create the Template instance with all parsed values
                return new Template(
                        id5, catId, group, thumbnail1, masksFile, previewFile, previewThumbFile,
                        masksWidth, masksHeight, maxMasksTouchCount, canvasColor, previewOriginalUrl, previewThumbUrl,
                        initialPreviewSize, previewLeftPosition, previewTopPosition, previewScaleXPosition, previewScaleYPosition,
                        previewRotateValue, proTemplate
                );
            }
            case 16: {
                // Both leading booleans are full ints, read before the session id and counts.
                boolean fixedTransform = parcel.readInt() != 0;
                boolean horizontal = parcel.readInt() != 0;
                String sessionId = parcel.readString();
                int maximumPartialCount = parcel.readInt();
                int totalAllowedPhotos = parcel.readInt();
                int photoCount = parcel.readInt();
                // The count is always present here and a negative value makes the ArrayList
                // constructor throw IllegalArgumentException.
                ArrayList photoItems = new ArrayList(photoCount);

                int index;
                for (index = 0; index != photoCount; ++index) {
                    // Elements are read with PhotoItem.CREATOR directly, with no class name or
                    // presence flag before each one, so the writer must have used the matching raw
                    // form; none of these elements can be null.
                    photoItems.add(PhotoItem.CREATOR.createFromParcel(parcel));
                }

                // Each nested object is preceded by a presence int, and only a nonzero value
                // causes its creator to read anything.
                ItemInfo itemInfo1 = (ItemInfo) (parcel.readInt() == 0 ? null : ItemInfo.CREATOR.createFromParcel(parcel));
                ImageTemplate imageTemplate1 = (ImageTemplate) (parcel.readInt() == 0 ? null : ImageTemplate.CREATOR.createFromParcel(parcel));
                return new TemplateItem(fixedTransform, horizontal, sessionId, maximumPartialCount, totalAllowedPhotos, photoItems, itemInfo1, imageTemplate1);
            }
            case 17:
                // The first long read is the first constructor argument, by left-to-right argument
                // evaluation.
                return new Timer(parcel.readLong(), parcel.readLong());
            case 18:
                // The second argument is a constant false passed to Trace's Parcel constructor.
                return new Trace(parcel, false);
            case 19:
                // WrappedParcelable reads its own contents through its Parcel constructor.
                return new WrappedParcelable(parcel);
            case 20: {
                // Safe-parcelable fields are read by their id until the end of the object
                int end = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                ArrayList invocations = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            // The typed list is built with MethodInvocation.CREATOR, the class
                            // that type 27 of this creator also builds.
                            invocations = ParcelFieldReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                    }
                }

                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new TelemetryData(field1, invocations);
            }
            case 21: {
                // Three ids are known here; any id the writer adds later is skipped by the default
                // branch.
                int end = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                Intent intent = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 3:
                            intent = (Intent) ParcelFieldReader.readParcelable(parcel, header, Intent.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                    }
                }

                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Ids 1, 2 and 3 map to the constructor's first, second and third arguments.
                return new zaa(field1, field2, intent);
            }
            case 22: {
                // Ids 2 to 12 are handled, and id 1 has no case, so it is skipped like any unknown
                // id.
                int end = ParcelFieldReader.readHeader(parcel);
                // Fields that are absent stay null, or 0 for the long at id 8.
                long field8 = 0L;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                ArrayList scopes = null;
                String field11 = null;
                String field12 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 6:
                            // The Uri is decoded through Uri.CREATOR inside its own id-tagged
                            // field.
                            uri = (Uri) ParcelFieldReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 10:
                            // The scope list is decoded with Scope.CREATOR and stays null when id
                            // 10 is absent.
                            scopes = ParcelFieldReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 12:
                            field12 = ParcelFieldReader.readString(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                    }
                }

                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Arguments are passed in id order from 2 to 12, with the Uri at id 6 and the long
                // at id 8.
                return new GoogleSignInAccount(field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
            }
            case 23: {
                int end = ParcelFieldReader.readHeader(parcel);
                // Absent ids leave the ints at 0, the long at 0, the string null and the boolean
                // false.
                long field3 = 0L;
                String field2 = null;
                int field1 = 0;
                int field4 = 0;
                boolean field5 = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                    }
                }

                ParcelFieldReader.ensureAtEnd(parcel, end);
                // The constructor order differs from the id order: ids 1, 4, 3, 2 and 5 are passed
                // in that sequence, so matching by id matters when editing either side.
                return new zab(field1, field4, field3, field2, field5);
            }
            case 24: {
                int end = ParcelFieldReader.readHeader(parcel);
                ArrayList field1 = null;
                String field2 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 carries a string list and id 2 a single string.
                            field1 = ParcelFieldReader.readStringList(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelFieldReader.readString(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                    }
                }

                ParcelFieldReader.ensureAtEnd(parcel, end);
                // The constructor takes the string before the list, the reverse of the id order.
                return new zag(field2, field1);
            }
            case 25: {
                int end = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                zaw field2 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            // The nested value at id 2 is decoded with zaw.CREATOR, which the
                            // tag-28 branch of this creator mirrors in layout.
                            field2 = (zaw) ParcelFieldReader.readParcelable(parcel, header, zaw.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                    }
                }

                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Absent ids leave the int at 0 and the nested value null.
                return new zai(field1, field2);
            }
            case 26: {
                int end = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                ConnectionResult connectionResult = null;
                zay field3 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            // The ConnectionResult and the zay value are decoded with their own
                            // creators inside their id-tagged fields.
                            connectionResult = (ConnectionResult) ParcelFieldReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 3:
                            field3 = (zay) ParcelFieldReader.readParcelable(parcel, header, zay.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                    }
                }

                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new zak(field1, connectionResult, field3);
            }
            case 27: {
                int end = ParcelFieldReader.readHeader(parcel);
                // This int starts at -1 rather than 0, so an object written without id 9 is
                // rebuilt with -1 there.
                int field9 = -1;
                long field4 = 0L;
                long field5 = 0L;
                String field6 = null;
                String field7 = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field8 = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                    }
                }

                ParcelFieldReader.ensureAtEnd(parcel, end);
                // The nine values are passed in id order, 1 through 9.
                return new MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 28: {
                int end = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                Account account = null;
                int field3 = 0;
                GoogleSignInAccount signInAccount = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            // The Account is decoded with Account.CREATOR and the nested sign-in
                            // account with GoogleSignInAccount.CREATOR, the type that tag 22 here
                            // also builds.
                            account = (Account) ParcelFieldReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 4:
                            signInAccount = (GoogleSignInAccount) ParcelFieldReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                    }
                }

                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Absent ids leave both ints at 0 and both objects null.
                return new zaw(field1, account, field3, signInAccount);
            }
            default: {
                // Any type number outside 0 to 28 reaches this layout, including negatives, so a
                // wrong number does not fail here but reads the data as a zay block.
                int end = ParcelFieldReader.readHeader(parcel);
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Id 2 holds a binder reference, read with the reader's binder method
                            // rather than as a parcelable.
                            binder = ParcelFieldReader.readBinder(parcel, header);
                            break;
                        case 3:
                            connectionResult = (ConnectionResult) ParcelFieldReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                    }
                }

                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Ids 1 through 5 are passed in id order, with the two booleans false when absent.
                return new zay(field1, binder, connectionResult, field4, field5);
            }
        }
    }

    /**
     * Returns an empty array of length i for the same type createFromParcel builds, as Parcel
     * needs when it reads typed arrays.
     */
    @Override
    public final Object[] newArray(int i) {
        // The cases here must stay in step with createFromParcel: a number mapped to one type
        // there and another here would give arrays that cannot hold the objects read.
        return switch (type) {
            case 0 -> new ApiMetadata[i];
            case 1 -> new ActivityResult[i];
            case 2 -> new AvatarItem[i];
            case 3 -> new BadgeState.State[i];
            case 4 -> new Counter[i];
            case 5 -> new CropImageOptions[i];
            case 6 -> new DateValidatorPointForward[i];
            case 7 -> new ImageTemplate[i];
            case 8 -> new IntentSenderRequest[i];
            case 9 -> new ItemInfo[i];
            case 10 -> new Language[i];
            case 11 -> new MultiTouchHandler[i];
            case 12 -> new ParcelImpl[i];
            case 13 -> new PerfSession[i];
            case 14 -> new PhotoItem[i];
            case 15 -> new Template[i];
            case 16 -> new TemplateItem[i];
            case 17 -> new Timer[i];
            case 18 -> new Trace[i];
            case 19 -> new WrappedParcelable[i];
            case 20 -> new TelemetryData[i];
            case 21 -> new zaa[i];
            case 22 -> new GoogleSignInAccount[i];
            case 23 -> new zab[i];
            case 24 -> new zag[i];
            case 25 -> new zai[i];
            case 26 -> new zak[i];
            case 27 -> new MethodInvocation[i];
            case 28 -> new zaw[i];
            // As in createFromParcel, every unlisted number maps to zay, so both methods agree
            // even for values outside 0 to 28.
            default -> new zay[i];
        };
    }
}
