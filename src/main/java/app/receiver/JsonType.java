/*
 * Immutable holder for the integer tag JsonBundles switches on when storing a value.
 */
package app.receiver;

public final class JsonType {
    public final int typeTag;

    public JsonType(final int typeTag) {
        this.typeTag = typeTag;
    }
}
