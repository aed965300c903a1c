package ixmerex.app.hayyootaa.oromo_Apps.Afaan_oromoo;

import android.app.Activity;

/**
 * Named only by menu branches that setupData never offers; nothing says what it shows.
 */
public class Activity_Words extends Activity {
}
