// Stand-in for AndroidX activity's ComponentActivity (androidx.activity), called here under the name BaseActivity.
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
    public final List<ResultLauncher> launchers = new ArrayList<>();

    /**
     * Registers before onCreate; each launcher gets its own request code.
     */
    public final ResultLauncher registerForActivityResult(ResultContract contract, ResultLauncher.Callback callback) {
        ResultLauncher launcher = new ResultLauncher(this, 0x10000 + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(launcher.contract.parseResult(grantResults));
            }
        }
    }
}
