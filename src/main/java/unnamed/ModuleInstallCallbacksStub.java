/*
 * Binder callback stub that completes a single TaskCompletionSource. resultType selects which
 * transaction it accepts: 0 accepts code 1 with an availability response and 1 accepts code 2 with
 * an install response. Each handled code unmarshals a Status, and where present a response, checks
 * that no data remains and passes them to TaskUtil.setResultOrApiException. A mismatched
 * resultType, and codes 3 and 4, throw UnsupportedOperationException. Other codes return false,
 * which reports the transaction as not handled.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class ModuleInstallCallbacksStub extends BaseBinderStub implements IInterface {

    public final int resultType;

    public final TaskCompletionSource callback;

    public ModuleInstallCallbacksStub(final TaskCompletionSource callback, final int n) {
        // The interface descriptor string is passed to the base stub.
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 0);
        this.resultType = n;
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        final TaskCompletionSource callback = this.callback;
        final int resultType = this.resultType;

        switch (n) {
            case 1: {
                // The Status is read before the response, so the fields are consumed in the order
                // the parcel holds them.
                final Status status = (Status)ParcelHelpers.createParcelable(parcel, Status.CREATOR);
                final ModuleAvailabilityResponse response = (ModuleAvailabilityResponse)ParcelHelpers.createParcelable(parcel, ModuleAvailabilityResponse.CREATOR);
                ParcelHelpers.enforceNoDataAvail(parcel);
                switch (resultType) {
                    case 0: {
                        TaskUtil.setResultOrApiException(status, response, callback);
                        return true;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
            }
            case 2: {
                final Status status = (Status)ParcelHelpers.createParcelable(parcel, Status.CREATOR);
                final ModuleInstallResponse response = (ModuleInstallResponse)ParcelHelpers.createParcelable(parcel, ModuleInstallResponse.CREATOR);
                ParcelHelpers.enforceNoDataAvail(parcel);
                switch (resultType) {
                    case 1: {
                        TaskUtil.setResultOrApiException(status, response, callback);
                        return true;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
            }
            case 3: {
                final Status status = (Status)ParcelHelpers.createParcelable(parcel, Status.CREATOR);
                final ModuleInstallIntentResponse response = (ModuleInstallIntentResponse)ParcelHelpers.createParcelable(parcel, ModuleInstallIntentResponse.CREATOR);
                ParcelHelpers.enforceNoDataAvail(parcel);
                // The payload is fully read and checked before the unsupported code is rejected.
                throw new UnsupportedOperationException();
            }
            case 4: {
                final Status status = (Status)ParcelHelpers.createParcelable(parcel, Status.CREATOR);
                ParcelHelpers.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            }
            default: {
                return false;
            }
        }
    }
}
