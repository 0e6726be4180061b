package b.b.c.b.a;

import b.b.c.E;
import b.b.c.J;
import b.b.c.d.b_2;
import b.b.c.d.c_2;
import b.b.c.d.d;

import java.io.IOException;

final class y extends J<Number> {
  @Override
  public Number a(b_2 in) {
    // On NULL the value is consumed with o() before returning null, keeping the reader in step.
    if (in.q() == c_2.NULL) {
      in.o();
      return null;
    }

    try {
      return in.m();
    } catch (NumberFormatException e) {
      throw new E(e);
    }
  }

  @Override
  public void a(d out, Number value) throws IOException {
    out.a(value);
  }
}
