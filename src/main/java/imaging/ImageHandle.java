/*
 * Extends ImageFrame as an interface and adds no methods of its own.
 */
package imaging;

import capture.ImageFrame;

public interface ImageHandle extends ImageFrame {
}
