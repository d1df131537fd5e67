/*
 * Singleton object encoder declared for MessageLevel3. Its class initializer builds a five-map
 * chain of Protobuf annotation maps and passes it to b_2.e.
 */
package proto.encoding;

import app.core.MediaExtractorHelper;
import encoders.ClassConsumer;
import encoders.DataEncoder;

import java.io.IOException;

public final class NestedEncoderLevel3
        implements ClassConsumer<MessageLevel3> {

    public static final NestedEncoderLevel3 INSTANCE = new NestedEncoderLevel3();

    @Override
    public void encode(MessageLevel3 message, DataEncoder embedder)
            throws IOException {
        throw null;
    }

    static {
        // Built inside out: a singleton map holding Protobuf tag 1 is passed to
        // EncoderNesting.nest with 2. Each result is then wrapped in a fresh singleton Protobuf
        // map and nested again, with 3, 4 and 5 in turn. The outermost of the five maps goes to
        // b_2.e once, when the class is initialized, and the return value is discarded; the
        // nesting numbers rise by one per level from the inside out.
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
                                                                                        new ProtobufImpl(1))
                                                                                , 2)
                                                                )
                                                                , 3)
                                                )
                                                , 4)
                                )
                                , 5)
                )
        ));
    }
}
