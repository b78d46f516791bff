package standin.server;

import java.util.Arrays;
import java.util.List;

/**
 * A part of the app's backend. Each part registers its routes on the server.
 */
public interface Endpoints {
    void register(StandInServer server);

    static List<Endpoints> all() {
        return Arrays.asList(new ShellEndpoints(), new DialogEndpoints(), new ImEndpoints(), new WebEndpoints(), new LoginEndpoints(), new LiveEndpoints(), new CourseEndpoints(), new CourseMediaEndpoints(), new AiImageEndpoints(), new MineEndpoints());
    }
}
