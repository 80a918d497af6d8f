// Stand-in for the parcel form of the Mobile Ads request configuration.
package adsclient;

public class RequestConfigurationParcel {
    public final int childDirectedTag;
    public final int underAgeTag;

    public RequestConfigurationParcel(adsconfig.RequestConfiguration configuration) {
        childDirectedTag = configuration.childDirectedTag;
        underAgeTag = configuration.underAgeTag;
    }
}
