/*
 * Computes a seeded 32-bit hash of a byte range following the MurmurHash3 32-bit layout. Four-byte
 * little-endian blocks are mixed into the state, then the leftover bytes, and finally the length
 * and an avalanche step are applied.
 */
package app.common;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk

public class Murmur3Hash {

    private Murmur3Hash() {
    }

    @KeepForSdk
    public static int murmurHash3(@NonNull byte[] data, int offset, int length, int seed) {
        // End of the whole blocks; length & -4 rounds down to a multiple of four, so length 7
        // gives four block bytes and a remainder of 3.
        int blockEnd = (length & -4) + offset;
        int hash = seed;
        int pos = offset;
        while (pos < blockEnd) {
            // The top byte needs no mask because shifting by 24 drops its sign-extended bits.
            int block = (data[pos] & 255) | ((data[pos + 1] & 255) << 8) | ((data[pos + 2] & 255) << 16) | (data[pos + 3] << 24);
            pos += 4;
            int mixed = block * -862048943;
            mixed = ((mixed << 15) | (mixed >>> 17)) * 461845907;
            hash ^= mixed;
            hash = (((hash << 13) | (hash >>> 19)) * 5) - 430675100;
        }
        int tail = 0;
        int remainder = length & 3;
        if (remainder == 1) {
            tail = data[blockEnd] & 255;
        } else if (remainder == 2) {
            tail = ((data[blockEnd + 1] & 255) << 8) | (data[blockEnd] & 255);
        } else if (remainder == 3) {
            tail = ((data[blockEnd + 2] & 255) << 16) | ((data[blockEnd + 1] & 255) << 8) | (data[blockEnd] & 255);
        }
        // With no leftover bytes tail is 0, and this mix leaves the hash unchanged.
        int mixedTail = tail * -862048943;
        hash ^= ((mixedTail << 15) | (mixedTail >>> 17)) * 461845907;
        hash ^= length;
        hash = (hash ^ (hash >>> 16)) * -2048144789;
        hash = (hash ^ (hash >>> 13)) * -1028477387;
        return hash ^ (hash >>> 16);
    }

}
