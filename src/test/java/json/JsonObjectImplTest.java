/*
 * Checks the lenient JSON object wrapper. Typed getters convert what is stored, such as a numeric
 * string to an int or a double to a long, and return the caller's default for a missing key. An
 * object returned by getObject writes through to its parent. Parse's boolean decides whether
 * unreadable text gives null or an empty object. Value equality ignores the numeric type, and NaN
 * is not a valid value.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonObjectImplTest {

    @Test
    public void readsValuesLenientlyAndWritesThroughNestedObjects() {
        JsonObjectImpl object = JsonObjectImpl.parse("{\"n\":\"42\",\"d\":1.5,\"flag\":\"true\",\"inner\":{\"a\":1}}", false);

        assertEquals(Integer.valueOf(42), object.getInt("n", null));
        // The stored 1.5 comes back as 1, so the fraction is dropped, and the default 7 is not
        // used because the key is present.
        assertEquals(Long.valueOf(1L), object.getLong("d", 7L));
        assertEquals(Boolean.TRUE, object.getBoolean("flag", null));
        assertEquals("fallback", object.getString("missing", "fallback"));

        // The nested object is not detached from its parent: a put on it is visible on a second
        // getObject read through the parent.
        object.getObject("inner", false).putString("b", "x");
        assertEquals("x", object.getObject("inner", false).getString("b", null));
    }

    @Test
    public void invalidTextAndValueEquality() {
        assertNull(JsonObjectImpl.parse("not json", false));
        // With the flag set, the same unparsable text gives an empty object instead of null.
        assertEquals(0, JsonObjectImpl.parse("not json", true).length());

        // An int 1 and a double 1.0 count as the same value.
        assertEquals(JsonValueImpl.of(1), JsonValueImpl.of(1.0));
        assertFalse(JsonValueImpl.of(Double.NaN).isValid());
        assertTrue(JsonValueImpl.of(null).isNull());
    }
}
