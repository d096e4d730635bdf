// Stand-in for two small holders called here under the one name ResultHolder: Kotlin's Ref.ObjectRef
// (value, filled by the file import of DispatchRunnable2 kind 19) and a pending Flutter reply (result,
// answered by TaskRunnable kind 9).
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public class ResultHolder {
    public Object value;
    public MethodChannel.Result result;
}
