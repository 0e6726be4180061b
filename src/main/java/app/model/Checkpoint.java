/*
 * Plain holder that pairs a display name with a done flag; DayAdapter shows the name and uses the
 * flag to decide whether the check mark appears.
 */
package app.model;

public class Checkpoint {
    String name;

    public Checkpoint() {
    }
    boolean done;

    public Checkpoint(String name, boolean done) {
        this.name = name;
        this.done = done;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getDone() {
        return done;
    }
}
