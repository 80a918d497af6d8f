// Stand-in for the Mobile Ads request configuration; -1 leaves a tag unset.
package adsconfig;

public class RequestConfiguration {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
