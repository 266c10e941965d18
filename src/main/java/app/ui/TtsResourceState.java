/*
 * Immutable value holding a state code and two flags. Equality, hashing and the text form all
 * cover the same three fields. withLoading produces a copy that differs only in isLoading.
 */
package app.ui;

public final class TtsResourceState {
   public final boolean isLoading;
   public final boolean isPreview;
   public final int state;

   public TtsResourceState(int state, boolean isLoading, boolean isPreview) {
      this.state = state;
      this.isLoading = isLoading;
      this.isPreview = isPreview;
   }

   /**
    * Copies state and isPreview from source, so withLoading(new TtsResourceState(3, false, true),
    * true) gives (3, true, true).
    */
   public static TtsResourceState withLoading(TtsResourceState source, boolean isLoading) {
      int state = source.state;
      boolean isPreview = source.isPreview;
      return new TtsResourceState(state, isLoading, isPreview);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TtsResourceState)) {
         return false;
      } else {
         TtsResourceState that = (TtsResourceState)other;
         // Fields are compared in declaration-independent order: state first, then isLoading, then
         // isPreview.
         if (this.state != that.state) {
            return false;
         } else if (isLoading != that.isLoading) {
            return false;
         } else {
            return isPreview == that.isPreview;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each flag counts as 1 or 0. For state 2, isLoading true and isPreview false, the hash is
      // (2*31+1)*31+0 = 1953.
      return (this.state * 31 + (this.isLoading ? 1 : 0)) * 31
         + (this.isPreview ? 1 : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TTSResourceState(state=");
      builder.append(this.state);
      builder.append(", isLoading=");
      builder.append(this.isLoading);
      builder.append(", isPreview=");
      builder.append(this.isPreview);
      builder.append(')');
      return builder.toString();
   }
}
