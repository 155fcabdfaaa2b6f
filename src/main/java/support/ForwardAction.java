/*
 * Runnable that, for kind 12, passes its image to the processor's consumer. For any other kind,
 * run does nothing and the image is neither forwarded nor closed.
 */
package support;

import imaging.FrameProcessor;
import imaging.ImageHandle;

public class ForwardAction implements Runnable {
    public final int kind;
    private final FrameProcessor processor;
    private final ImageHandle image;

    public ForwardAction(int kind, FrameProcessor processor, ImageHandle image) {
        this.kind = kind;
        this.processor = processor;
        this.image = image;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                // Hands the image to the processor's consumer, which then owns closing it.
                processor.consumer.accept(image);
                break;
        }
    }
}
