package lorrozo.fitness.com.plankworkout.ui.activity;

import java.util.List;

class HistoryLabelFormatter implements b.a.a.a.e.d {
       History history;
      List labels;
    HistoryLabelFormatter(History history, List labels){
             this.history=history;
             this.labels=labels;
         }
    @Override
    public String a(float value, b.a.a.a.c.a_2 axis) {
        // Wraps by label count, e.g. value 9 with 7 labels gives label 2; labels must not be
        // empty.
        return (String) labels.get(((int) value)%labels.size());
    }
}
