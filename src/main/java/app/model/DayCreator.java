/*
 * Rebuilds Day objects from a Parcel through Day's protected constructor, and allocates Day arrays
 * for the Parcelable framework.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DayCreator implements Parcelable.Creator<Day>{

    @Override
    public Day createFromParcel(Parcel source) {
        return new Day(source);
    }

    @Override
    public Day[] newArray(int size) {
        return new Day[size];
    }
}
