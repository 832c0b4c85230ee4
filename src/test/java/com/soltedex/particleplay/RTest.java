/*
 * Checks the generated R class by reflection. Every id must carry the package byte 0x7f. Each
 * nested class must use one type byte that no other class shares, and no id may repeat. Styleable
 * arrays may list only ids declared in R.attr, and each styleable index must land on the attr its
 * name ends with.
 */
package com.soltedex.particleplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void resourceIdsHavePackageAndOneTypeByteEachAndAreUnique() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> ids = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            // Styleable holds arrays and indices rather than ids, so the second test checks it
            // instead.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The top byte is the package byte: 0x7f010002 >>> 24 gives 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's type byte from bits 16 to 23: 0x7f010002
                    // gives 0x01.
                    typeByte = (id >> 16) & 0xff;
                    String other = typeOwners.put(typeByte, type.getSimpleName());
                    assertTrue(name + " shares its type byte with " + other, other == null);
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                String other = ids.put(id, name);
                assertTrue(name + " has the id of " + other, other == null);
            }
        }
    }

    @Test
    public void styleableIndicesPointAtTheirAttrs() throws Exception {
        Set<Integer> attrs = new HashSet<>();
        for (Field field : R.attr.class.getFields()) {
            attrs.add(field.getInt(null));
        }
        for (Field field : R.styleable.class.getFields()) {
            // Any field that is not an array is treated as an index constant named array_attr.
            if (field.getType() == int[].class) {
                for (int id : (int[]) field.get(null)) {
                    assertTrue(field.getName() + " lists " + Integer.toHexString(id), attrs.contains(id));
                }
            } else {
                String name = field.getName();
                // A name such as SlidingDrawer_handle splits at its first underscore into the
                // array name and the attr name.
                int cut = name.indexOf('_');
                int[] set = (int[]) R.styleable.class.getField(name.substring(0, cut)).get(null);
                int attr = R.attr.class.getField(name.substring(cut + 1)).getInt(null);
                assertEquals(name, attr, set[field.getInt(null)]);
            }
        }
    }
}
