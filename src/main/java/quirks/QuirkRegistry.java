package quirks;

import androidx.camera.core.impl.T_2;

import java.util.ArrayList;

/**
 * Static and shared; replacing quirks changes what every lookup sees afterwards.
 */
public class QuirkRegistry {
    // The device's quirks. None are known for this device, so the list is empty.
    public static T_2 quirks = new T_2(new ArrayList<>());
}
