/*
 * Singleton object encoder declared for MessageLevel1B. Its class initializer builds a two-map
 * Protobuf annotation chain and passes it to b_2.e.
 */
package proto.encoding;

import app.core.MediaExtractorHelper;
import encoders.ClassConsumer;
import encoders.DataEncoder;

import java.io.IOException;

public final class NestedEncoderLevel1B
        implements ClassConsumer<MessageLevel1B> {

    public static final NestedEncoderLevel1B INSTANCE = new NestedEncoderLevel1B();

    @Override
    public void encode(MessageLevel1B message, DataEncoder embedder)
            throws IOException {
        throw null;
    }

    static {
        // A singleton map holding Protobuf tag 1 is nested with 2 and wrapped in an outer
        // singleton Protobuf map, which goes to b_2.e once, at class initialization.
        androidx.camera.core.impl.b_2.e((
                MediaExtractorHelper.singletonEncoderMap(Protobuf.class,
                        EncoderNesting.nest(

                                MediaExtractorHelper.singletonEncoderMap(Protobuf.class,
                                        new ProtobufImpl(1))
                                , 2)
                )
        ));
    }
}
