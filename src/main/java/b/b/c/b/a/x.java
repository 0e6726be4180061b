package b.b.c.b.a;

import b.b.c.E;
import b.b.c.J;
import b.b.c.d.b_2;
import b.b.c.d.d;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Converts between a sequence of ints and an AtomicIntegerArray. Elements are buffered in a list
 * because the count is known only after the loop ends.
 */
final class x extends J<AtomicIntegerArray> {
  @Override
  public AtomicIntegerArray a(b_2 in) {
    List<Integer> list = new ArrayList<Integer>();
    in.a();
    while (in.g()) {
      try {
        list.add(Integer.valueOf(in.l()));
      } catch (NumberFormatException e) {
        // A NumberFormatException is rethrown wrapped in E, so callers see one failure type.
        throw new E(e);
      }
    }
    in.d();
    int length = list.size();
    // Sized from the buffered list, so an empty input gives a zero-length array.
    AtomicIntegerArray array = new AtomicIntegerArray(length);
    for (int i = 0; i < length; ++i) {
      array.set(i,  list.get(i));
    }
    return array;
  }

  @Override
  public void a(d out, AtomicIntegerArray value) throws IOException {
    out.a();
    int length = value.length();
    for (int i = 0; i < length; ++i) {
      out.a(value.get(i));
    }
    out.c();
  }
}
