// Stand-in for androidx.media's audio attributes type.
package androidx.media;

public interface AudioAttributesImpl {
}
