/*
 * Resource encoder that writes nothing and returns false. encode casts data to Resource first, so
 * other types throw ClassCastException. The id is empty, and EMPTY is a shared instance.
 */
package app.encode;

import java.io.BufferedOutputStream;

import codec.ResourceEncoder;
import engine.Resource;

public final class NullResourceEncoder implements ResourceEncoder {
    public static final NullResourceEncoder EMPTY = new NullResourceEncoder();

    @Override
    public String getId() {
        return "";
    }

    @Override
    public boolean encode(Object data, BufferedOutputStream stream) {
        Resource resource = (Resource) data;
        return false;
    }
}
