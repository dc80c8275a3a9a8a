// Stand-in for the game: the settings a mod hands back from initSettings.
package necesse.engine.modLoader;

public abstract class ModSettings {
}
