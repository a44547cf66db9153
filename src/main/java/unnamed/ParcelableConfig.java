/*
 * Immutable bundle of configuration values that is written to a Parcel in the numbered-field
 * layout. A header is opened first, then six fields numbered 1 to 6 are written, then the header
 * is closed. Instances are read back through the shared creator, so its read order must match
 * these field numbers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends AbstractParcelable {
   /**
    * Variant 12 of the shared creator class rebuilds instances of this type from a parcel.
    */
   public static final Parcelable.Creator<ParcelableConfig> CREATOR = new IndexedParcelCreator(12);
   public final ConfigObject descriptor;
   public final boolean visible;
   public final boolean interactive;
   public final int[] ids;
   public final int count;
   public final int[] extras;

   public ParcelableConfig(ConfigObject descriptor, boolean visible, boolean interactive, int[] ids, int count, int[] extras) {
      this.descriptor = descriptor;
      this.visible = visible;
      this.interactive = interactive;
      this.ids = ids;
      this.count = count;
      this.extras = extras;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // 20293 is the object header marker of the safe-parcel format
      int header = ArgumentChecker.beginObjectHeader(parcel, 20293);
      ArgumentChecker.writeParcelable(parcel, 1, this.descriptor, flags);
      // Each boolean is written as a field header declaring 4 bytes, followed by the int 1 or 0.
      ArgumentChecker.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.visible ? 1 : 0);
      ArgumentChecker.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.interactive ? 1 : 0);
      ArgumentChecker.writeIntArray(parcel, 4, this.ids);
      // The count uses the same fixed 4-byte field form as the booleans.
      ArgumentChecker.writeHeader(parcel, 5, 4);
      parcel.writeInt(this.count);
      ArgumentChecker.writeIntArray(parcel, 6, this.extras);
      // Closes the object using the header position returned when it was opened.
      ArgumentChecker.finishObjectHeader(parcel, header);
   }
}
