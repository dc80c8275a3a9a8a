// Replacement for the settings library: a setting that chooses one of its options.
package customsettingslib.components.settings;

public class SelectionSetting {
    public static class Option {
        public final String id;

        public Option(String id) {
            this.id = id;
        }
    }
}
