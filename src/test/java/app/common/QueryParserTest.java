/*
 * Checks QueryParser.parseQuery on URIs. It covers percent and plus decoding in a chosen charset,
 * the last of repeated keys winning, and empty and missing values. It also covers dropped empty
 * pairs and the rejection of a pair with two equals signs.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class QueryParserTest {

    private static Map<String, String> parse(String uri, String charset) {
        return QueryParser.parseQuery(URI.create(uri), charset);
    }

    @Test
    public void decodesKeysAndValuesWithTheGivenCharset() {
        Map<String, String> expected = new HashMap<>();
        expected.put("a", "1");
        expected.put("b", "hello world");
        expected.put("c", "\u00e9");
        expected.put("k&", "v=");
        // An encoded & or = in a key or value stays literal after decoding, and the fragment's a=2
        // is not read as a query pair.
        assertEquals(expected, parse("http://h/p?a=1&b=hello+world&c=%C3%A9&k%26=v%3D#a=2", "UTF-8"));
        assertEquals("\u00e9", parse("http://h/p?c=%E9", "ISO-8859-1").get("c"));
        assertEquals("2", parse("http://h/p?a=1&a=2", "UTF-8").get("a"));
    }

    @Test
    public void emptyValuesMissingValuesAndRepeatedSeparators() {
        Map<String, String> expected = new HashMap<>();
        expected.put("a", "");
        expected.put("b", null);
        expected.put("c", "3");
        // Empty pairs from && and from the trailing & are dropped; "a=" gives an empty string,
        // while "b" with no = gives null.
        assertEquals(expected, parse("http://h/p?&&a=&&b&c=3&", "UTF-8"));
        assertTrue(parse("http://h/p", "UTF-8").isEmpty());
        assertTrue(parse("http://h/p?", "UTF-8").isEmpty());
    }

    @Test
    public void pairWithTwoEqualsSignsIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> parse("http://h/p?a=1=2", "UTF-8"));
        assertThrows(IllegalArgumentException.class, () -> parse("http://h/p?b=2&a==1", "UTF-8"));
    }
}
