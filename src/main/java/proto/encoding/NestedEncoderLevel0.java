/*
 * Singleton object encoder declared for UnusedKeyHolder. Its class initializer builds a chain of
 * Protobuf annotation maps and hands that chain to b_2.e.
 */
package proto.encoding;

import app.core.MediaExtractorHelper;
import encoders.ClassConsumer;
import encoders.DataEncoder;

import java.io.IOException;

public final class NestedEncoderLevel0
        implements ClassConsumer<UnusedKeyHolder> {

    public static final NestedEncoderLevel0 INSTANCE = new NestedEncoderLevel0();

    @Override
    public void encode(UnusedKeyHolder message, DataEncoder embedder)
            throws IOException {
        throw null;
    }

    static {
        // Built inside out: a singleton map holding Protobuf tag 1 goes to EncoderNesting.nest
        // with 2. That result is wrapped in a new singleton Protobuf map and nested with 3, then
        // again with 4. The outermost of the four maps is passed to b_2.e, and its return value is
        // discarded; this runs once, when the class is initialized.
        androidx.camera.core.impl.b_2.e((
                MediaExtractorHelper.singletonEncoderMap(Protobuf.class,
                        EncoderNesting.nest(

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
                                , 4)
                )
        ));
    }
}
