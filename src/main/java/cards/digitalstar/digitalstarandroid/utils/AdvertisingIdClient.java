/*
 * Gets the advertising id from Google Play services by binding to its identifier service, waiting
 * on a one-slot queue for the binder that the connection callback hands over, then making one raw
 * Binder transaction and reading the id string from the reply. It must be called from a worker
 * thread, because the caller blocks while the callback is delivered on the main thread. Once the
 * bind succeeds, the service is unbound in the finally block whether the read succeeds or throws.
 */
package cards.digitalstar.digitalstarandroid.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Asks Google Play services for the advertising id through its identifier service. Where the
 * device has no Play services, or the service doesn't answer, it throws.
 */
public class AdvertisingIdClient {
    private static final String SERVICE = "com.google.android.gms.ads.identifier.service.START";
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public static final class AdInfo {
        private final String id;

        AdInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Blocks until the service answers, so it must not run on the main thread.
     */
    public static AdInfo getAdvertisingIdInfo(Context context) throws Exception {
        // Blocking here on the main thread would stall it forever, since onServiceConnected could
        // never run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        // Throws PackageManager.NameNotFoundException when the Play Store app is not installed,
        // before any binding is tried.
        context.getPackageManager().getPackageInfo("com.android.vending", 0);
        // Capacity one, so if the service connects again, offer drops the later binder and only
        // the first is read.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(SERVICE).setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play services not available");
        }
        try {
            // Waits at most ten seconds, and null means the service never connected.
            IBinder binder = binders.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IOException("Google Play services did not answer");
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                binder.transact(1, data, reply, 0);
                // Rethrows any exception the service wrote into the reply, which must come before
                // reading the string.
                reply.readException();
                return new AdInfo(reply.readString());
            } finally {
                // Parcels from obtain go back to the pool here, even when the transaction throws.
                reply.recycle();
                data.recycle();
            }
        } finally {
            context.unbindService(connection);
        }
    }
}
