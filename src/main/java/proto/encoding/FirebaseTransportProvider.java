/*
 * Creates a new transport from the injected factory on each get call, named "FIREBASE_ML_SDK" with
 * "proto" encoding, and uses CoroutineDispatchHelper.FIRST_INSTANCE as the function, whose apply
 * casts each payload to byte[].
 */
package proto.encoding;

import inject.Provider;
import runtime.TransportFactory;
import transport.Encoding;
import transport.Function;

public final class FirebaseTransportProvider
        implements Provider {
    public final TransportFactory transportFactory;

    public FirebaseTransportProvider(TransportFactory transportFactory) {
        this.transportFactory = transportFactory;

    }

    @Override
    public Object get() {
        Encoding encoding = new Encoding("proto");
        Function bytesToByteArrayTransformer = CoroutineDispatchHelper.FIRST_INSTANCE;
        return transportFactory.create("FIREBASE_ML_SDK", encoding, bytesToByteArrayTransformer);
    }
}
