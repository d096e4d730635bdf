// Stand-in for AndroidX activity's ActivityResultLauncher and ActivityResultCallback, called here under the name ResultLauncher.
package unnamed;

public final class ResultLauncher {
    public final BaseActivity activity;
    public final int requestCode;
    public final ResultContract contract;
    public final Callback callback;

    public ResultLauncher(BaseActivity activity, int requestCode, ResultContract contract, Callback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /**
     * Asks for the permission; the answer comes back through the activity's onRequestPermissionsResult.
     */
    public void launch(String permission) {
        activity.requestPermissions(new String[]{permission}, requestCode);
    }

    public interface Callback {
        void onActivityResult(Object result);
    }
}
