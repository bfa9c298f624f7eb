/*
 * Parses the catalogue object from the test resource server/catalogue.json with Gson. store()
 * writes it into an emptied default Realm, so a test starts from exactly that catalogue.
 */
package cards.digitalstar.digitalstarandroid;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import io.realm.Realm;

/**
 * The backend stand-in's catalogue as the app reads it, stored the way
 * NetworkDataProvider.requestClusters stores it.
 */
public class Catalogue {
    public static ClusterResult read() {
        JsonObject data = new JsonParser().parse(new InputStreamReader(
                Catalogue.class.getResourceAsStream("/server/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        return new Gson().fromJson(data.get("catalogue"), ClusterResult.class);
    }

    public static ClusterResult store() {
        ClusterResult catalogue = read();
        Realm realm = Realm.getDefaultInstance();
        // Clears everything first, so objects left by an earlier test don't mix with this
        // catalogue.
        realm.executeTransaction(r -> r.deleteAll());
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(catalogue));
        realm.close();
        // Returns the object parsed by Gson, not a Realm-managed copy, so it stays readable after
        // the close.
        return catalogue;
    }
}
