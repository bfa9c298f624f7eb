/*
 * Drives AppRun by hand rather than as a rule: before, then launch, then a wait until the clusters
 * are cached. It draws the decor view into a bitmap saved as a PNG, then prints the server URL,
 * the tab titles, each stored home block with its cluster names, and the offer counts. after runs
 * in finally, so the server is stopped even when a step fails. The fixed qualifiers set the screen
 * size and density, and native graphics mode makes draw produce real pixels.
 */
package cards.digitalstar.digitalstarandroid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import cards.digitalstar.digitalstarandroid.model.RealmInt;
import cards.digitalstar.digitalstarandroid.model.TypedMainPage;
import cards.digitalstar.digitalstarandroid.ui.activity.MainActivity;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import io.realm.Realm;

/**
 * The README's run command, not a test: it starts the backend stand-in, runs the app in
 * Robolectric from DigitalCards and MainActivity through the splash to the home tabs, saves a
 * picture of the screen to target/main-window.png and prints what the home tabs list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        AppRun app = new AppRun();
        // Called directly because no @Rule invokes it here.
        app.before();
        try {
            MainActivity main = app.launch();
            AppRun.waitFor(() -> CacheUtils.getClusters(main) != null);
            // Lets the UI bind the freshly cached catalogue before the picture is taken.
            AppRun.idle();
            View window = main.getWindow().getDecorView();
            // At w411dp and xhdpi, which is density 2, the window is 822 pixels across.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            // A relative path, resolved against the working directory, and the target directory
            // must already exist.
            File file = new File("target/main-window.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Backend stand-in: " + app.server.apiUrl());
            System.out.println("Picture of the main window: " + file.getAbsolutePath());
            TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println("Tab: " + tabs.getTabAt(i).getText());
            }
            ClusterResult catalogue = CacheUtils.getClusters(main);
            // Each stored home block holds cluster ids, which are turned into names through the
            // catalogue.
            for (TypedMainPage block : Realm.getDefaultInstance().where(TypedMainPage.class).findAll()) {
                StringBuilder line = new StringBuilder("  " + block.getType() + " " + block.getTitle() + ":");
                for (RealmInt id : block.getClusters()) {
                    line.append(' ').append(name(catalogue, id.getVal()));
                }
                System.out.println(line);
            }
            System.out.println("  starter packs: " + catalogue.getStarterPacks().size() + " offers");
            System.out.println("  my offers: " + catalogue.getMyOffers().getOffers().size() + " offers");
        } finally {
            app.after();
        }
    }

    /**
     * Searches the catalogue's clusters in order. An id found nowhere prints as the number itself,
     * so 7 gives "[7]".
     */
    private static String name(ClusterResult catalogue, int id) {
        for (Cluster cluster : catalogue.getClusters()) {
            if (cluster.getId() == id) {
                return "[" + cluster.getName() + "]";
            }
        }
        return "[" + id + "]";
    }
}
