/*
 * Checks the resource ids in R by reflection: one fixed layout id, then for every nested class of
 * R, that all its ids share one upper 16-bit prefix with high byte 0x7f, that no two classes share
 * a prefix, and that no id repeats within a class.
 */
package tech.jalrovia.jtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void readsAnIdByTypeAndName() {
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }

    @Test
    public void eachTypeHasItsOwnTypeByteAndDistinctIds() throws Exception {
        Set<Integer> typePrefixes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // The first field sets the prefix for the whole class, so each nested class needs at
            // least one field.
            int typePrefix = fields[0].getInt(null) >>> 16;
            assertEquals(0x7f, typePrefix >>> 8);
            assertTrue(type.getSimpleName(), typePrefixes.add(typePrefix));
            Set<Integer> ids = new HashSet<>();
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // For example, 0x7f0b001c >>> 16 is 0x7f0b, and any id outside that prefix fails
                // here under its Type.field name.
                assertEquals(name, typePrefix, id >>> 16);
                assertTrue(name, ids.add(id));
            }
        }
    }
}
