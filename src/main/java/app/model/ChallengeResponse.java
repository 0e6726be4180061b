/*
 * Gson target whose JSON array under "plankchallenge" fills the Day list that getDays returns.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChallengeResponse {

    @SerializedName("plankchallenge")
    @Expose
    ArrayList<Day> days;

    public ArrayList<Day> getDays() {
        return days;
    }
}
