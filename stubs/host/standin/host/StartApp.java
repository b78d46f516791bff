package standin.host;

import android.app.Activity;

import com.lanmeto.router_center.net.configs.AppConfigs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): starts the app under Robolectric in the flavour given by the
 * system property "flavour", prints the activity shown and its visible texts, and writes a PNG of
 * the screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = AppHost.launch();
        try {
            Activity top = host.top();
            System.out.println("== flavour: " + AppConfigs.Companion.getFlavour());
            System.out.println("== activity shown: " + (top == null ? "none" : top.getClass().getName()));
            System.out.println("== visible texts: " + host.visibleTexts());
            if (top != null) {
                File png = host.screenshot(new File("target/screens/" + AppConfigs.Companion.getFlavour() + "-" + top.getClass().getSimpleName() + ".png"));
                System.out.println("== screen: " + png.getAbsolutePath());
            }
        } finally {
            host.close();
        }
    }
}
