/*
 * Parcelable record of one challenge day, filled by Gson through ChallengeResponse and passed
 * between Android components as a Parcel. writeToParcel and the protected Parcel constructor must
 * keep the same field order, and CREATOR routes unparcelling through DayCreator back to that
 * constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Day implements Parcelable {
    int day;
    int dayIndex;
    boolean completed;
    boolean locked;
    int level;
    int seconds;
    int reps;
    String title;
    String subtitle;

    public Day() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; booleans come back from
     * single bytes, and any nonzero byte means true.
     */
    protected Day(Parcel in) {
        this.day = in.readInt();
        this.dayIndex = in.readInt();
        this.completed = in.readByte() != 0;
        this.locked = in.readByte() != 0;
        this.level = in.readInt();
        this.seconds = in.readInt();
        this.reps = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
    }

    public static final Parcelable.Creator<Day> CREATOR = new DayCreator();

    /**
     * Returns dayIndex rather than day.
     */
    public int getDay() {
        return dayIndex;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getReps() {
        return reps;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.day);
        dest.writeInt(this.dayIndex);
        // Each boolean is stored as one byte, 1 or 0, which matches the readByte != 0 check used
        // when rebuilding.
        dest.writeByte((byte) (this.completed ? 1 : 0));
        dest.writeByte((byte) (this.locked ? 1 : 0));
        dest.writeInt(this.level);
        dest.writeInt(this.seconds);
        dest.writeInt(this.reps);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
    }
}
