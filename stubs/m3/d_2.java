// Stand-in for datatransport's Priority.
package m3;

public enum d_2 {
    /**
     * Only DEFAULT here; datatransport's Priority also has VERY_LOW and HIGHEST.
     */
    DEFAULT
}
