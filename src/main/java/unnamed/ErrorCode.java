/*
 * Named error value with a numeric kind and a description. The seven constants share kinds 0, 1
 * and 2 and differ only in their description. The no-argument constructor gives kind 4 and a null
 * description. The value can send its description to a remote service or write it as JSON.
 */
package unnamed;

import android.os.Parcel;
import android.util.JsonWriter;

import java.io.IOException;

public final class ErrorCode implements RemoteCall, JsonWritable {
   public static final ErrorCode FLAT = new ErrorCode("FLAT", 0);
   public static final ErrorCode HALF_OPENED = new ErrorCode("HALF_OPENED", 0);
    public static final ErrorCode ENABLED = new ErrorCode("ENABLED", 1);
    public static final ErrorCode DISABLED = new ErrorCode("DISABLED", 1);
   public static final ErrorCode DESTROYED = new ErrorCode("DESTROYED", 1);
   public static final ErrorCode TINK = new ErrorCode("TINK", 2);
   public static final ErrorCode NO_PREFIX = new ErrorCode("NO_PREFIX", 2);
   public String description;
   public final int kind;

   /**
    * Kind 4 is outside the 0–2 cases, so toString on such an instance falls back to
    * Object.toString.
    */
   public ErrorCode() {
      this.kind = 4;
   }

   public ErrorCode(String code, int kind) {
      this.kind = kind;
      this.description = code;
   }

   /**
    * Wraps the result source in a ResultBinder. It writes the binder and then the description into
    * a parcel obtained from the client's service, and sends it one-way with transaction code 5.
    */
   @Override
   public void accept(Object client, Object result) {
      TaskResultSource resultSource = (TaskResultSource) result;
      BaseServiceClient serviceClient = (ServiceClient) client;
      int constantCode = ServiceConstants.code;
      ResultBinder binder = new ResultBinder(resultSource);
      RemoteProxy service = (RemoteService) serviceClient.getService();
      String description = this.description;
      Parcel parcel = service.obtainParcel();
      ParcelHelper.writeBinder(parcel, binder);
      parcel.writeString(description);
      service.transactOneWay(parcel, 5);
   }

   @Override
   public void writeJson(JsonWriter writer) throws IOException {
      Object defaultValue = JsonConstants.defaultValue;
      writer.name("params").beginObject();
      String description = this.description;
      if (description != null) {
         writer.name("error_description").value(description);
      }

      writer.endObject();
   }

   @Override
   public String toString() {
      // Kinds 0, 1 and 2 return the description, which may be null; any other kind uses
      // Object.toString.
      String desc;

        switch (this.kind) {
            case 0:
                desc = this.description;
                break;
            case 1:
                desc = this.description;
                break;
            case 2:
                desc = this.description;
                break;
            default:
                return super.toString();
        }
      return desc;
   }
}
