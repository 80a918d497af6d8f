// Stand-in for the measurement flag registry.
package G4;

public class w_2 {
    /** How long a stored campaign URI stays fresh, in ms; default chosen here: 30 minutes. */
    public static final Flag W = new Flag("stored_campaign_timeout", 1800000L);
}
