/*
 * Singleton object encoder declared for MessageLevel0D. Its class initializer builds a chain of
 * Protobuf annotation maps and passes it to b_2.e.
 */
package proto.encoding;

import app.core.MediaExtractorHelper;
import encoders.ClassConsumer;
import encoders.DataEncoder;

import java.io.IOException;

public final class NestedEncoderLevel0D
        implements ClassConsumer<MessageLevel0D> {

    public static final NestedEncoderLevel0D INSTANCE = new NestedEncoderLevel0D();

    @Override
    public void encode(MessageLevel0D message, DataEncoder embedder)
            throws IOException {
        throw null;
    }

    static {
        // Built inside out: a singleton map holding Protobuf tag 1 is nested with 2, wrapped in a
        // new singleton Protobuf map and nested with 3. The outermost of the three maps goes to
        // b_2.e once, at class initialization, and the return value is discarded.
        androidx.camera.core.impl.b_2.e((
                MediaExtractorHelper.singletonEncoderMap(Protobuf.class,
                        EncoderNesting.nest(

                                MediaExtractorHelper.singletonEncoderMap(Protobuf.class,
                                        EncoderNesting.nest(

                                                MediaExtractorHelper.singletonEncoderMap(Protobuf.class,
                                                        new ProtobufImpl(1))
                                                , 2)
                                )
                                , 3)
                )
        ));
    }
}
