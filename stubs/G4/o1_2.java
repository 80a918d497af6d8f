// Stand-in for the measurement session controller: a component of the service whose prefs and worker it uses.
package G4;

public class o1_2 extends f0_2 {
    public m0_2 a;
    private final EventRecorder recorder = new EventRecorder();

    public o1_2(m0_2 a) {
        this.a = a;
    }

    public void p() {
        a.K.p();
    }

    public void w() {
        if (a == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public Prefs n() {
        return a.v;
    }

    public EventRecorder q() {
        return recorder;
    }
}
