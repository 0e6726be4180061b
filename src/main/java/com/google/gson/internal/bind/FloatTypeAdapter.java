/*
 * Reads a JSON number as a Float, or consumes a JSON null and returns null. Writes any Number
 * through JsonWriter as given.
 */
package com.google.gson.internal.bind;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class FloatTypeAdapter extends TypeAdapter<Number> {
  @Override
  public Number read(JsonReader in) throws IOException {
    // Peeking first keeps nextDouble from being called on a null token.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // Narrowed to float and boxed as Float. For example, 0.1 becomes 0.10000000149011612 when
    // widened back.
    return (float) in.nextDouble();
  }

  @Override
  public void write(JsonWriter out, Number value) throws IOException {
    out.value(value);
  }
}
