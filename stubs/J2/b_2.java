// Stand-in for the Facebook SDK's access-token and app-id pair, the key of app events.
package J2;

import java.io.Serializable;
import java.util.Objects;

public final class b_2 implements Serializable {
    public final String accessToken;
    public final String applicationId;

    public b_2(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && Objects.equals(accessToken, ((b_2) o).accessToken)
                && Objects.equals(applicationId, ((b_2) o).applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, applicationId);
    }
}
