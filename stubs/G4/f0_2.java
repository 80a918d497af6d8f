// Stand-in for a measurement component that owns a logger.
package G4;

public class f0_2 {
    private final Logger logger = new Logger();

    public Logger zzj() {
        return logger;
    }
}
