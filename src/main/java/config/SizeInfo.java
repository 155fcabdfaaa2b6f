/*
 * Keeps a size, a rect and an int together as one value whose equality, hash and text all come
 * from those three fields.
 */
package config;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

/** A size, a rect and an int, compared by value. */
public class SizeInfo {
    private final Size size;
    private final Rect rect;
    private final int value;

    public SizeInfo(Size size, Rect rect, int value) {
        this.size = size;
        this.rect = rect;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SizeInfo)) {
            return false;
        }
        SizeInfo other = (SizeInfo) obj;
        // Objects.equals lets either object field be null, and two nulls count as equal.
        return Objects.equals(size, other.size) && Objects.equals(rect, other.rect) && value == other.value;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances share a hash.
        return Objects.hash(size, rect, value);
    }

    @Override
    public String toString() {
        return "SizeInfo{size=" + size + ", rect=" + rect + ", value=" + value + "}";
    }
}
