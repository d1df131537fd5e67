/*
 * Singleton object encoder declared for MessageLevel4. Its class initializer builds the deepest
 * chain of Protobuf annotation maps in this package, six maps, and passes it to b_2.e.
 */
package proto.encoding;

import app.core.MediaExtractorHelper;
import encoders.ClassConsumer;
import encoders.DataEncoder;

import java.io.IOException;

public final class NestedEncoderLevel4
        implements ClassConsumer<MessageLevel4> {

    public static final NestedEncoderLevel4 INSTANCE = new NestedEncoderLevel4();

    @Override
    public void encode(MessageLevel4 message, DataEncoder embedder)
            throws IOException {
        throw null;
    }

    static {
        // Built inside out: a singleton map holding Protobuf tag 1 is passed to
        // EncoderNesting.nest with 2. Each result is wrapped in a fresh singleton Protobuf map and
        // nested again, with 3, 4, 5 and 6 in turn, so the number given to each nest call equals
        // the count of maps beneath it plus one. The outermost of the six maps goes to b_2.e
        // exactly once, when the class is initialized, for example on first access to INSTANCE,
        // and the return value is discarded.
        androidx.camera.core.impl.b_2.e((
                MediaExtractorHelper.singletonEncoderMap(Protobuf.class,
                        EncoderNesting.nest(

                                MediaExtractorHelper.singletonEncoderMap(Protobuf.class,
                                        EncoderNesting.nest(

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
                                                , 5)
                                )
                                , 6)
                )
        ));
    }
}
