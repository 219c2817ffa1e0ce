/*
 * Checks the generated resource ids by reflection: two fixed values, then for each nested type
 * class, that every id has top byte 0x7f, a type byte unique to that class, and no repeats.
 */
package com.selmerio.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void readsIdsByTypeAndName() {
        assertEquals(0x7f0b001c, R.layout.activity_main);
        assertEquals(0x7f08000e, R.id.WV);
    }

    @Test
    public void idsCarryPackageAndOneTypeByteEachAndNeverRepeat() throws Exception {
        Set<Integer> types = new HashSet<>(), ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getFields();
            assertTrue(type.getSimpleName(), fields.length > 0);
            // The type byte is bits 16 to 23; for example 0x7f0b001c >>> 16 is 0x7f0b, masked to
            // 0x0b.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(type.getSimpleName() + " shares its type byte", types.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >>> 16 & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Exactly eight nested type classes are expected, each with its own type byte.
        assertEquals(8, types.size());
    }
}
