/*
 * Builds the mod's settings menu, with boolean toggles for each happiness modifier and a three-way
 * room-sharing selection. It keeps the resulting getter in a static field that both patches and
 * UpdateHappinessMetrics read. After loading, it clears the stat tables that the settings turn
 * off. initSettings must run before postInit and before any patched method runs, because every
 * reader dereferences settingsGetter without checking it for null.
 */
package ralnotia;

import ralnotia.registry.UpdateHappinessMetrics;

import customsettingslib.components.settings.SelectionSetting;
import customsettingslib.settings.CustomModSettings;
import customsettingslib.settings.CustomModSettingsGetter;

import necesse.engine.modLoader.ModSettings;
import necesse.engine.modLoader.annotations.ModEntry;

@ModEntry
public class RalnotiaMod {
	/**
	 * Assigned only in initSettings and stays null until then.
	 */
	public static CustomModSettingsGetter settingsGetter; //Create global variable to host settings

	public void init() {
		System.out.println("RalnoTia loaded!");
	}

	public void initResources() {

	}

	/**
	 * UpdateHappinessMetrics reads settingsGetter, so this step relies on initSettings having
	 * already run.
	 */
	public void postInit() {
		// Checks settings and sets happiness modifiers accordingly
		UpdateHappinessMetrics.Update();
	}

	//Creates togglable options for settlement modifiers.
	public ModSettings initSettings() {
		// The boolean keys and the three option names are the exact strings that the patches read
		// back, so renaming one here breaks its lookup there.
		CustomModSettings customModSettings = new CustomModSettings()
			.addTextSeparator("section_diet")
			.addBooleanSetting("FoodQualityModifierEnabled",true)
			.addBooleanSetting("DifferentFoodsEatenModifierEnabled",true)
			.addTextSeparator("section_comfort")
			.addBooleanSetting("NoBedModifierEnabled",true)
			.addBooleanSetting("BedOutsideModifierEnabled",true)
			.addBooleanSetting("RoomMissingFloorModifierEnabled",true)
			.addBooleanSetting("RoomMissingLightModifierEnabled",true)
			.addTextSeparator("room_sharing_options")
			.addSelectionSetting("room_sharing", 0, new SelectionSetting.Option[]{new SelectionSetting.Option("room_sharing_disabled"),
					new SelectionSetting.Option("doublebed_sharing_enabled"),
					new SelectionSetting.Option("room_sharing_enabled")})
			.addTextSeparator("section_stats")
			.addBooleanSetting("RoomSizeModifierEnabled",true)
			.addBooleanSetting("RoomQualityModifierEnabled",true)
			.addTextSeparator("section_population")
			.addBooleanSetting("SettlementSizeModifierEnabled",true)
			.addBooleanSetting("PopulationThoughtModifierEnabled",true);

		settingsGetter = customModSettings.getGetter();

		return customModSettings;
	}

}
