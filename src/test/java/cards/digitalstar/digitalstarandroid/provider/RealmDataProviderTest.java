/*
 * Stores the fixed catalogue in Realm before each test. It then checks RealmDataProvider's lookups
 * of clusters and offers by id, and runs direct Realm queries on keywords, categories and
 * unlocking clusters. An unknown id is expected to produce an object whose id is null rather than
 * a null result.
 */
package cards.digitalstar.digitalstarandroid.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cards.digitalstar.digitalstarandroid.Catalogue;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.Offer;
import io.realm.Realm;
import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class RealmDataProviderTest {
    private final RealmDataProvider provider = new RealmDataProvider();

    @Before
    public void store() {
        Catalogue.store();
    }

    @Test
    public void clustersAndOffersById() {
        Cluster castle = provider.getClusterById(2);
        assertEquals("Castle Siege", castle.getName());
        castle.setName("changed");
        // The stored name is unchanged after renaming the returned object, so edits to what
        // getClusterById returns are not written back.
        assertEquals("Castle Siege", provider.getClusterById(2).getName());
        // Unknown ids give an empty object, not null, so callers have to test getId().
        assertNull(provider.getClusterById(99).getId());
        assertEquals("Стартовый набор воина", provider.getOfferById(104).getName());
        assertNull(provider.getOfferById(999).getId());
    }

    @Test
    public void theClusterOfAnOffer() {
        assertEquals("Puzzle Garden", provider.getClusterNameFromOfferId(111));
        assertEquals(Integer.valueOf(4), provider.getClusterFromOfferId(108).getId());
    }

    @Test
    public void anUnknownOfferLeavesNoTransactionOpen() {
        // For the unknown offer 999 the two lookups fail in different ways, with
        // IllegalArgumentException and NullPointerException. A normal lookup must still succeed
        // after both failures.
        try {
            provider.getClusterFromOfferId(999);
        } catch (IllegalArgumentException expected) {
            // nothing found
        }
        try {
            provider.getClusterNameFromOfferId(999);
        } catch (NullPointerException expected) {
            // nothing found
        }
        assertEquals(Integer.valueOf(1), provider.getClusterById(1).getId());
    }

    @Test
    public void keywordAndCategoryQueries() {
        Realm realm = Realm.getDefaultInstance();
        // contains on "keywords.value" matches a substring of any keyword, case-sensitively by
        // default. Here "стратег" is expected to match two clusters.
        List<Cluster> strategy = realm.copyFromRealm(realm.where(Cluster.class).contains("keywords.value", "стратег").findAll());
        assertEquals(2, strategy.size());
        RealmResults<Cluster> all = realm.where(Cluster.class).findAll();
        // category is compared as a string. in() needs an exact "12" or "21", while contains("3")
        // matches any category containing that character.
        assertEquals(3, all.where().in("category", new String[]{"12", "21"}).findAll().size());
        assertEquals(1, all.where().contains("category", "3").findAll().size());
        assertFalse(realm.where(Offer.class).equalTo("id", 103).findFirst().getUnlocking_clusters().isEmpty());
        realm.close();
    }
}
