/*
 * Parcelable workout entry with an id, name, duration in seconds and image URL, filled by Gson
 * through WorkoutResponse or built directly. The time listeners change seconds in place through
 * setSeconds. The Parcel constructor reads fields in the same order writeToParcel writes them: id,
 * name, seconds, imageUrl.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Workout implements Parcelable {
    int id;
    String name;
    int seconds;
    String imageUrl;

    public Workout() {

    }

    public Workout(int id, String name, int seconds, String imageUrl) {
        this.id = id;
        this.name = name;
        this.seconds = seconds;
        this.imageUrl = imageUrl;
    }

    protected Workout(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.seconds = in.readInt();
        this.imageUrl = in.readString();
    }

    /**
     * Unparcelling is routed through WorkoutCreator.
     */
    public static final Creator<Workout> CREATOR = new WorkoutCreator();

    public String getName() {
        return name;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.seconds);
        dest.writeString(this.imageUrl);
    }
}
