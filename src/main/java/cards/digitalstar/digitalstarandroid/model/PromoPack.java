package cards.digitalstar.digitalstarandroid.model;

import io.realm.RealmObject;

/**
 * The promo pack shown on the main window: its image, its timer and the offer it opens.
 */
public class PromoPack extends RealmObject {
    private String image;
    private int timer;
    private int offer_id;

    public String getImage() {
        return image;
    }

    public int getOffer_id() {
        return offer_id;
    }
}
