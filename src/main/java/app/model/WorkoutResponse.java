package app.model;

import b.b.c.a.a_2;
import b.b.c.a.c_2;

import java.util.List;

/**
 * getWorkouts returns the stored list itself, and it is null until assigned.
 */
public class WorkoutResponse {

    @c_2("plankworkout")
    @a_2
    List<Workout> workouts;

    public List<Workout> getWorkouts() {
        return workouts;
    }
}
