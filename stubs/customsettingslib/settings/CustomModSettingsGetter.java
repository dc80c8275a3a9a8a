// Replacement for the settings library: reads a mod's settings as they stand now.
package customsettingslib.settings;

import java.util.Map;

public class CustomModSettingsGetter {
    private final Map<String, Object> values;

    CustomModSettingsGetter(Map<String, Object> values) {
        this.values = values;
    }

    public boolean getBoolean(String id) {
        return (Boolean) values.get(id);
    }

    /** The id of the chosen option. */
    public Object getSelection(String id) {
        return values.get(id);
    }
}
