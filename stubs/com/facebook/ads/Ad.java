// Stand-in for Facebook Audience Network's Ad type: no ad network is reachable here.
package com.facebook.ads;

public interface Ad {
}
