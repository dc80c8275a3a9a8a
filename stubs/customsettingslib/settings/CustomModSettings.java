// Replacement for the settings library: a mod's settings, each under its id, with their current
// values. The game's side sets a value by id, as the settings menu and the saved settings do.
package customsettingslib.settings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import customsettingslib.components.settings.SelectionSetting;
import necesse.engine.modLoader.ModSettings;

public class CustomModSettings extends ModSettings {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, SelectionSetting.Option[]> options = new HashMap<>();

    public CustomModSettings addTextSeparator(String key) {
        return this;
    }

    public CustomModSettings addBooleanSetting(String id, boolean defaultValue) {
        values.put(id, defaultValue);
        return this;
    }

    public CustomModSettings addSelectionSetting(String id, int defaultIndex, SelectionSetting.Option[] options) {
        this.options.put(id, options);
        values.put(id, options[defaultIndex].id);
        return this;
    }

    public CustomModSettingsGetter getGetter() {
        return new CustomModSettingsGetter(values);
    }

    /** Sets a boolean to "true" or "false", or a selection to one of its options' ids. */
    public void set(String id, String value) {
        if (values.get(id) instanceof Boolean && value.matches("true|false")) {
            values.put(id, Boolean.parseBoolean(value));
        } else if (options.containsKey(id) && Arrays.stream(options.get(id)).anyMatch(option -> option.id.equals(value))) {
            values.put(id, value);
        } else {
            throw new IllegalArgumentException("No setting " + id + " takes " + value);
        }
    }
}
