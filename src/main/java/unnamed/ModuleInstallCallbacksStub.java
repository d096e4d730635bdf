package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class ModuleInstallCallbacksStub extends er2 implements IInterface {

    public final int resultType;

    public final gd2 callback;

    public ModuleInstallCallbacksStub(final gd2 callback, final int n) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 0);
        this.resultType = n;
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        final gd2 callback = this.callback;
        final int resultType = this.resultType;

        switch (n) {
            case 1: {
                final Status status = (Status)mr2.a(parcel, Status.CREATOR);
                final yd1 response = (yd1)mr2.a(parcel, yd1.CREATOR);
                mr2.b(parcel);
                switch (resultType) {
                    case 0: {
                        fn3.a(status, (yd1)response, callback);
                        return true;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
            }
            case 2: {
                final Status status = (Status)mr2.a(parcel, Status.CREATOR);
                final ae1 response = (ae1)mr2.a(parcel, ae1.CREATOR);
                mr2.b(parcel);
                switch (resultType) {
                    case 1: {
                        fn3.a(status, (ae1)response, callback);
                        return true;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
            }
            case 3: {
                final Status status = (Status)mr2.a(parcel, Status.CREATOR);
                final zd1 response = (zd1)mr2.a(parcel, zd1.CREATOR);
                mr2.b(parcel);
                throw new UnsupportedOperationException();
            }
            case 4: {
                final Status status = (Status)mr2.a(parcel, Status.CREATOR);
                mr2.b(parcel);
                throw new UnsupportedOperationException();
            }
            default: {
                return false;
            }
        }
    }
}
