/*
 * Workout's parcel constructor does the reading; newArray supplies a null-filled Workout array of
 * the requested size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Workout objects from a parcel. Workout.CREATOR uses it.
 */
final class WorkoutCreator implements Parcelable.Creator<Workout>{

    @Override
    public Workout createFromParcel(Parcel source) {
        return new Workout(source);
    }

    @Override
    public Workout[] newArray(int size) {
        return new Workout[size];
    }
}
