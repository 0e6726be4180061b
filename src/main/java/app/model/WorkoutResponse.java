/*
 * Gson target whose JSON array under "plankworkout" fills the Workout list that getWorkouts
 * returns.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutResponse {

    @SerializedName("plankworkout")
    @Expose
    List<Workout> workouts;

    public List<Workout> getWorkouts() {
        return workouts;
    }
}
