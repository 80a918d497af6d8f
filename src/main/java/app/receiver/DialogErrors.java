package app.receiver;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/** Server-protocol constants of the dialogs. */
public final class DialogErrors {
    /** Dialog error codes. */
    public static final Collection<String> codes =
            Collections.unmodifiableList(Arrays.asList("service_disabled", "AndroidAuthKillSwitchException"));

    private DialogErrors() {
    }
}
