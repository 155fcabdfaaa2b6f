package host;

import android.app.Activity;

/** The activity that hosts the engine's view. */
public class HostActivity extends Activity {
}
