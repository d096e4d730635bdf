// Stand-in for AndroidX activity's ActivityResultContracts (kind 2: RequestPermission), called here under the name ResultContract.
package unnamed;

public final class ResultContract {
    public ResultContract(int kind) {
    }

    /**
     * Granted when the one requested permission came back as PERMISSION_GRANTED (0).
     */
    public Object parseResult(int[] grantResults) {
        return grantResults != null && grantResults.length > 0 && grantResults[0] == 0;
    }
}
