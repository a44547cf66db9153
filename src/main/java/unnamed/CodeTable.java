/*
 * Builds a map from name strings to integer codes out of a raw CSV resource. In each row, the
 * first field is the code and the remaining fields are names for it. A name containing "*" is
 * expanded recursively: its first star is replaced in turn by each digit and capital letter, and
 * each result is added again. putAll copies values of supported types into the same map and boxes
 * primitive arrays on the way.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.NoSuchElementException;

public final class CodeTable {

  /**
   * addEntry stores name to Integer code here; putAll may also store other value types.
   */
  public final HashMap codes = new HashMap();

  public CodeTable(MapsActivity activity) {
    InputStream stream = activity.getResources().openRawResource(R.raw.codes);

    // Throws NullPointerException at once if the stream is null.
    stream.getClass();

    final CsvReader reader = new CsvReader(new InputStreamReader(stream));

    final LinkedList rows = new LinkedList();

    String[] line = new String[0];
    // Every row is read into memory before the stream is closed. Null rows are skipped.
    while (reader.hasNext) {
      line = reader.readNext();
      if (line != null) {
        rows.add(line);
      }
    }
    try {
      stream.close();
    } catch (java.io.IOException ignored) {
    }

    for (String[] row : (LinkedList<String[]>) rows) {

      row.getClass();

      // An empty row throws and aborts the whole constructor. A non-numeric first field makes
      // parseInt throw NumberFormatException in the same way.
      if (row.length == 0) {
        throw new NoSuchElementException("Array is empty.");
      }
      int code = Integer.parseInt(row[0]);
      // Number of trailing elements to take, never below zero
      int count = row.length - 1 >= 0 ? row.length - 1 : 0;
      if (count < 0) {
        ThrowHelper.throwIllegalArgument(
            StringUtils.format(count, "Requested element count ", " is less than zero."));
        throw null;
      }
      final Iterable names;
      // For example, the row ["7"] has no names. The row ["7","AB"] gives the single name "AB".
      // The row ["7","A","B"] copies the last two fields, giving A and B.
      if (count == 0) {
        names = EmptyList.INSTANCE;
      } else if (count >= row.length) {
        names = kotlin.collections.ArraysKt.toList(row);
      } else if (count == 1) {
        names = java.util.Collections.singletonList(row[row.length - 1]);
      } else {
        names = Arrays.asList(Arrays.copyOfRange(row, row.length - count, row.length));
      }

      for (String name : (Iterable<String>) names) {

        // A null name throws NullPointerException here.
        name.getClass();

        this.addEntry(code, name);
      }
    }
  }

  public CodeTable() {}

  public void addEntry(int code, String name) {
    // starIndex is used as the position of the first star; a negative value means the name has
    // none.
    final int starIndex = StringUtils.indexOf(name, "*", 0, false, 6);
    if (starIndex < 0) {
      // If a name appears again, the later code replaces the earlier one.
      this.codes.put(name, code);
    } else {

      // A "*" is expanded to every digit and capital letter
      final NumberRange digits = new NumberRange(0, 9, 1);
      final LetterRange letters = new LetterRange('A', 'Z');
      final ArrayList symbols;
      if ((Object) digits instanceof Collection) {
        symbols = CollectionUtils.plus(letters, (Collection) (Object) digits);
      } else {
        symbols = new ArrayList();
        kotlin.collections.CollectionsKt.addAll(symbols, digits);
        kotlin.collections.CollectionsKt.addAll(symbols, letters);
      }

      int size = symbols.size();
      int index = 0;
      while (index < size) {
        Object symbol = symbols.get(index);
        index++;
        // The range covers only starIndex, so end is starIndex+1 and exactly the one star
        // character is replaced.
        final NumberProgression range = new NumberRange(starIndex, starIndex, 1);
        final String replacement = String.valueOf(symbol);
        int end = range.last + 1;
        if (end < starIndex) {
          ThrowHelper.throwIndexOutOfBoundsFormatted("End index (", end, starIndex, ") is less than start index (");
          break;
        }
        // For example, "AB*" with code 5 becomes "AB0" through "AB9" and "ABA" through "ABZ".
        final String expanded = (new StringBuilder()).append(name, 0, starIndex).append((CharSequence) replacement).append(name, end, name.length()).toString();
        // The recursion expands any further stars, since the next search again finds the first
        // remaining star. For example, "A**" ends as 36×36 = 1296 entries.
        this.addEntry(code, expanded);
      }
    }
  }

  /**
   * Copies each entry into codes, and a null value is stored as null. Boxed scalars, strings and
   * their object arrays are stored as they are, and primitive arrays are stored as boxed arrays.
   * Any other value type is reported through ErrorLogger and the method returns at once. Entries
   * copied before that point stay in the map, and the rest are skipped. HashMap iteration order is
   * unspecified, so which entries those are is not fixed.
   */
  public void putAll(HashMap values) {
    for (Iterator iterator = values.entrySet().iterator(); iterator.hasNext(); ) {
      Map.Entry entry = (Map.Entry) iterator.next();
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      HashMap target = this.codes;
      if (value == null) {
        target.put(key, (Object) null);
      } else {
        // The class is compared exactly, so Short, Character and their arrays go to the error
        // branch.
        Class type = value.getClass();
        if (type == Boolean.class || type == Byte.class || type == Integer.class || type == Long.class
            || type == Float.class || type == Double.class || type == String.class
            || type == Boolean[].class || type == Byte[].class || type == Integer[].class
            || type == Long[].class || type == Float[].class || type == Double[].class
            || type == String[].class) {
          target.put(key, value);
        } else if (type == boolean[].class) {
          boolean[] primitives = (boolean[]) value;

          androidx.work.Data empty = androidx.work.Data.EMPTY;

          Boolean[] boxed = new Boolean[primitives.length];
          for (int i = 0; i < primitives.length; ++i) {
            boxed[i] = primitives[i];
          }

          target.put(key, boxed);
        } else if (type == byte[].class) {
          byte[] primitives = (byte[]) value;

          androidx.work.Data empty = androidx.work.Data.EMPTY;
          Byte[] boxed = new Byte[primitives.length];
          for (int i = 0; i < primitives.length; ++i) {
            boxed[i] = primitives[i];
          }

          target.put(key, boxed);
        } else if (type == int[].class) {
          int[] primitives = (int[]) value;

          androidx.work.Data empty = androidx.work.Data.EMPTY;

          Integer[] boxed = new Integer[primitives.length];
          for (int i = 0; i < primitives.length; ++i) {
            boxed[i] = Integer.valueOf(primitives[i]);
          }

          target.put(key, boxed);
        } else if (type == long[].class) {
          long[] primitives = (long[]) value;

          androidx.work.Data empty = androidx.work.Data.EMPTY;
          Long[] boxed = new Long[primitives.length];
          for (int i = 0; i < primitives.length; ++i) {
            boxed[i] = Long.valueOf(primitives[i]);
          }

          target.put(key, boxed);
        } else if (type == float[].class) {
          float[] primitives = (float[]) value;

          androidx.work.Data empty = androidx.work.Data.EMPTY;

          Float[] boxed = new Float[primitives.length];
          for (int i = 0; i < primitives.length; ++i) {
            boxed[i] = Float.valueOf(primitives[i]);
          }

          target.put(key, boxed);
        } else if (type == double[].class) {
          double[] primitives = (double[]) value;

          androidx.work.Data empty = androidx.work.Data.EMPTY;

          Double[] boxed = new Double[primitives.length];
          for (int i = 0; i < primitives.length; ++i) {
            boxed[i] = primitives[i];
          }

          target.put(key, boxed);
        } else {
          ErrorLogger.reportInvalidType("Key ", key, " has invalid type ", type);
          return;
        }
      }
    }
  }
}
