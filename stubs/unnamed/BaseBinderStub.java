// Stand-in for Play services' binder stub base (com.google.android.gms.internal.*.zzb), called here under the
// name BaseBinderStub: checks the interface token, then hands the call to dispatchTransact.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseBinderStub extends Binder {
    public final String descriptor;

    public BaseBinderStub(String descriptor, int unused) {
        this.descriptor = descriptor;
    }

    public IBinder asBinder() {
        return this;
    }

    /** Returns false for an unknown code. */
    public abstract boolean dispatchTransact(int code, Parcel data, Parcel reply) throws RemoteException;

    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return dispatchTransact(code, data, reply);
    }
}
