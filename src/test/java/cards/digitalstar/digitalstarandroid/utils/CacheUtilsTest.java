/*
 * Checks that the catalogue survives a round trip through CacheUtils. Reading before anything is
 * saved gives null. The ClusterResult saved from Catalogue.read() must then come back with its
 * clusters, offers, keywords, locks, starter packs, promo pack, banner, ad setting and six
 * categories intact.
 */
package cards.digitalstar.digitalstarandroid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cards.digitalstar.digitalstarandroid.Catalogue;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import cards.digitalstar.digitalstarandroid.model.Offer;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {
    @Test
    public void theCatalogueComesBackFromTheCache() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(CacheUtils.getClusters(context));
        CacheUtils.saveClusters(context, Catalogue.read());
        ClusterResult cached = CacheUtils.getClusters(context);
        Cluster dragon = cached.getClusters().get(0);
        assertEquals("Dragon Empire", dragon.getName());
        // "{base}" placeholders come back from the cache as stored, not replaced by an address.
        assertEquals("{base}/images/dragon-empire-slide.png", dragon.getSliderImage());
        assertEquals(102, dragon.getOffers().get(1).getVal());
        assertEquals("стратегия", dragon.getKeywords().get(1).getValue());
        Offer locked = cached.getOffers().get(2);
        // getLocked returns an Integer, so it is compared with Integer.valueOf(1).
        assertEquals(Integer.valueOf(1), locked.getLocked());
        assertEquals(2, locked.getUnlocking_clusters().get(0).getVal());
        assertEquals(104, cached.getStarterPacks().get(0).getVal());
        assertEquals(104, cached.getPromo_pack().getOffer_id());
        assertEquals("{base}/banner/1", cached.getBanner().getUrl());
        assertEquals("admob", cached.getShowAdvertisment());
        assertEquals(6, cached.getCategories().size());
    }
}
