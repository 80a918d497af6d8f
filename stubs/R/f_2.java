// Stand-in for androidx ContentInfoCompat: keeps the wrapped content.
package R;

public final class f_2 {
    public final w2.f_2 compat;

    public f_2(w2.f_2 compat) {
        this.compat = compat;
    }
}
