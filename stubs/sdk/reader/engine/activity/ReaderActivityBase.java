// Stand-in for the novel reader engine (reader.*): the base of the reader screens.
package reader.engine.activity;

import android.app.Activity;

public class ReaderActivityBase extends Activity {
}
