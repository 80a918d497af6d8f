// Stand-in for Firebase's Provider.
package E5;

public interface b_2 {
    Object get();
}
