/* Stand-in for the ad service, which is not rebuilt here: only what MainActivity calls. */
package com.google.ads.mediation.admob;

/** Names the ad network whose extras an AdRequest carries. */
public class AdMobAdapter {
}
