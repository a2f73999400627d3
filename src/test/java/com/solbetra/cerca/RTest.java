/*
 * Reflects over seven nested R classes and asserts that every id has package byte 0x7f, that each
 * class keeps one type byte taken from its first field, that no two classes share a type byte, and
 * that no id repeats within a class.
 */
package com.solbetra.cerca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachTypeHoldsDistinctIdsOfTheAppPackageAndOneTypeByte() throws Exception {
    Class<?>[] types = {
      R.color.class, R.drawable.class, R.integer.class, R.mipmap.class,
      R.raw.class, R.string.class, R.style.class
    };
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : types) {
      Field[] fields = type.getDeclaredFields();
      // An empty class would make fields[0] fail, so it is rejected first.
      assertTrue(type.getSimpleName(), fields.length > 0);
      // The shift binds before the mask, so 0x7f020001 gives 0x7f02 and then 0x02.
      int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
      assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
      Set<Integer> ids = new HashSet<>();
      for (Field field : fields) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        // An unsigned shift leaves just the top byte, with no sign extension.
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        assertEquals(name + " type byte", typeByte, id >>> 16 & 0xff);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
  }
}
