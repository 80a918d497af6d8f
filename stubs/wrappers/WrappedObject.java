// Stand-in for the GMS object-wrapper interface: an object handed across as an opaque wrapper.
package wrappers;

public interface WrappedObject {
}
