/*
 * Feeds hand-built Parcels to ModuleInstallCallbacksStub and checks that binder transactions
 * complete a TaskCompletionSource. A success status sets the result; a failing status sets an
 * ApiException and leaves the result null. call writes the interface token and then each
 * Parcelable behind a presence flag of 1. A response of the wrong kind throws, and an unknown code
 * returns false.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ModuleInstallCallbacksStub: binder calls from Play services complete the waiting task. */
@RunWith(RobolectricTestRunner.class)
public class ModuleInstallCallbacksStubTest {
    private static Parcel call(Status status, android.os.Parcelable response) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
        data.writeInt(1);
        status.writeToParcel(data, 0);
        data.writeInt(1);
        response.writeToParcel(data, 0);
        // The position is rewound to 0 so the stub reads from the start; without this, reads would
        // begin past the written data.
        data.setDataPosition(0);
        return data;
    }

    @Test public void resultsAndFailuresReachTheTask() throws Exception {
        TaskCompletionSource availability = new TaskCompletionSource();
        // The stub built with 0 accepts code 1 with an availability response; the one built with 1
        // accepts code 2 with an install response.
        ModuleInstallCallbacksStub stub = new ModuleInstallCallbacksStub(availability, 0);
        assertTrue(stub.transact(1, call(new Status(0, null), new ModuleAvailabilityResponse(true, 0)), Parcel.obtain(), 0));
        assertTrue(((ModuleAvailabilityResponse) availability.result).areModulesAvailable);

        TaskCompletionSource install = new TaskCompletionSource();
        assertTrue(new ModuleInstallCallbacksStub(install, 1).transact(2, call(new Status(8, "busy"), new ModuleInstallResponse(3, false)), null, 0));
        assertEquals(8, ((ApiException) install.exception).status.statusCode);
        assertNull(install.result);

        try {
            Parcel wrongKind = call(new Status(0, null), new ModuleInstallResponse(3, false));
            // Reading the token first leaves the parcel positioned at the status, as
            // dispatchTransact expects when it is called directly.
            wrongKind.enforceInterface(stub.descriptor);
            stub.dispatchTransact(2, wrongKind, null);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        assertFalse(stub.dispatchTransact(9, Parcel.obtain(), null));
    }
}
