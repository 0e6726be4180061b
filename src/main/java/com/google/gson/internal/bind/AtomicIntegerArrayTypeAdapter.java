/*
 * Reads a JSON array of numbers into an AtomicIntegerArray and writes one back as a flat JSON
 * array, one element at a time.
 */
package com.google.gson.internal.bind;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Converts between a sequence of ints and an AtomicIntegerArray. Elements are buffered in a list
 * because the count is known only after the loop ends.
 */
final class AtomicIntegerArrayTypeAdapter extends TypeAdapter<AtomicIntegerArray> {
  @Override
  public AtomicIntegerArray read(JsonReader in) throws IOException {
    // nextInt throws NumberFormatException for values that are not exact ints, such as 1.5 or
    // 3000000000.
    List<Integer> list = new ArrayList<Integer>();
    // beginArray requires an array at this point. A JSON null or an object makes it throw instead
    // of returning null.
    in.beginArray();
    while (in.hasNext()) {
      try {
        list.add(in.nextInt());
      } catch (NumberFormatException e) {
        // A NumberFormatException is rethrown wrapped in JsonSyntaxException, so callers see one failure type.
        throw new JsonSyntaxException(e);
      }
    }
    in.endArray();
    int length = list.size();
    // Sized from the buffered list, so an empty input gives a zero-length array.
    AtomicIntegerArray array = new AtomicIntegerArray(length);
    for (int i = 0; i < length; ++i) {
      array.set(i,  list.get(i));
    }
    return array;
  }

  @Override
  public void write(JsonWriter out, AtomicIntegerArray value) throws IOException {
    // An empty AtomicIntegerArray is written as [].
    out.beginArray();
    int length = value.length();
    for (int i = 0; i < length; ++i) {
      out.value(value.get(i));
    }
    out.endArray();
  }
}
