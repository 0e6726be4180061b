package b.b.c.b.a;

import b.b.c.J;
import b.b.c.d.b_2;
import b.b.c.d.c_2;
import b.b.c.d.d;

import java.io.IOException;

final class z extends J<Number> {
  @Override
  public Number a(b_2 in) {
    if (in.q() == c_2.NULL) {
      in.o();
      return null;
    }
    // Narrowed to float and boxed as Float. For example, 0.1 becomes 0.10000000149011612 when
    // widened back.
    return (float) in.k();
  }

  @Override
  public void a(d out, Number value) throws IOException {
    out.a(value);
  }
}
