// Stand-in for the OnBannerListener of the youth banner library (1.4.x), which no registry serves: told
// the position of the banner page that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
