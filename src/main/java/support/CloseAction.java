/*
 * Runnable that closes its image when its kind is 6; for any other kind, run does nothing and the
 * image stays open.
 */
package support;

import imaging.ImageHandle;

public class CloseAction implements Runnable {
    public final int kind;
    private final ImageHandle image;

    public CloseAction(int kind, ImageHandle image) {
        this.kind = kind;
        this.image = image;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                image.close();
                break;
        }
    }
}
