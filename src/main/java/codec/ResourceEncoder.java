package codec;

/**
 * An {@link Encoder} whose data is an {@link engine.Resource}.
 */
public interface ResourceEncoder extends Encoder {
}
