/*
 * Reads a JSON number as a Long, or consumes a null and returns null. Writes any Number through
 * JsonWriter as given.
 */
package com.google.gson.internal.bind;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class LongTypeAdapter extends TypeAdapter<Number> {
  @Override
  public Number read(JsonReader in) throws IOException {
    // On NULL the value is consumed with nextNull() before returning null, keeping the reader in step.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    // Gson's nextLong accepts 1.0 as 1. It rejects 1.5, or a value outside the long range, with
    // NumberFormatException, which is rethrown as JsonSyntaxException.
    try {
      return in.nextLong();
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
  }

  @Override
  public void write(JsonWriter out, Number value) throws IOException {
    out.value(value);
  }
}
