/*
 * Pins Murmur3Hash.murmurHash3 to fixed input, seed and hash triples, and checks that only the
 * requested slice of an array is hashed.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Murmur3HashTest {

    private static int hash(byte[] data, int seed) {
        return Murmur3Hash.murmurHash3(data, 0, data.length, seed);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** Published MurmurHash3 x86_32 vectors: empty input, every tail length, whole blocks, bytes >= 0x80. */
    @Test
    public void matchesPublishedVectors() {
        assertEquals(0, hash(new byte[0], 0));
        assertEquals(0x514E28B7, hash(new byte[0], 1));
        // Hex literals above 0x7FFFFFFF are negative Java ints, so they match the signed int the
        // hash returns without a cast; here the seed has every bit set.
        assertEquals(0x81F16F39, hash(new byte[0], 0xFFFFFFFF));
        // These take four, three, two and one bytes: one whole block, then each tail length on its
        // own.
        assertEquals(0x2362F9DE, hash(new byte[4], 0));
        assertEquals(0x76293B50, hash(new byte[] {-1, -1, -1, -1}, 0));
        assertEquals(0xF55B516B, hash(new byte[] {0x21, 0x43, 0x65, (byte) 0x87}, 0));
        assertEquals(0x7E4A8634, hash(new byte[] {0x21, 0x43, 0x65}, 0));
        assertEquals(0xA0F7B07A, hash(new byte[] {0x21, 0x43}, 0));
        assertEquals(0x72661CF4, hash(new byte[] {0x21}, 0));
        int seed = 0x9747B28C;
        assertEquals(0x7FA09EA6, hash(ascii("a"), seed));
        assertEquals(0x5D211726, hash(ascii("aa"), seed));
        assertEquals(0x283E0130, hash(ascii("aaa"), seed));
        assertEquals(0x5A97808A, hash(ascii("aaaa"), seed));
        assertEquals(0xF0478627, hash(ascii("abcd"), seed));
        // 13 bytes are three 4-byte blocks plus a one-byte tail; the 43-byte sentence below is ten
        // blocks plus a three-byte tail.
        assertEquals(0x24884CBA, hash(ascii("Hello, world!"), seed));
        assertEquals(0x2FA826CD, hash(ascii("The quick brown fox jumps over the lazy dog"), seed));
        // tail bytes with the sign bit set (reference values from Guava's murmur3_32_fixed)
        assertEquals(0xFD6CF10D, hash(new byte[] {-1}, 0));
        assertEquals(0x8619621F, hash(new byte[] {-1, -1}, 0));
        assertEquals(0xBF12A026, hash(new byte[] {-1, -1, -1}, 0));
    }

    /** Only data[offset, offset + length) is hashed. */
    @Test
    public void hashesOnlyTheGivenSlice() {
        byte[] padded = ascii("xyzHello, world!uvw");
        // Offset 3 and length 13 pick out "Hello, world!", so the hash equals the whole-array one
        // above; the bytes around the slice must not count.
        assertEquals(0x24884CBA, Murmur3Hash.murmurHash3(padded, 3, 13, 0x9747B28C));
        assertEquals(0xC84A62DD, Murmur3Hash.murmurHash3(ascii("zzabcz"), 2, 3, 0x9747B28C));
    }
}
