/*
 * Immutable value holding a session id, the first session's id, an index and a start timestamp,
 * with field-wise equality, hashing and toString. The bitmask constructor assigns the fields only
 * when the mask shows that every field was present. Otherwise it hands the mask, the required mask
 * and the serializer descriptor to the validation helper.
 */
package unnamed;

public final class SessionDetails {
   public static final SessionDetailsCompanion Companion = new SessionDetailsCompanion();
   public final String sessionId;
   public final String firstSessionId;
   public final int sessionIndex;
   public final long sessionStartTimestampUs;

   public SessionDetails(String sessionId, int sessionIndex, String firstSessionId, long sessionStartTimestampUs) {
      this.sessionId = sessionId;
      this.firstSessionId = firstSessionId;
      this.sessionIndex = sessionIndex;
      this.sessionStartTimestampUs = sessionStartTimestampUs;
   }

   // Used by the generated serializer; all four fields must have been read.
   public SessionDetails(int presentFields, String sessionId, int sessionIndex, String firstSessionId, long sessionStartTimestampUs) {
      // Mask 15 covers four low bits, one per field. For example, presentFields 7 (binary 0111)
      // gives 7 & 15 = 7, which is not 15, so the missing-field branch runs. Any bits above the
      // low four are ignored.
      if (15 != (presentFields & 15)) {
         ValidationUtils.checkFieldsPresent(presentFields, 15, SessionDetailsSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.sessionId = sessionId;
         this.firstSessionId = firstSessionId;
         this.sessionIndex = sessionIndex;
         this.sessionStartTimestampUs = sessionStartTimestampUs;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionDetails)) {
         return false;
      } else {
         SessionDetails details = (SessionDetails)other;
         // The two strings are compared through ObjectsEquality.areEqual, and the int and long
         // fields are compared with ==.
         if (!ObjectsEquality.areEqual(this.sessionId, details.sessionId)) {
            return false;
         } else if (!ObjectsEquality.areEqual(this.firstSessionId, details.firstSessionId)) {
            return false;
         } else if (this.sessionIndex != details.sessionIndex) {
            return false;
         } else {
            return this.sessionStartTimestampUs == details.sessionStartTimestampUs;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash takes in all four fields that equals compares, in this order: sessionId,
      // firstSessionId, sessionIndex, then the timestamp's Long.hashCode. This keeps equal objects
      // hashing alike.
      int idsHash = StringHashUtils.combine(this.sessionId.hashCode() * 31, 31, this.firstSessionId);
      int indexHash = HashUtils.mix(this.sessionIndex, idsHash, 31);
      return Long.hashCode(this.sessionStartTimestampUs) + indexHash;
   }

   @Override
   public String toString() {
      return "SessionDetails(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex
            + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ")";
   }
}
