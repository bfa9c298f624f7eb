/*
 * Mutable event that pairs a BannerActivity.BannerEvent type with a banner id. Both are set in the
 * constructor and can be replaced through setters.
 */
package cards.digitalstar.digitalstarandroid.events;

import cards.digitalstar.digitalstarandroid.ui.activity.BannerActivity;

public class OpenBannerEvent{
    private BannerActivity.BannerEvent type;
    /**
     * A primitive long, so it always holds a value and cannot use null to show that no banner id
     * is present.
     */
    private long bannerId;

    public OpenBannerEvent(BannerActivity.BannerEvent type, long bannerId) {
        this.type = type;
        this.bannerId = bannerId;
    }

    public BannerActivity.BannerEvent getType() {
        return type;
    }

    public void setType(BannerActivity.BannerEvent type) {
        this.type = type;
    }

    public long getBannerId() {
        return bannerId;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }
}
