package app.model;

import b.b.c.a.a_2;
import b.b.c.a.c_2;

import java.util.ArrayList;

/**
 * getDays returns the stored list itself, so edits to it reach this object.
 */
public class ChallengeResponse {

    @c_2("plankchallenge")
    @a_2
    ArrayList<Day> days;

    public ArrayList<Day> getDays() {
        return days;
    }
}
