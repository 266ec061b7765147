/*
 * Immutable set of five nullable session settings with value equality, a hash and a readable
 * string. One constructor serves deserialization and checks a bitmask of seen fields before
 * assigning; the other assigns directly without checking. hashCode and toString both accept null
 * fields.
 */
package unnamed;

public final class SessionConfigs {
   public static final SessionConfigsCompanion Companion = new SessionConfigsCompanion();
   public final Boolean sessionsEnabled;
   public final Double sessionSamplingRate;
   public final Integer sessionTimeoutSeconds;
   public final Integer cacheDurationSeconds;
   public final Long cacheUpdatedTimeSeconds;

   // Deserialization constructor; all five fields must be present in the mask.
   public SessionConfigs(int seenFields, Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds,
         Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
      // Each of the five low bits marks one field as seen, so 0x1f (31) means all were present.
      // For example, seenFields 15 (binary 01111) masks to 15, not 31, so the missing-field error
      // is raised; bits above the fifth are ignored.
      if (31 != (seenFields & 0x1f)) {
         SerializationErrors.throwMissingFieldException(seenFields, 31, SessionConfigsSerializer.INSTANCE.getDescriptor());
         // Ends this path so the final fields are never left unassigned if the helper returns.
         throw null;
      }
      this.sessionsEnabled = sessionsEnabled;
      this.sessionSamplingRate = sessionSamplingRate;
      this.sessionTimeoutSeconds = sessionTimeoutSeconds;
      this.cacheDurationSeconds = cacheDurationSeconds;
      this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof SessionConfigs)) {
         return false;
      } else {
         SessionConfigs other = (SessionConfigs)obj;
         // Fields are compared in declaration order and the first mismatch returns false.
         if (!ObjectsEquality.areEqual(this.sessionsEnabled, other.sessionsEnabled)) {
            return false;
         } else if (!ObjectsEquality.areEqual(this.sessionSamplingRate, other.sessionSamplingRate)) {
            return false;
         } else if (!ObjectsEquality.areEqual(this.sessionTimeoutSeconds, other.sessionTimeoutSeconds)) {
            return false;
         } else if (!ObjectsEquality.areEqual(this.cacheDurationSeconds, other.cacheDurationSeconds)) {
            return false;
         } else {
            return !ObjectsEquality.areEqual(this.cacheUpdatedTimeSeconds, other.cacheUpdatedTimeSeconds) ? false : true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines field hashes by multiplying by 31 at each step, using 0 for null. For example,
      // sessionsEnabled TRUE (hash 1231) with the other four null gives 1231 × 31^4 =
      // 1,136,854,351, which still fits in an int.
      return ((((this.sessionsEnabled == null ? 0 : this.sessionsEnabled.hashCode()) * 31 + (this.sessionSamplingRate == null ? 0 : this.sessionSamplingRate.hashCode()))
                  * 31
               + (this.sessionTimeoutSeconds == null ? 0 : this.sessionTimeoutSeconds.hashCode()))
            * 31
         + (this.cacheDurationSeconds == null ? 0 : this.cacheDurationSeconds.hashCode()))
         * 31
      + (this.cacheUpdatedTimeSeconds == null ? 0 : this.cacheUpdatedTimeSeconds.hashCode());
   }

   @Override
   public final String toString() {
      return "SessionConfigs(sessionsEnabled="
         + this.sessionsEnabled
         + ", sessionSamplingRate="
         + this.sessionSamplingRate
         + ", sessionTimeoutSeconds="
         + this.sessionTimeoutSeconds
         + ", cacheDurationSeconds="
         + this.cacheDurationSeconds
         + ", cacheUpdatedTimeSeconds="
         + this.cacheUpdatedTimeSeconds
         + ")";
   }

   /**
    * Assigns directly with no presence check, so any field may be null.
    */
   public SessionConfigs(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds,
         Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
      this.sessionsEnabled = sessionsEnabled;
      this.sessionSamplingRate = sessionSamplingRate;
      this.sessionTimeoutSeconds = sessionTimeoutSeconds;
      this.cacheDurationSeconds = cacheDurationSeconds;
      this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
   }
}
