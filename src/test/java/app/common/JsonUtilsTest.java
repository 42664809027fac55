/*
 * Checks that JsonUtils.jsonEquals compares JSON by content. Objects match on their keys and
 * values whatever the key order, and arrays match position by position. Nested values are compared
 * recursively, and nulls, kinds and value types all count.
 */
package app.common;

import static app.common.JsonUtils.jsonEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class JsonUtilsTest {

    @Test
    public void objectsCompareByContentWhateverTheKeyOrder() throws Exception {
        JSONObject a = new JSONObject("{\"x\":1,\"y\":{\"p\":[1,{\"q\":\"s\"}],\"r\":null},\"z\":true}");
        assertTrue(jsonEquals(a, new JSONObject("{\"z\":true,\"y\":{\"r\":null,\"p\":[1,{\"q\":\"s\"}]},\"x\":1}")));
        assertFalse(jsonEquals(a, new JSONObject("{\"x\":1,\"y\":{\"p\":[1,{\"q\":\"t\"}],\"r\":null},\"z\":true}")));
        JSONObject fewer = new JSONObject("{\"x\":1,\"y\":{\"p\":[1,{\"q\":\"s\"}],\"r\":null}}");
        // Checked both ways round, because a comparison that only looks up the first argument's
        // keys in the second would pass one of the two.
        assertFalse(jsonEquals(a, fewer));
        assertFalse(jsonEquals(fewer, a));
        // same size, one key differs
        assertFalse(jsonEquals(new JSONObject("{\"a\":1,\"b\":2}"), new JSONObject("{\"a\":1,\"c\":2}")));
        assertTrue(jsonEquals(new JSONObject(), new JSONObject()));
    }

    @Test
    public void arraysCompareElementByElementInOrder() throws Exception {
        assertTrue(jsonEquals(new JSONArray("[1,\"a\",[2,3],{\"k\":[]}]"), new JSONArray("[1,\"a\",[2,3],{\"k\":[]}]")));
        // The same elements in another order are unequal, and a longer array is unequal even when
        // the shorter one is its prefix.
        assertFalse(jsonEquals(new JSONArray("[1,2]"), new JSONArray("[2,1]")));
        assertFalse(jsonEquals(new JSONArray("[1,2]"), new JSONArray("[1,2,3]")));
        assertFalse(jsonEquals(new JSONArray("[[1,2]]"), new JSONArray("[[1,3]]")));
    }

    @Test
    public void nullsAndMixedKindsAreUnequal() throws Exception {
        assertTrue(jsonEquals(null, null));
        assertFalse(jsonEquals(null, new JSONObject()));
        assertFalse(jsonEquals(new JSONArray(), null));
        assertFalse(jsonEquals(new JSONObject(), new JSONArray()));
        // 1 and "1" are unequal, so values are not compared through their string form.
        assertFalse(jsonEquals(new JSONObject("{\"a\":1}"), new JSONObject("{\"a\":\"1\"}")));
        assertTrue(jsonEquals("s", "s"));
    }
}
